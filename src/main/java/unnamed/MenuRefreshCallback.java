package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;

/**
 * Keeps an open share/save bottom sheet of the advance PDF screen in step with its options:
 * kind 0 (share options changed) and kind 2 (save options changed) rewrite the sheet's document
 * count subtitle for the changed "all documents" choice; kind 1 (save options' action started)
 * closes the sheet.
 */
public final class MenuRefreshCallback implements SuccessCallback {
    public final AdvancePdfUiHelper helper;
    public final BottomSheetMenu menu;
    public final int kind;

    public MenuRefreshCallback(AdvancePdfUiHelper helper, BottomSheetMenu menu, int kind) {
        this.helper = helper;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void success() {
        switch (this.kind) {
            case 1:
                menu.dismiss();
                return;
            case 0:
                showSubtitle(helper.buildCountSummary(helper.getShareOptions().allDocuments));
                return;
            default:
                showSubtitle(helper.buildCountSummary(helper.getSaveOptions().allDocuments));
                return;
        }
    }

    private void showSubtitle(String subtitle) {
        menu.subtitle = subtitle;
        if (menu.dialog == null) {
            return;
        }
        TextView subtitleView = menu.dialog.findViewById(R.id.bsm_subtitle);
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
    }
}
