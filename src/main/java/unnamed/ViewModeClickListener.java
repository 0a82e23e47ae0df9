package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;

import java.util.ArrayList;

/**
 * The page viewer's view-mode button (BatchImageListFragment's header): the modes are offered in a
 * single-choice list with the current one checked; the pick goes to CopyTextHelper.onViewModeSelected.
 * Reading mode is for paid users only (as the viewer's reading button): others get the premium note.
 */
public final class ViewModeClickListener implements View.OnClickListener {
    public final CopyTextHelper helper;

    public ViewModeClickListener(CopyTextHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> labels = new ArrayList<>();
        for (ViewerModeEnum mode : ViewerModeEnum.values()) {
            labels.add(mode.getModeText());
        }
        new androidx.appcompat.app.AlertDialog.Builder(helper.activity)
                .setTitle(R.string.view_mode)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), helper.viewerMode.ordinal(), (dialog, which) -> {
                    ViewerModeEnum mode = ViewerModeEnum.values()[which];
                    if (mode == ViewerModeEnum.READING && !SubscriptionStatus.hasPaidFeatures()) {
                        Toast.makeText(helper.activity, R.string.reading_mode_premium_msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    helper.onViewModeSelected(mode);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
