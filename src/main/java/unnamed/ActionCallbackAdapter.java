/*
 * Bundles many unrelated UI callbacks in one class: batch page renaming, the image-to-PDF and
 * PDF-viewer intent screens, premium purchase results, the doodle brush options panel, help search
 * and a JSON text view. The `target` field holds the host object, and each callback casts it to
 * the one class it expects, so the caller must pair each target with the interface it registers
 * the adapter under. `type` only matters in onClick and toString; the other callbacks ignore it.
 * Most callbacks end in visible UI work such as a toast, a dialog, launching an activity or
 * finishing the host.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.compat.quirk.CameraQuirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.HelpActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.intents.ExternalIntentImageToPdf;
import com.cv.docscanner.intents.ExternalIntentPdfViewer;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.microsoft.graph.serializer.FallbackTypeAdapterFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class ActionCallbackAdapter implements ErrorListener, ProcessCallback, androidx.appcompat.widget.SearchView.OnQueryTextListener, com.mikepenz.fastadapter.listeners.OnClickListener, PurchaseListener, PremiumManager.PermissionCallback, SelectionListener {
   // selects which callback behaviour this instance provides
   public final int type;
   /**
    * The host object each callback casts to its own expected class; the one-argument constructor
    * leaves it null, which only the no-op callbacks and toString for types other than 22 can
    * tolerate.
    */
   public Object target;

   public ActionCallbackAdapter(final int type) {
      this.type = type;
   }

   public ActionCallbackAdapter(final Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * The target must be a BatchImageListFragment attached to a BatchEditorActivity. The current
    * page's file model gets the new name, is saved through the database handler and confirmed by a
    * toast, and then a Refreshfile event is posted so subscribers reload. The second argument is
    * not used.
    */
   public void onPageNameSaved(final String pageName, final String s2) {
      final BatchImageListFragment batchImageListFragment = (BatchImageListFragment) this.target;
      final FileDataModel fileData = ((BatchEditorActivity) batchImageListFragment.getActivity()).getCurrentItemData().fileDataModel;
      fileData.name = pageName;
      com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().updateImageName(fileData);
      Toast.makeText(batchImageListFragment.context, ModuleAppConfig.instance.getString(R.string.page_name_saved_successfully), Toast.LENGTH_SHORT).show();
      EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
   }

   @Override
   public void onResult(final ExportResult result) {
      final ExternalIntentImageToPdf externalIntentImageToPdf = (ExternalIntentImageToPdf) this.target;
      if (externalIntentImageToPdf.isDestroyed()) {
         return;
      }
      final ArrayList uris = result.files;
      final String message = result.message;
      if (uris != null && !uris.isEmpty()) {
         if (!TextUtils.isEmpty(message)) {
            Toast.makeText(externalIntentImageToPdf, message, Toast.LENGTH_LONG).show();
         }
         if (ResultUtils.isValidFolder(externalIntentImageToPdf.selectedFolder)) {
            // The images are copied into the chosen document in the
            // background (CommonUtilsKt.importImages), then MultiCallbackAdapter kind 16 opens it.
            final BatchEditorData importData = new BatchEditorData();
            importData.mUris = uris;
            importData.setFolderBean(externalIntentImageToPdf.selectedFolder);
            // The import runs on the background executor and its continuation on the UI thread; a
            // faulted task hands an empty list on, so the follow-up still runs.
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> CommonUtilsKt.importImages(externalIntentImageToPdf, importData, null))
                  .continueWith(task -> {
                     new MultiCallbackAdapter(externalIntentImageToPdf, 16).onResult(task.isFaulted() ? new ArrayList() : (ArrayList) task.getResult());
                     return null;
                  }, TaskResult.UI_THREAD_EXECUTOR);
            // Returning here keeps the batch-editor and error branches from also running while the
            // import is in flight.
            return;
         }
         // No document was chosen but a bucket was, or the top level (which has no bucket row):
         // the batch editor makes a new document there.
         if (externalIntentImageToPdf.selectedFolder == null) {
            try {
               if (uris.isEmpty()) {
                  externalIntentImageToPdf.showDecodeImageError(externalIntentImageToPdf, null);
                  return;
               }
               final BatchEditorData batchEditorData = new BatchEditorData();
               batchEditorData.mUris = uris;
               batchEditorData.isCamera = false;
               batchEditorData.objCreatorName = "ExternalIntentImageToPdf";
               final FolderListItem folder = externalIntentImageToPdf.selectedFolder;
               if (folder != null) {
                  batchEditorData.setFolderBean(folder);
               }
               final BucketItem2 bucket = externalIntentImageToPdf.selectedDocument;
               if (bucket != null) {
                  batchEditorData.setBucketDataModel(bucket);
               }
               CaptureSessionStore.openBatchEditor(externalIntentImageToPdf, batchEditorData);
               // Finishing right after the launch keeps the intent screen out of the back stack
               // behind the editor.
               externalIntentImageToPdf.finish();
               return;
            }
            catch (Throwable t) {
               ErrorLogger.log(t);
               externalIntentImageToPdf.showDecodeImageError(externalIntentImageToPdf, null);
               return;
            }
         }
         // Reached when a folder is set but ResultUtils.isValidFolder rejects it.
         externalIntentImageToPdf.showDecodeImageError(externalIntentImageToPdf, null);
         return;
      }
      externalIntentImageToPdf.showDecodeImageError(externalIntentImageToPdf, message);
   }

   @Override
   public void onGranted() {
      // Does nothing: kind 18 (the legacy GalleryActivity's storage permission) is kept in
      // ActionCallbackAdapter.2.java, and nothing opens that picker.
   }

   @Override
   public void onPurchased(final Purchase purchase) {
      // A null purchase has nothing to confirm, so no dialog is shown.
      if (purchase == null) {
         return;
      }
      FileUtils.showMessage((InternalSettingsActivity) this.target, "Processed Successfully", "Thank you for purchasing the premium service. Your account has been activated.");
   }

   @Override
   public void onPurchaseError(final GlobalException e) {
      BillingErrorDialog.show((InternalSettingsActivity) this.target, e);
   }

   @Override
   public void onItemsChanged(final ArrayList list, final boolean b) {
      if (!list.isEmpty()) {
         final PdfToolList pdfToolData = new PdfToolList();
         pdfToolData.fileList = AdvancePDFActivity.toPageList(list);
         ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", false);
         ((ExternalIntentPdfViewer) this.target).startActivity(new Intent((Context) this.target, AdvancePDFActivity.class).putExtra("PDF_TOOL_LIST_DATA", pdfToolData));
      }
      ((ExternalIntentPdfViewer) this.target).finish();
   }

   // FileOpenDialog reports the opened files through onItemsChanged only.
   @Override
   public void onItemSelected(final com.mikepenz.fastadapter.IItem item) {
   }

   @Override
   public void onError(final Exception ex) {
      // Shows the text returned by ErrorLogger.log for the exception and closes the intent screen;
      // it is skipped once the activity is destroyed.
      final ExternalIntentImageToPdf externalIntentImageToPdf = (ExternalIntentImageToPdf) this.target;
      if (externalIntentImageToPdf.isDestroyed()) {
         return;
      }
      Toast.makeText(externalIntentImageToPdf, ErrorLogger.log(ex), Toast.LENGTH_LONG).show();
      externalIntentImageToPdf.finish();
   }

   @Override
   public void onItemAlreadyOwned(final com.android.billingclient.api.ProductDetails request, final GlobalException.PurchaseItemAlreadyOwnedException e) {
   }

   @Override
   public boolean onClick(final View view, final com.mikepenz.fastadapter.IAdapter listItem, final com.mikepenz.fastadapter.IItem adapterItem, final int position) {
      // Every type treats the click as a brush option (type 1, the drawer library's own item
      // click, is kept in ActionCallbackAdapter.2.java).
      final int type = this.type;
      switch (type) {
         default: {
            // Assumes the clicked item is an EnumOptionItem wrapping a BrushOptions value; any
            // other item type throws ClassCastException.
            final EnumOptionItem enumOptionItem = (EnumOptionItem) adapterItem;
            // The brush tool panel (the brush handler = BrushOptionsComponentView; doodleView = its brushState).
            final BrushOptionsComponentView handler = (BrushOptionsComponentView) this.target;
            final BrushOptions option = (BrushOptions) enumOptionItem.option;
            handler.brushState.autoPickColor = false;
            boolean showAdjust = false;
            boolean moveMode = false;
            switch (option) {
               case ERASER_BRUSH: {
                  handler.brushState.getClass();
                  // Switches back to NORMAL_BRUSH mode and notifies the adapter so the option list
                  // rebinds.
                  handler.brushState.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                  handler.adapter.notifyAdapterDataSetChanged();
                  break;
               }
               case ERASER: {
                  handler.brushState.setCurrentMode(DoodleBrushModeEnum.ERASE);
                  break;
               }
               case ADJUST: {
                  showAdjust = true;
                  break;
               }
               case MOVE: {
                  moveMode = true;
                  break;
               }
               case COLOR_PICKER: {
                  handler.brushState.autoPickColor = true;
                  final Context context = handler.context;
                  // TipDialogs.showOnce is keyed by "finger_move_key".
                  TipDialogs.showOnce(context, ModuleAppConfig.instance.getString(R.string.two_finger_move_info), R.drawable.ic_drag_blue_svg, 32, "finger_move_key", null);
                  break;
               }
               case COLOR: {
                  try {
                     // The picker starts from the current brush color and BrushColorListener
                     // receives the choice. Casting the context to PESEditActivity or showing the
                     // picker may fail; the exception is logged so the panel update below still
                     // runs.
                     ServiceLocator.showColorPicker(handler.brushState.getBrushColor(), ((PESEditActivity) handler.context).getSupportFragmentManager(), new BrushColorListener(handler));
                  }
                  catch (Exception ex) {
                     ErrorLogger.log(ex);
                  }
                  break;
               }
               default: {
                  break;
               }
            }
            // ADJUST toggles the panel between visible and hidden; every other option hides it.
            // ADJUST opens the panel's size slider; every other option closes it.
            if (showAdjust) {
               handler.presenter.showSizeDialog();
            }
            else {
               handler.presenter.release();
            }
            // Set after the switch, so choosing any option other than MOVE turns move mode off.
            handler.brushState.setMoveMode(moveMode);
            handler.brushState.renderChanges();
            return true;
         }
      }
   }

   @Override
   public boolean onQueryTextChange(final String s) {
      // Non-empty text filters the help list, and empty text restores it through
      // HelpActivity.updateList. Returning false leaves the SearchView's default handling in
      // place.
      if (!TextUtils.isEmpty(s)) {
         ((HelpActivity) this.target).adapter.filter(s);
         return false;
      }
      HelpActivity.updateList((HelpActivity) this.target);
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(final String s) {
      // Uses the same logic as onQueryTextChange, so submitting a query behaves like typing it.
      if (!TextUtils.isEmpty(s)) {
         ((HelpActivity) this.target).adapter.filter(s);
         return false;
      }
      HelpActivity.updateList((HelpActivity) this.target);
      return false;
   }

   @Override
   public String toString() {
      final int type = this.type;
      switch (type) {
         // For type 22 the target is a JSONObject, so this returns its JSON text; every other type
         // falls back to Object's default.
         case 22: {
            return (String) ((JSONObject) this.target).toString();
         }
      }
      return super.toString();
   }
}
