/*
 * One click listener that serves many screens: the kind fixed at construction picks a branch in
 * onClick, and that branch casts target to the type it needs, so a target that does not match its
 * kind throws ClassCastException on the first click. Kinds with no case do nothing. Branches cover
 * theme confirmation, donation and purchase dialogs, a popup menu, the camera's auto-capture
 * toggle, back navigation, a promo banner, search chips and an ad dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.Help;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.cloudsystem.AutoUploadSetting;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.refreshAd;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateFacebookQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateInstagramQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateLinkedInQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhoneQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateTextQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateTwitterQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWhatsappQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateYoutubeQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.google.android.material.chip.Chip;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.billing.activity.AbstractInAppActivity;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Its type varies by kind: an AbstractCustomThemeActivity for 0, a LockedSet whose payload is
    * an AbstractDonateActivity for 2, a PopupMenu for 4 and an AutoCaptureController for 5.
    */
   public final Object target;
   public final int kind;

   public ClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            AbstractCustomThemeActivity themeActivity = (AbstractCustomThemeActivity)this.target;
            boolean systemTheme = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("system_theme_key", false);
            // With system_theme_key on, a dialog asks before going further; with it off, a
            // DispatchTask of kind 0 runs 250 ms later on the looper of the clicking thread
            // instead of at once.
            if (systemTheme) {
               androidx.appcompat.app.AlertDialog.Builder themeBuilder = new androidx.appcompat.app.AlertDialog.Builder(themeActivity, 0);
               themeBuilder.setTitle("Note");
               themeBuilder.setMessage("By enabling System theme the theme will change according to System, if you want to continue press OK");
               themeBuilder.setPositiveButton("ok", new DialogButtonHandler(themeActivity, 1));
               // The dialog cannot be dismissed by back or an outside touch, so the user must
               // answer ok, handled by DialogButtonHandler kind 1, or close, kind 0.
               themeBuilder.setCancelable(false);
               themeBuilder.setNegativeButton("close", new DialogButtonHandler(themeActivity, 0));
               themeBuilder.show();
            } else {
               (new Handler(Looper.myLooper())).postDelayed(new DispatchTask(themeActivity, 0), 250L);
            }
            break;
         case 1:
            AbstractDonateActivity closingActivity = (AbstractDonateActivity)this.target;
            // Only finishes the activity held as target.
            closingActivity.finish();
            break;
         case 2:
            AbstractDonateActivity donateActivity = (AbstractDonateActivity)((LockedSet)this.target).payload;
            Iterator productIds = donateActivity.getProductIds().iterator();

            // Every product is marked inactive and the list redrawn before the query runs; the
            // query's result goes to a new LockedSet of kind 6 wrapping the same activity.
            while(productIds.hasNext()) {
               String productId = (String)productIds.next();
               donateActivity.getDonateItem(productId).active = false;
            }

            donateActivity.refreshList();
            donateActivity.refreshList();
            donateActivity.billingManager.queryProducts(donateActivity.getProductIds(), ProductSKUType.INAPP, new LockedSet(donateActivity, 6));
            break;
         case 3:
            AbstractInAppActivity inAppActivity = (AbstractInAppActivity)this.target;
            // Only the positive button carries a callback, which calls the manager's refresh with
            // "manual_restore" and true; cancel has none attached.
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback restoreCallback = (d, w) -> EntitlementProvider.manager.refresh("manual_restore", true);
            com.afollestad.materialdialogs.MaterialDialog.Builder restoreBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(inAppActivity);
            restoreBuilder.title(R.string.restore_purchase);
            restoreBuilder.content(R.string.click_ok_to_restore_purchase);
            restoreBuilder.cancelable(false);
            restoreBuilder.positiveText(android.R.string.yes).onPositive(restoreCallback);
            restoreBuilder.negativeText(android.R.string.cancel);
            restoreBuilder.show();
            break;
         case 4:
            PopupMenu popupMenu = (PopupMenu)this.target;
            String subTag = AbstractSubActivity.TAG;
            popupMenu.show();
            break;
         case 5:
            AutoCaptureController cameraHelper = (AutoCaptureController)this.target;
            NewCameraXActivity cameraActivity = cameraHelper.activity;
            if (cameraHelper.captureEnabled) { // the mode is ready (not cameraBound: analysis stays unbound while auto is off)
               // A busy camera activity gets a please_wait toast and the toggle is skipped,
               // leaving the preference unchanged.
               if (cameraActivity.isBusy()) {
                  android.widget.Toast.makeText(cameraActivity, com.cv.bellafen.common.helper.ResourceHelper.getString(com.cv.docscanner.R.string.please_wait), android.widget.Toast.LENGTH_SHORT).show();
                  return;
               } else {
                  // autoCaptureOn is the value before the click; the preference is then written
                  // inverted, so the branch below acts on the new state: false before means
                  // capture is being turned on. setManualMode gets the value read again after the
                  // write.
                  boolean autoCaptureOn = AutoCaptureController.isAutoCaptureEnabled();
                  ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_CAPTURE_PREF_KEY", autoCaptureOn ^ true);
                  cameraHelper.setManualMode(AutoCaptureController.isAutoCaptureEnabled());
                  if (!autoCaptureOn) {
                     cameraHelper.autoCaptureEnabled = true;
                     int autoCaptureOnText = com.cv.docscanner.R.string.auto_capture_on;
                     ToastHelper.showToast(ModuleAppConfig.instance, autoCaptureOnText, cameraActivity, 0);

                     try {
                        // keeps the screen on while auto capture runs
                        cameraActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                     } catch (Exception e) {
                     }

                     // Binding comes after autoCaptureEnabled is set true and the screen-on flag
                     // is added.
                     cameraHelper.bindCamera();
                  } else {
                     cameraHelper.autoCaptureEnabled = false;
                     int autoCaptureOffText = com.cv.docscanner.R.string.auto_capture_off;
                     ToastHelper.showToast(ModuleAppConfig.instance, autoCaptureOffText, cameraActivity, 0);
                     // 8 is View.GONE; the text container is hidden and the timer cancelled before
                     // a DispatchTask of kind 16 is posted to the UI thread.
                     cameraHelper.textContainer.setVisibility(8);
                     cameraHelper.cancelTimer();
                     cameraActivity.runOnUiThread(new DispatchTask(cameraHelper, 16));

                     // A failure to clear the window flag is swallowed so the toggle still
                     // completes.
                     try {
                        cameraActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                     } catch (Exception e) {
                     }
                  }
               }
            }
            break;
         case 6:
            AutoUploadSetting uploadSetting = (AutoUploadSetting)this.target;
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            uploadSetting.getOnBackPressedDispatcher().onBackPressed();
            break;
         case 8:
            BannerPagerAdapter banner = (BannerPagerAdapter)this.target;
            // For that single enum constant the constant's url opens in an ACTION_VIEW intent; any
            // other banner opens its package through QRUtils.openInPlayStore and logs an event
            // containing the package name.
            if (banner.appEnum == OurAppEnum.DOC_SCANNER_IOS) {
               banner.activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(OurAppEnum.DOC_SCANNER_IOS.url)));
            } else {
               com.cv.bellafen.qrgenratorpro.util.QRUtils.openInPlayStore(view.getContext(), banner.bannerModel.getPackageName());
               BillingUtils.logEvent(banner.bannerModel.getPackageName() + " Install Now Clicked");
            }
            break;
         case 10:
            ((com.afollestad.materialdialogs.MaterialDialog)this.target).dismiss();
            break;
         case 13:
            CloudSyncSetting syncSetting = (CloudSyncSetting)this.target;
            syncSetting.goBack(); // the toolbar navigation (up) click
            break;
         case 23:
            DialogFragmentTarget searchDialog = (DialogFragmentTarget)this.target;
            // The clicked view must be a Chip, whose text becomes the query; nothing happens until
            // both searchView and adapter exist. Passing false to setQuery fills the box without
            // submitting it.
            String query = ((Chip)view).getText().toString();
            SearchView searchView = searchDialog.searchView;
            if (searchView != null && searchDialog.adapter != null) {
               searchView.setQuery(query, false);
               searchDialog.searchView.clearFocus();
               DialogFragmentTarget.updateQuery(searchDialog, query);
            }
            break;
         case 27:
            MultiTypeDelegate adDialogHolder = (MultiTypeDelegate)this.target;
            // The refreshAd event is posted before the dialog closes; dismiss is skipped if the
            // dialog is no longer showing, and the holder's reference is then dropped.
            org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.refreshAd());
            if (((Dialog)adDialogHolder.target).isShowing()) {
               ((Dialog)adDialogHolder.target).dismiss();
            }

            adDialogHolder.target = null;
            break;
      }
   }
}
