package unnamed;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;

import java.util.ArrayList;

/**
 * The page viewer's view-mode button (BatchImageListFragment's header): the modes are offered in a
 * single-choice list with the current one checked; the pick goes to CopyTextHelper.onViewModeSelected.
 * Reading mode is for paid users only (as the viewer's reading button): others get the premium note.
 */
public final class ViewClickListener2 implements View.OnClickListener {
    public final CopyTextHelper helper;

    public ViewClickListener2(CopyTextHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> labels = new ArrayList<>();
        for (ViewerModeEnum mode : ViewerModeEnum.values()) {
            labels.add(mode.getModeText());
        }
        new MaterialDialog.Builder(helper.activity)
                .title(R.string.view_mode)
                .items(labels)
                .itemsCallbackSingleChoice(helper.viewerMode.ordinal(), (dialog, itemView, which, text) -> {
                    ViewerModeEnum mode = ViewerModeEnum.values()[which];
                    if (mode == ViewerModeEnum.READING && !SubscriptionStatus.hasPaidFeatures()) {
                        Toast.makeText(helper.activity, R.string.reading_mode_premium_msg, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    helper.onViewModeSelected(mode);
                    return true;
                })
                .positiveText(R.string.select)
                .negativeText(R.string.cancel)
                .show();
    }
}
