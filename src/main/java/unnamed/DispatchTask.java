/*
 * Runs one of several UI actions on the target object, chosen by the integer type given at
 * construction. Each case casts target to the class it expects, so a type paired with the wrong
 * target throws ClassCastException. The actions reset a theme, refresh adapters, fill subscription
 * options, hide auto-capture overlays, show Box account details, reapply crop points and refresh
 * the camera thumbnail and done button. Views are changed directly, so it has to run on the thread
 * that owns them.
 */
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
import android.view.View;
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

public final class DispatchTask implements Runnable {

    public final int type;
    /**
     * Object the chosen action works on; its runtime class must match what the case casts it to.
     */
    public final Object target;

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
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
                // Each plan is looked up by product id; when the quarterly entry or its details
                // are missing, isSubscribed is set to true with no label.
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
                // This runs after the details check so a load failure overrides it: an entry with
                // details but loadFailed still ends with isSubscribed true and label set to the
                // error string.
                if (quarterly != null && quarterly.loadFailed) {
                    activity.scrollConfig.isSubscribed = true;
                    activity.scrollConfig.label = com.cv.bellafen.common.helper.ResourceHelper.getString(R.string.error);
                }
                // The yearly and lifetime entries are stored only when their details are present;
                // otherwise the earlier values in scrollConfig stay as they were.
                SubscriptionState yearly = activity.adapterHelper.getOrCreateEntry("com.cv.docscanner.yearly_11_11_20");
                if (yearly != null && yearly.details != null) {
                    activity.scrollConfig.purchaseHelper = yearly;
                }
                SubscriptionState lifetime = activity.adapterHelper.getOrCreateEntry("com.cv.proversion");
                if (lifetime != null && lifetime.details != null) {
                    activity.scrollConfig.subscriptionHelper = lifetime;
                }
                final androidx.recyclerview.widget.RecyclerView.Adapter adapter = activity.itemsAdapter;
                // When the adapter is not yet created the refresh is skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 8:
                ((MainScreenController)target).backPressedOnce = false;
                return;
            case 16: {
                // Auto capture stopped or a capture is starting: the detected polygon and the hint go.
                final AutoCaptureController controller = (AutoCaptureController)target;
                // Only a VISIBLE view is changed, so a view that is already INVISIBLE keeps that
                // state instead of becoming GONE.
                if (controller.polygonView != null && controller.polygonView.getVisibility() == View.VISIBLE) {
                    controller.polygonView.setVisibility(View.GONE);
                }
                if (controller.captureMsgTextView != null && controller.captureMsgTextView.getVisibility() == View.VISIBLE) {
                    controller.captureMsgTextView.setVisibility(View.GONE);
                }
                return;
            }
            case 18: {
                final BoxLoginHandler loader = (BoxLoginHandler)target;
                final BoxUser user = loader.boxSession.getUser();
                // The name falls back to the login and then to a placeholder; the email is the
                // login or a placeholder. Example: name "  " with login "a@b" gives name and email
                // "a@b", and both empty give "No Name" and "No Email".
                String name = user.getName().trim();
                final String login = user.getLogin().trim();
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(login)) {
                    name = login;
                }
                String email = login;
                if (TextUtils.isEmpty(login)) {
                    email = "No Email";
                }
                final String foundName = name;
                if (TextUtils.isEmpty(name)) {
                    name = "No Name";
                }
                else {
                    name = foundName;
                }
                // The account is keyed by the Box user id, with "root" as its title and the drive
                // label and avatar URL carried in the two extra fields.
                final CloudAccount account = new CloudAccount(SType.BOX_DRIVE, "", user.getId());
                account.suffix = email;
                account.title = "root";
                account.extraOne = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.box_drive);
                account.extraTwo = user.getAvatarURL();
                account.displayName = name;
                loader.activity.showAccountDetails(account);
                return;
            }
            case 21: {
                final CameraXCropFragment2 fragment = (CameraXCropFragment2)target;
                final CropImageController cropController = fragment.cropController;
                // Re-applies the crop points after the configuration change: the detected ones, or
                // the default corners when none were detected.
                if (cropController.points != null) {
                    cropController.setPointsAndFit(cropController.points);
                    return;
                }
                cropController.setPointsAndFit(null);
                return;
            }
            case 22: {
                final CameraUiController controller = (CameraUiController)target;
                final NewCameraXActivity newCameraXActivity = controller.activity;
                try {
                    // Without a capture mode nothing is updated, neither the thumbnail card nor
                    // the done button.
                    final CameraFeature captureMode = newCameraXActivity.captureMode;
                    if (captureMode == null) {
                        return;
                    }
                    final ArrayList capturedItems = captureMode.capturedItems;
                    if (capturedItems != null && !capturedItems.isEmpty()) {
                        controller.levelKartica.setVisibility(View.VISIBLE);
                        // The thumbnail shows the last captured page and the badge shows how many
                        // pages there are.
                        final File lastFile = ((FileDataModel) capturedItems.get(capturedItems.size() - 1)).getFile();
                        if (lastFile != null) {
                            // Both caches are skipped so Glide decodes the file afresh each time
                            // instead of showing an older cached image for the same path.
                            com.bumptech.glide.Glide.with(newCameraXActivity).load(lastFile).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(controller.levelIkona);
                        }
                        final String countText = Integer.toString(capturedItems.size());
                        controller.levelIkonaTekst.setText(countText);
                    }
                    else {
                        controller.levelKartica.setVisibility(View.GONE);
                    }
                    try {
                        final CameraFeature currentMode = newCameraXActivity.captureMode;
                        if (currentMode == null) {
                            return;
                        }
                        // The done button is shown only while captured pages exist.
                        final boolean empty = currentMode.capturedItems == null || currentMode.capturedItems.isEmpty();
                        final ImageView doneButton = newCameraXActivity.doneButton;
                        if (!empty) {
                            doneButton.setVisibility(View.VISIBLE);
                        }
                        else {
                            doneButton.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e) {
                        // A failure while updating the done button is only logged, leaving the
                        // thumbnail update already made in place.
                        ErrorLogger.log(e);
                    }
                }
                catch (Exception e) {
                    // Errors from the thumbnail step are logged, written to the app log and shown
                    // to the user as a short toast.
                    final String message = ErrorLogger.log(e);
                    AppLog.log("NewCameraXActivity showImageView Error " + message);
                    Toast.makeText(newCameraXActivity, message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
