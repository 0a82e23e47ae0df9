/*
 * Wraps a help-centre FAQModel as a FastAdapter row. getType and getLayoutRes choose the
 * faq_list_item layout, getViewHolder wraps the inflated view, and bindView writes the article's
 * title into it.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.model.FAQModel;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One help-center article in the FAQ and help lists: shows its title; a tap opens its html_url.
 */
public class FaqListItem extends AbstractItem<FaqListItem, FaqListViewHolder> {
    public final FAQModel faq;

    public FaqListItem(FAQModel faq) {
        this.faq = faq;
    }

    /**
     * The type id sets these rows apart from other item kinds in a shared adapter, so holders are
     * reused only between FaqListItems.
     */
    @Override
    public int getType() {
        return R.id.faq_list_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.faq_list_item;
    }

    @Override
    public FaqListViewHolder getViewHolder(View view) {
        return new FaqListViewHolder(view);
    }

    @Override
    public void bindView(FaqListViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(faq.title);
    }
}
