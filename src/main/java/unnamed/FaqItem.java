/*
 * Wraps a FaqEntry as a FastAdapter row. getType and getLayoutRes choose the faq_entry_item
 * layout, getViewHolder wraps the inflated view, and bindView copies the entry's texts into it.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * An FAQ row that opens in place: the question, and its answer while the entry is expanded.
 */
public class FaqItem extends AbstractItem<FaqItem, FaqItemViewHolder> {
    public final FaqEntry entry;

    public FaqItem(FaqEntry entry) {
        this.entry = entry;
    }

    @Override
    public int getType() {
        return R.id.faq_entry_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.faq_entry_item;
    }

    @Override
    public FaqItemViewHolder getViewHolder(View view) {
        return new FaqItemViewHolder(view);
    }

    @Override
    public void bindView(FaqItemViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.question.setText(entry.question);
        holder.answer.setText(entry.answer);
        // Because expanded is read on every bind, changing it and rebinding the row shows or hides
        // the answer, and GONE also removes the answer's space.
        holder.answer.setVisibility(entry.expanded ? View.VISIBLE : View.GONE);
    }
}
