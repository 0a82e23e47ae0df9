/*
 * Click handler whose behaviour is chosen by the mode its constructor sets, with constructor
 * arguments kept as Object fields that onClick casts back. In mode 0 it checks the crop screen's
 * state, replaces the OK button's icon with a spinner and disables the button. It then runs the
 * crop as a background SupplierTask, and CropResultContinuation handles the result on the UI
 * thread. A mode's casts only hold when its fields were filled by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class ClickActionListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick and is fixed by whichever constructor ran.
    */
   public final int mode;
   public final Context context;
   public final Object target;
   public final View view;
   public final Object argument;
   public final Object extra;

   // Confirms the crop from the OK button
   public ClickActionListener(CropFragment fragment, Context context, OkBtn okBtn, FileDataModel fileDataModel, IconDrawerItem myFilter) {
      this.mode = 0;
      this.target = fragment;
      this.context = context;
      this.view = okBtn;
      this.argument = fileDataModel;
      this.extra = myFilter;
   }

   // Accepts the e-mail address typed into the dialog
   public ClickActionListener(Context context, TextInputEditText textInputEditText, ChipGroup errorGroup, StringArrayConsumer listener, androidx.appcompat.app.AlertDialog dialog) {
      // Mode 1 casts target to TextInputEditText, view to ChipGroup, argument to
      // StringArrayConsumer and extra to androidx.appcompat.app.AlertDialog.
      this.mode = 1;
      this.context = context;
      this.target = textInputEditText;
      this.view = errorGroup;
      this.argument = listener;
      this.extra = dialog;
   }

   @Override
   public void onClick(View v) {
      switch (this.mode) {
         case 0:
            CropFragment fragment = (CropFragment) this.target;
            OkBtn okBtn = (OkBtn) this.view;
            FileDataModel fileDataModel = (FileDataModel) this.argument;
            IconDrawerItem myFilter = (IconDrawerItem) this.extra;

            // When the fragment has no image path, the click does nothing.
            if (fragment.imagePath != null) {
               CropImageController cropImageController = fragment.cropState;
               // A tap while an earlier crop is still running only shows a wait message and starts
               // nothing new.
               if (cropImageController.isCropping) {
                  ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_wait_processing, context, 0);
                  return;
               }

               // Cropping needs all four corner points
               int pointCount = cropImageController.polygonView.getPoints().size();
               // With three points, for example, the user sees the cannot-crop message and the
               // button is left as it was.
               if (pointCount != 4) {
                  ToastHelper.showToast(ModuleAppConfig.instance, R.string.cantCrop, context, 0);
                  return;
               }

               // The listener's context must be a PESEditActivity or this cast throws
               // ClassCastException; its editor state is handed to the result handler.
               final MultiDocsHelper m = ((PESEditActivity) this.context).editorState;

               // Spinner shown on the button while the crop runs
               androidx.swiperefreshlayout.widget.CircularProgressDrawable crB = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(okBtn.getContext());
               crB.setStrokeWidth(6.0F);
               crB.setColorSchemeColors(ThemeColors.secondaryColor);
               crB.setCenterRadius(24.0F);
               crB.start();
               okBtn.setImageDrawable(crB);
               // Disabling the button blocks a second tap from starting another crop while this
               // one runs.
               okBtn.setEnabled(false);

               final Context sContext = this.context;

               // Crop in the background, then handle the result on the UI thread
               SupplierTask task = new SupplierTask(fragment, 9);
               // The continuation is given the button, the file model, the editor state, the
               // filter item and the context, and runs on UI_THREAD_EXECUTOR so it may touch
               // views.
               TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(
                       new CropResultContinuation(fragment, okBtn, fileDataModel, m, myFilter, sContext, 0), TaskResult.UI_THREAD_EXECUTOR);
            }
            break;

      }
   }
}
