package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Choreographer;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.camera.core.imagecapture.ProcessingRequest;

import com.box.androidsdk.content.models.BoxUser;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.SType;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;
import com.google.firebase.firestore.remote.Stream;
import com.ironsource.mediationsdk.adquality.AdQualityBridge;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Runnable that runs one of many small actions, chosen by type, each cast to its own target class.
 */
public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;

    /**
     * Type picks the action; target has to be an instance of the class that action casts to, or
     * the cast throws.
     */
    public DispatchTask(Object obj, int i) {
        type = i;
        target = obj;
    }
    @Override
    public final void run() {
        // Kinds not matched below do nothing.
        switch (type) {
            case 0:
                ((AbstractCustomThemeActivity)target).resetTheme("Theme_4389_Light");
                return;
            case 1:
                ((AbstractDonateActivity) target).adapter.notifyAdapterDataSetChanged();
                return;
            case 3: {
                final AbstractSubActivity activity = (AbstractSubActivity) target;
                // Quarterly plan: details that loaded turn the buy option on, and missing details
                // leave it shown as subscribed with no label.
                SubscriptionState quarterly = activity.adapterHelper.getOrCreateEntry("com.cv.docscanner.quarterly_11_11_20");
                if (quarterly != null && quarterly.details != null) {
                    activity.scrollConfig.billingHelper = quarterly;
                    activity.scrollConfig.isSubscribed = false;
                    activity.scrollConfig.label = null;
                }
                else {
                    activity.scrollConfig.isSubscribed = true;
                    activity.scrollConfig.label = null;
                }
                // A billing error on the quarterly plan replaces the state above with the error
                // label.
                if (quarterly != null && quarterly.loadFailed) {
                    activity.scrollConfig.isSubscribed = true;
                    activity.scrollConfig.label = com.cv.bellafen.common.helper.ResourceHelper.getString(R.string.error);
                }
                SubscriptionState yearly = activity.adapterHelper.getOrCreateEntry("com.cv.docscanner.yearly_11_11_20");
                if (yearly != null && yearly.details != null) {
                    activity.scrollConfig.purchaseHelper = yearly;
                }
                SubscriptionState lifetime = activity.adapterHelper.getOrCreateEntry("com.cv.proversion");
                if (lifetime != null && lifetime.details != null) {
                    activity.scrollConfig.subscriptionHelper = lifetime;
                }
                // The adapter may not exist yet, so refreshing it is skipped when it is null.
                final androidx.recyclerview.widget.RecyclerView.Adapter i = activity.itemsAdapter;
                if (i != null) {
                    i.notifyDataSetChanged();
                }
                return;
            }
            case 8:
                ((MainScreenController)target).backPressedOnce = false;
                return;
            case 16: {
                // Auto capture stopped or a capture is starting: the detected polygon and the hint go.
                final AutoCaptureController jd = (AutoCaptureController)target;
                if (jd.polygonView != null && jd.polygonView.getVisibility() == 0) {
                    jd.polygonView.setVisibility(8);
                }
                if (jd.captureMsgTextView != null && jd.captureMsgTextView.getVisibility() == 0) {
                    jd.captureMsgTextView.setVisibility(8);
                }
                return;
            }
            case 18: {
                final BoxLoginHandler loader = (BoxLoginHandler)target;
                final BoxUser user = loader.boxSession.getUser();
                String trim = user.getName().trim();
                final String trim2 = user.getLogin().trim();
                // An empty name falls back to the login; an empty login is shown as "No Email" and
                // an empty name as "No Name".
                if (TextUtils.isEmpty((CharSequence)trim) && !TextUtils.isEmpty((CharSequence)trim2)) {
                    trim = trim2;
                }
                String string = trim2;
                if (TextUtils.isEmpty((CharSequence)trim2)) {
                    string = "No Email";
                }
                final String string2 = trim;
                if (TextUtils.isEmpty((CharSequence)trim)) {
                    trim = "No Name";
                }
                else {
                    trim = string2;
                }
                final CloudAccount pu = new CloudAccount(SType.BOX_DRIVE, "", user.getId());
                pu.suffix = string;
                pu.title = "root";
                pu.extraOne = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.box_drive);
                pu.extraTwo = user.getAvatarURL();
                pu.displayName = trim;
                loader.activity.showAccountDetails(pu);
                return;
            }
            case 21: {
                final CameraXCropFragment2 cameraXCropFragment2 = (CameraXCropFragment2)target;
                final CropImageController j2 = cameraXCropFragment2.cropController;
                // Re-applies the crop points after the configuration change: the detected ones, or
                // the default corners when none were detected.
                if (j2.points != null) {
                    j2.setPointsAndFit(j2.points);
                    return;
                }
                j2.setPointsAndFit(null);
                return;
            }
            case 22: {
                final CameraUiController zg = (CameraUiController)target;
                final NewCameraXActivity newCameraXActivity = zg.activity;
                try {
                    final CameraFeature t = newCameraXActivity.captureMode;
                    // No capture session means no thumbnail state to show.
                    if (t == null) {
                        return;
                    }
                    final ArrayList g3 = t.capturedItems;
                    // The count card appears only when at least one page was captured.
                    if (g3 != null && !g3.isEmpty()) {
                        zg.levelKartica.setVisibility(0);
                        final File f5 = ((FileDataModel) g3.get(g3.size() - 1)).getFile();
                        if (f5 != null) {
                            com.bumptech.glide.Glide.with(newCameraXActivity).load(f5).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(zg.levelIkona);
                        }
                        final String string3 = Integer.toString(g3.size());
                        zg.levelIkonaTekst.setText((CharSequence)string3);
                    }
                    else {
                        zg.levelKartica.setVisibility(8);
                    }
                    try {
                        final CameraFeature t2 = newCameraXActivity.captureMode;
                        if (t2 == null) {
                            return;
                        }
                        // The done button is shown only while captured pages exist.
                        final boolean empty = t2.capturedItems == null || t2.capturedItems.isEmpty();
                        final ImageView g5 = newCameraXActivity.doneButton;
                        if (!empty) {
                            g5.setVisibility(0);
                        }
                        else {
                            g5.setVisibility(8);
                        }
                    }
                    catch (Exception ex3) {
                        ErrorLogger.log(ex3);
                    }
                }
                catch (Exception ex2) {
                    final String message = ErrorLogger.log(ex2);
                    AppLog.log("NewCameraXActivity showImageView Error " + message);
                    Toast.makeText((Context)newCameraXActivity, message, 0).show();
                }
                return;
            }
        }
    }
}
