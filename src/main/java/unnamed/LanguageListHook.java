package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.model.OtherLanguageModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

/**
 * The OCR language picker's row radio button and download icon: a tap picks the row like a
 * tap on the row itself (LanguageDialogClickListener kind 3: pick, or download first) and moves the single selection.
 */
public final class LanguageListHook extends ClickEventHook<OtherLanguageModel> {
    public final OtherLanguageDialogFragment fragment;

    public LanguageListHook(OtherLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof OtherLanguageModel.ViewHolder)) {
            return null;
        }
        OtherLanguageModel.ViewHolder holder = (OtherLanguageModel.ViewHolder) viewHolder;
        List<View> views = new ArrayList<>();
        views.add(holder.radioButton);
        views.add(holder.downloadIcon);
        return views;
    }

    @Override
    public void onClick(View view, int position, FastAdapter<OtherLanguageModel> fastAdapter, OtherLanguageModel item) {
        fastAdapter.deselect();
        fastAdapter.select(position);
        new LanguageDialogClickListener(fragment, 3).onClick(view, null, item, position);
    }
}
