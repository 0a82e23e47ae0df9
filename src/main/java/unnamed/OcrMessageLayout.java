/*
 * Manages the OCR message area of an activity. The constructor looks up the message card, the
 * circular progress view and the settings icon, hides the card, and gives the icon an information
 * glyph and a click listener. observeOcrProgress watches the WorkManager unique work named
 * AUTO_OCR_WORKER_ID and hands updates to a WorkInfoObserver bound to this layout.
 */
package unnamed;

import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

public final class OcrMessageLayout {
    // Preference: recognize text of new pages automatically (the auto-recognize dialog's switch).
    public static final String AUTO_RECOGNIZE_KEY = "AUTO_RECOGNIZE";
    public CircleProgressView progressView;
    public MaterialCardView messageCard;
    public BaseActivity activity;

    public OcrMessageLayout(BaseActivity activity) {
        // Any failure during setup is logged and swallowed, so a missing view leaves the remaining
        // steps undone without failing construction.
        try {
            this.activity = activity;
            messageCard = activity.findViewById(R.id.ocr_message_template);
            progressView = activity.findViewById(R.id.progress_view);
            ProgressDialogHelper.setup(progressView);
            IconicsImageView imageView = activity.findViewById(R.id.ocr_setting_icon);
            messageCard.setVisibility(View.GONE);

            IconDrawable iconDrawable = IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon2.cmd_information);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            imageView.setIcon(iconDrawable);
            imageView.setOnClickListener(new ActionClickListener(this, 16));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void observeOcrProgress() {
        try {
            // The activity is the LiveData lifecycle owner, so updates stop once it is destroyed;
            // any Throwable is logged rather than rethrown.
            androidx.work.WorkManager.getInstance(ModuleAppConfig.instance).getWorkInfosForUniqueWorkLiveData("AUTO_OCR_WORKER_ID").observe(activity, new WorkInfoObserver(this, 3));
        } catch (Throwable e) {
            AppLog.log("OcrMessageLayout setOcrProgressUi = " + ErrorLogger.log(e));
        }
    }
}
