/*
 * Handles delete taps on rows of OCR languages. getDeleteIconView picks out the delete icon in a
 * holder. onDeleteClick shows a confirmation dialog that cannot be cancelled, with a stronger
 * warning when the row's language matches the stored CURRENT_OCR_LANGUAGE preference. The positive
 * button hands the fragment, model and current language to a ChoiceListener2; the negative button
 * uses DialogClickListener. Any exception raised while building or showing the dialog is caught
 * and reported with a toast.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OtherLanguageModel;

public final class LanguageDeleteClickHandler extends ViewHolderBinder {

    public final LanguageListFragment fragment;

    public LanguageDeleteClickHandler(LanguageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getDeleteIconView(androidx.recyclerview.widget.s holder) {
        // Only OtherLanguageModel holders expose an icon; any other holder yields null.
        if (holder instanceof OtherLanguageModel.ViewHolder) {
            return ((OtherLanguageModel.ViewHolder)holder).deleteIcon;
        } else {
            return null;
        }
    }

    @Override
    public void onDeleteClick(View view, int i, ItemsAdapter fastAdapter, AdapterItem item) {
        // This cast is outside the try block, so an item of another class throws
        // ClassCastException instead of producing the toast.
        OtherLanguageModel model = (OtherLanguageModel) item;
        androidx.fragment.app.o fragment = this.fragment;
        Context context = fragment.getContext();
        try {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context, 0);
            dialogBuilder.setTitle(R.string.confirmation);
            ((DialogParams) dialogBuilder.params).cancelable = false;
            String currentLang = ModuleAppConfig.instance.getPreferenceHelper().getString("CURRENT_OCR_LANGUAGE");
            // TextUtils.equals treats two nulls as equal, so a row with a null name shows the
            // stronger warning when no language is stored.
            if (TextUtils.equals(model.oName, currentLang)) {
                dialogBuilder.setMessage(R.string.strong_delete_confirm);
            } else {
                dialogBuilder.setMessage(R.string.delete_confirm);
            }

            dialogBuilder.setPositiveButton(R.string.delete, new ChoiceListener2(fragment, model, currentLang, 8));
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogClickListener(2));
            dialogBuilder.create().show();
        } catch (Exception e) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.unable_to_process_request, context, 0);
        }
    }
}
