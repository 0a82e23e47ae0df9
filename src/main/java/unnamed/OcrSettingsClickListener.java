/*
 * Runs one of two actions chosen by the operation given at construction. With 0 it saves the OCR
 * mode and language to preferences and calls isRegistered with the presenter; any other value
 * dismisses the presenter's sheet.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * Click listener for the buttons of OtherLanguageFragment.
 */
public final class OcrSettingsClickListener implements View.OnClickListener {

    public final OtherLanguageFragment fragment;
    public final int operation;

    public OcrSettingsClickListener(OtherLanguageFragment fragment, int handlerId) {
        operation = handlerId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (operation) {
            case 0: {
                // store the chosen OCR mode and language only when both are set
                if (!TextUtils.isEmpty(fragment.ocrMode) && !TextUtils.isEmpty(fragment.ocrLanguage)) {
                    fragment.preferences.putString("CURRENT_OCR_MODE", fragment.ocrMode);
                    fragment.preferences.putString("CURRENT_OCR_LANGUAGE", fragment.ocrLanguage);
                }
                // Called even when mode or language is empty and nothing was stored.
                fragment.isRegistered(fragment.presenter);
            } break;
            default: {
                ActionCallbackAdapter presenter = fragment.presenter;
                // With a null presenter, the click does nothing.
                if (presenter != null) {
                    presenter.dismissSheet();
                }
            }
        }
    }

}
