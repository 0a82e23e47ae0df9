/*
 * Click handler for the camera screen, where the action code picks the behaviour: 0 finishes a
 * capture session and sends the captured pages onward, and any other code hides the current
 * Alerter banner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class CaptureMenuClickListener implements View.OnClickListener {
   public final int action;
   public final CameraUiController owner;

   public CaptureMenuClickListener(CameraUiController owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
     int action = this.action;
     CameraUiController owner = this.owner;
      Intent intent;
      CameraFeature cameraXChipSelectableItemModel;
      switch (action) {
         case 0:
            NewCameraXActivity cam = owner.activity;
            // While the activity is busy, a toast asks the user to wait and nothing is launched.
            if (cam.isBusy()) {
               ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_wait_processing, cam, 0);
               return;
            }
            // Signature capture opens the signature screen with its signature button hidden,
            // without looking at the captured items.
            if (cam.captureType == CaptureTypeMenuEnum.SIGNATURE) {
               Context cxt = cam.getApplicationContext();
               Intent signIntent = new Intent(cxt, SignatureActivity.class);
               signIntent.putExtra("HIDE_SIGNATURE_BUTTON_VIEW", true);
               cam.startActivity(signIntent);
            } else {
               cameraXChipSelectableItemModel = cam.captureMode;
               // Nothing happens without a capture mode tied to a folder that holds at least one
               // captured item.
               if (cameraXChipSelectableItemModel == null || cameraXChipSelectableItemModel.folder == null) {
                  return;
               }

               if (cameraXChipSelectableItemModel.capturedItems.size() <= 0) {
                  return;
               }

               // OCR mode passes the mode name and the captured items' ids to the OCR pager and
               // waits for a result under request code 201; every other mode opens the batch
               // editor with the activity's pending items.
               if(cam.captureType == CaptureTypeMenuEnum.OCR) {
                  intent = new Intent(cam, CameraViewOCRPagerActivity.class);
                  intent.putExtra("CURRENT_MODE_FOR_OTHER_ACTIVITY", cam.captureType.name());
                  intent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(cam.captureMode.capturedItems));
                  cam.startActivityForResult(intent, 201);
                  return;
               }
               owner.openBatchEditor(cam.pendingItems, false);
               return;
            }

            return;
         default:
            owner.getClass();
            com.tapadoo.alerter.Alerter.hide();
            return;
      }
   }
}
