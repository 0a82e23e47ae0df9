/*
 * Serves as one adapter object for many unrelated UI, camera, billing and task callbacks, and each
 * of them casts the shared target to the type it expects. Only the list-item onClick reads kind,
 * to choose between a donation purchase, an OCR pager toolbar action, forwarding to a capture-type
 * menu handler, or opening a settings screen from a preference entry. Every other method ignores
 * kind, so a caller must pair each method with a target of the matching type or the cast throws
 * ClassCastException. Results leave through activity starts, toasts, billing connects or calls
 * back into the target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.cameraX.CameraOCRViewPagerEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.AutoUploadSetting;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRTypeItem;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.encoders.EncodingException;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback object; "kind" selects which of the callbacks below this instance serves.
public final class DialogCallback2 implements FloatIntListener, com.mikepenz.fastadapter.listeners.OnClickListener, SuccessContinuation, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, androidx.camera.core.ImageAnalysis.Analyzer, android.widget.PopupWindow.OnDismissListener, SplitCallback, WatermarkListener, com.android.billingclient.api.ConsumeResponseListener {
   /**
    * Chooses the branch in the list-item onClick: 1, 15 and 18 have their own cases, and every
    * other value, including 2, falls to the preference branch.
    */
   public final int kind;
   /**
    * Each callback casts this to its own expected type; the constructors store it as given and
    * never check it against kind.
    */
   public final Object target;

   public DialogCallback2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Discards holder and fixes kind to 2, so in the list-item onClick this instance takes the
    * preference branch and casts menu to DialogFragmentTarget.
    */
   public DialogCallback2(Object holder, Object menu) {
      this.kind = 2;
      this.target = menu;
   }

   /**
    * Uses the activity of the DocMenuActions target as the launch context. A result flagged for
    * the split dialog reopens its files in AdvancePDFActivity with show_split_dialog set; any
    * other result only shows a success toast.
    */
   public void onResult(SplitResult result) {
      Context context = ((DocMenuActions)this.target).activity;
      Intent intent;
      if (result.showSplitDialog) {
         PdfToolList toolList = new PdfToolList();
         toolList.fileList = result.files;
         intent = new Intent(context, AdvancePDFActivity.class);
         intent.putExtra("PDF_TOOL_LIST_DATA", toolList);
         intent.putExtra("show_split_dialog", true);
         context.startActivity(intent);
      } else {
         Toast.makeText(context, "PDF split successfully!", Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Reacts only while the selected fit option is the small-size scale type and the value is
    * positive. For example, 0.6 is stored on that option and compression restarts, while a value
    * of 0 or a null selection changes nothing.
    */
   @Override
   public void onValueChanged(float value, int progress) {
      FitTypeHandler holder = (FitTypeHandler)this.target;
      ScaleTypeOptions option = holder.selectedOption;
      if (option != null && option == ScaleTypeOptions.SCALE_TYPE_SMALL_SIZE && value > 0.0F) {
         option.setProgressValue(value);
         holder.activity.startCompression();
      }

   }

   /** The fit-type menu's small-size slider (kind 9, MultiCallbackAdapter2 kind 5) reports here as a watermark-style slider. */
   @Override
   public void onSliderChanged(float value, int intValue) {
      onValueChanged(value, intValue);
   }

   /** No list choice is handled by this callback. */
   @Override
   public boolean onMenuSelected(com.mikepenz.fastadapter.items.AbstractItem item) {
      return false;
   }

   /**
    * Each frame takes exactly one of four paths, checked in this order. If capture is allowed, the
    * frame is closed and the capture is dispatched. A frame that arrives during a capture is
    * dropped. A frame backed by a media image is passed to processImage without being closed here.
    * Anything else is closed.
    */
   @Override
   public void analyze(androidx.camera.core.ImageProxy image) {
      AutoCaptureController controller = (AutoCaptureController)this.target;

      try {
         if (controller.canCapture()) {
            image.close();
            // Capture work is posted to the UI thread rather than run on the analyzer's thread.
            controller.activity.runOnUiThread(new DispatchTask(controller, 16));
         } else if (controller.capturing) {
            image.close();
         } else if (image.getImage() != null) {
            controller.processImage(image);
         } else {
            image.close();
         }
      } catch (Exception e) {
         ErrorLogger.log(e);
         // On failure the frame is still closed, because CameraX ImageAnalysis delivers no further
         // frames while a proxy stays open.
         image.close();
      }

   }

   /**
    * Returns whether the new auto-upload value may be stored. Turning it on needs paid features
    * and a selected cloud account. Turning it off always succeeds and writes false to
    * AUTO_FOLDER_DATA_CLOUD_SYNC.
    */
   public boolean onAutoUploadToggled(Object newValue) {
      AutoUploadSetting.AutoUploadPreferenceFragment fragment = (AutoUploadSetting.AutoUploadPreferenceFragment)this.target;
      Locale locale = ModuleAppConfig.currentLocale;
      // Without paid features, a request to enable shows the premium dialog and is refused.
      if (!SubscriptionStatus.hasPaidFeatures() && (Boolean)newValue) {
         com.cv.bellafen.common.helper.DialogHelper.showPremiumDialog(fragment.getActivity(), null);
         return false;
      } else {
         Boolean enabled = (Boolean)newValue;
         if (enabled) {
            boolean hasAccount = false;
            // An exception during the account lookup counts as no account, so enabling is refused
            // with a toast.
            try {
               hasAccount = com.cv.bellafen.cloudsystem.sync.CloudSyncWorker.selectAccount() != null;
            } catch (Exception e) {
               ErrorLogger.log(e);
            }

            if (!hasAccount) {
               Toast.makeText(fragment.requireContext(), R.string.cloud_exports_account_missing, Toast.LENGTH_SHORT).show();
               return false;
            }
         }

         ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_FOLDER_DATA_CLOUD_SYNC", enabled);
         Log.i("CloudSync", "automatic_exports enabled=" + newValue);
         fragment.refreshPreferenceState();
         return true;
      }
   }

   /** Kind 12 (MultiCallback kind 7's consumeAsync): response code 0 is success, any other code an error. */
   @Override
   public void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
      PurchaseResultListener listener = (PurchaseResultListener)this.target;
      if (billingResult.getResponseCode() == 0) {
         listener.onSuccess();
      } else {
         listener.onError(BillingHelper.createBillingException(billingResult.getResponseCode(), 0, billingResult.getDebugMessage()));
      }
   }

   public void onDismiss() {
      BottomSheetMenu menu = (BottomSheetMenu)this.target;
      // Points a hint at the REPLACE_CURRENT row of the bottom sheet, found by its index in the
      // menu; the hint is keyed by SHOW_HINT_FOR_REPLACE_CURRENT.
      MenuHelper.showHint(menu.recyclerView, menu.indexOf(BSMenu.REPLACE_CURRENT), R.string.select_replace_in_app_to_save, "SHOW_HINT_FOR_REPLACE_CURRENT", true, null);
   }

   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
      Object target = this.target;
      switch(this.kind) {
      // Donation item: full ProductDetails are preferred and bought through MultiCallbackAdapter2
      // kind 10. Without them, the bare productId is bought as an in-app product through
      // MultiCallback kind 6. Either callback is wrapped in CropSelection kind 8 for the billing
      // connect, and the click returns false.
      case 1:
         AbstractDonateActivity donateActivity = (AbstractDonateActivity)target;
         int defaultIndex = AbstractDonateActivity.DEFAULT_INDEX;
         if (item instanceof DonationItem) {
            SubscriptionState product = ((DonationItem)item).subscription;
            if (product != null) {
               com.android.billingclient.api.ProductDetails offers = product.details;
               if (offers != null) {
                  BillingHelper billing = donateActivity.billingManager;
                  MultiCallbackAdapter2 callback = new MultiCallbackAdapter2(10, billing, offers);
                  billing.connect(new CropSelection(8, billing, callback));
                  // Returning here keeps the productId fallback below from starting a second
                  // purchase.
                  return false;
               }
            }

            if (product != null) {
               String productId = product.productId;
               if (!TextUtils.isEmpty(productId)) {
                  BillingHelper billing = donateActivity.billingManager;
                  ProductSKUType type = ProductSKUType.INAPP;
                  MultiCallback callback = new MultiCallback(billing, productId, type, 6);
                  billing.connect(new CropSelection(8, billing, callback));
               }
            }
         }

         return false;
      // OCR pager toolbar: every action works on the document of the page currently shown. If that
      // lookup throws or yields null, the click is consumed and nothing is done.
      case 15:
         CameraViewOCRPagerActivity pagerActivity = (CameraViewOCRPagerActivity)target;
         com.mikepenz.fastadapter.items.AbstractItem clicked = (com.mikepenz.fastadapter.items.AbstractItem)item;
         int pagerMode = CameraViewOCRPagerActivity.defaultValue;
         if (clicked instanceof CameraPagerItem) {
            CameraPagerItem pagerItem = (CameraPagerItem)clicked;
            FileDataModel current = null;

            try {
               int currentItem = pagerActivity.cameraPager.getCurrentItem();
               current = (FileDataModel)pagerActivity.documents.get(currentItem);
            } catch (Exception e) {
            }

            if (current == null) {
               return true;
            }

            String ocrText = LocalDatabase.getInstance().getOcrText(current.id, "image_ocr_text");
            switch((CameraOCRViewPagerEnum)pagerItem.pageEnum) {
            case BACK:
               pagerActivity.finish();
               break;
            case SHARE:
               OcrResultFragment.shareText(pagerActivity.activity, ocrText);
               break;
            case COPY:
               OcrResultFragment.copyText(pagerActivity.activity, ocrText);
               break;
            case SHAREALL:
               // Joins the OCR text of every document in list order with no separator, so pages
               // with texts A and B are shared as AB.
               StringBuilder allText = new StringBuilder();

               for (int index = 0; index < pagerActivity.documents.size(); index++) {
                  allText.append(LocalDatabase.getInstance().getOcrText(((FileDataModel)pagerActivity.documents.get(index)).id, "image_ocr_text"));
               }

               OcrResultFragment.shareText(pagerActivity.activity, allText.toString());
               break;
            // Returns result code 204 with the current page's id in IMAGE_ID, then closes the
            // pager.
            case RETAKE:
               long imageId = current.id;
               Intent intent = new Intent();
               intent.putExtra("IMAGE_ID", imageId);
               pagerActivity.setResult(204, intent);
               pagerActivity.finish();
               break;
            default:
               break;
            }
         }

         return true;
      // Capture-type menu clicks are forwarded unchanged, with the item cast to
      // CaptureTypeMenuItem.
      case 18:
         return ((CameraXActivityCallbacks)target).onClick(view, adapter, (CaptureTypeMenuItem)item, position);
      // Preference entry in a settings dialog: acts only when the entry is disabled and has a
      // non-empty iconName. That iconName serves as the preference key and is looked up in
      // itemsByKey for its XML resource id.
      default:
         DialogFragmentTarget dialog = (DialogFragmentTarget)target;
         PreferenceItem preference = (PreferenceItem)item;
         int[] xmlIds = DialogFragmentTarget.PREFERENCE_XML_IDS;
         if (preference != null) {
            String key = preference.iconName;
            if (!preference.enabled && !TextUtils.isEmpty(key)) {
               Integer xmlRes = (Integer)dialog.itemsByKey.get(key);
               if (xmlRes != null) {
                  int xmlId = xmlRes;
                  Class settingsClass;
                  // Seven known preference XML ids map to their own settings activities; any other
                  // id takes the in-place branch below.
                  if (xmlId == R.xml.ocr_setting) {
                     settingsClass = OCRSetting.class;
                  } else if (xmlId == R.xml.pdf_setting_preferences) {
                     settingsClass = PDFSettingActivity.class;
                  } else if (xmlId == R.xml.pdf_header_footer_preferences) {
                     settingsClass = PdfHeaderFooterSetting.class;
                  } else if (xmlId == R.xml.import_export_preferences) {
                     settingsClass = ImportExportSettings.class;
                  } else if (xmlId == R.xml.cloud_preferences) {
                     settingsClass = CloudSyncSetting.class;
                  } else if (xmlId == R.xml.protection_manager_preferences) {
                     settingsClass = ProtectionManagerActivity.class;
                  } else if (xmlId == R.xml.local_backup_preferences) {
                     settingsClass = LocalBackupSettings.class;
                  } else {
                     settingsClass = null;
                  }

                  if (settingsClass != null) {
                     Context context = dialog.getContext();
                     if (context != null) {
                        Intent intent = new Intent(context, settingsClass);
                        intent.putExtra("PREFERENCE_KEY", key);
                        // Starts the activity through the dialog with PREFERENCE_KEY set, then
                        // dismisses the dialog allowing state loss. Nothing happens if the dialog
                        // has no context.
                        dialog.startActivity(intent);
                        dialog.dismissAllowingStateLoss();
                     }
                  } else {
                     FragmentActivity hostActivity = dialog.getActivity();
                     SettingsNativeActivity settingsActivity;
                     if (hostActivity instanceof SettingsNativeActivity) {
                        settingsActivity = (SettingsNativeActivity)hostActivity;
                     } else {
                        settingsActivity = null;
                     }

                     // Dismisses first. Then, only when the host is a SettingsNativeActivity with
                     // a settings fragment, posts TaskRunner2 kind 12 with the key to the main
                     // looper 100 ms later, so it runs after this click handler has returned.
                     dialog.dismissAllowingStateLoss();
                     if (settingsActivity != null && settingsActivity.settingsFragment != null) {
                        (new Handler(Looper.getMainLooper())).postDelayed(new TaskRunner2(12, settingsActivity, key), 100L);
                     }
                  }
               }
            }
         }

         return true;
      }
   }

   @Override
   public Task then(Object value) {
      ResultHolder holder = (ResultHolder)this.target;
      return Tasks.forResult(holder);
   }

   @Override
   public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
      SuccessCallback callback = (SuccessCallback)this.target;
      if (callback != null) {
         callback.success();
      }

   }

}
