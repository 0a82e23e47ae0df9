/*
 * Handles the delete icon on each OCR language row. onBind attaches the click only to
 * OtherLanguageModel rows. onClick opens a confirmation dialog. Only the positive button touches
 * the fragment, deleting the data first and then reloading the list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.model.OtherLanguageModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

/**
 * The OCR language picker's row delete icon: after a confirmation the downloaded language
 * data is deleted (OtherLanguageDialogFragment.deleteLanguageData) and the list reloads.
 */
public final class LanguageListActionHook extends ClickEventHook<OtherLanguageModel> {
    public final OtherLanguageDialogFragment fragment;

    public LanguageListActionHook(OtherLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Any other holder type gets null, so FastAdapter binds no click for that row.
        if (viewHolder instanceof OtherLanguageModel.ViewHolder) {
            return ((OtherLanguageModel.ViewHolder) viewHolder).deleteIcon;
        }
        return null;
    }

    @Override
    public void onClick(View view, int position, FastAdapter<OtherLanguageModel> fastAdapter, OtherLanguageModel item) {
        new MaterialDialog.Builder(view.getContext())
                .title(R.string.delete)
                .content(R.string.delete_confirm)
                .positiveText(R.string.delete)
                .onPositive((dialog, which) -> {
                    // Deleting before refreshList lets the reloaded list see the removed data; the
                    // negative button only closes the dialog.
                    fragment.deleteLanguageData(item);
                    fragment.refreshList();
                })
                .negativeText(R.string.no)
                .show();
    }
}
