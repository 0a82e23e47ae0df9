package unnamed;
import org.greenrobot.eventbus.EventBus;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.HelpActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.intents.ExternalIntentImageToPdf;
import com.cv.docscanner.intents.ExternalIntentPdfViewer;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.microsoft.graph.serializer.FallbackTypeAdapterFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Every callback this class implements casts target to the type it expects. Calling one whose type
 * does not match target throws ClassCastException. kind selects behaviour in the constructors,
 * onClick and toString.
 */
public final class MultiTypeDelegate implements com.mikepenz.fastadapter.listeners.OnClickListener, ErrorListener, androidx.appcompat.widget.SearchView.OnQueryTextListener, ViewStateListener {

   public final int kind;
   public Object target;

   public void onNameSaved(String name, String data) {
      PageListFragment fragment = (PageListFragment) this.target;
      // Renames the editor activity's current page and saves it. The refresh event lets other
      // listeners reload.
      PageInfo page = ((BatchEditorActivity) fragment.getActivity()).getEditorState().currentPage;
      page.name = name;
      PageRepository.save(page);
      Context context = fragment.context;
      int messageId = R.string.page_name_saved_successfully;
      Toast.makeText(context, ModuleAppConfig.instance.getString(messageId), Toast.LENGTH_SHORT).show();
      EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
   }

   public void onImported(ImportResult result) {
      ExternalIntentImageToPdf activity = (ExternalIntentImageToPdf) this.target;
      if (!activity.isDestroyed()) {
         ArrayList uris = result.uris;
         String message = result.getMessage();
         // Null or empty uris finish the activity with the result's message. Otherwise the message
         // is shown only when it is non-empty.
         if (uris != null && !uris.isEmpty()) {
            if (!TextUtils.isEmpty(message)) {
               Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }

            // PDF folders export directly. Otherwise only launch modes that open the editor start
            // the batch editor, and the rest finish without a message.
            if (ExportHelper.isPdf(activity.selectedFolder)) {
               PdfExportUtils.runPdfExportWithProgress(activity, uris, activity.selectedFolder);
            } else {
               if (ExternalIntentHelper.opensEditor(activity.launchMode)) {
                  try {
                     if (uris.isEmpty()) {
                        activity.showDecodeImageError(activity, null);
                        return;
                     }

                     BatchEditorData editorData = new BatchEditorData();
                     editorData.mUris = uris;
                     editorData.isCamera = false;
                     editorData.objCreatorName = "ExternalIntentImageToPdf";
                     FolderListItem folder = activity.selectedFolder;
                     if (folder != null) {
                        editorData.setFolderBean(folder);
                     }

                     BucketProperties bucket = activity.bucket;
                     if (bucket != null) {
                        editorData.setBucketDataModel(bucket);
                     }

                     BatchEditorStarter.start(activity, editorData, new IndexedAction(activity, 17));
                  } catch (Throwable e) {
                     ErrorLogger.log(e);
                     activity.showDecodeImageError(activity, null);
                  }
               } else {
                  activity.showDecodeImageError(activity, null);
               }
            }
         } else {
            activity.showDecodeImageError(activity, message);
         }
      }
   }

   public void dismissOptions() {
      // The listener is notified before the sheet is dismissed.
      OptionsSheet sheet = (OptionsSheet) this.target;
      OptionsSheetListener listener = sheet.listener;
      if (listener != null) {
         listener.onDismiss();
      }

      sheet.dismiss();
   }


   public void onReady() {
      // The legacy GalleryActivity's loader start is kept in MultiTypeDelegate.2.java: that picker left the
      // build (LEAD 04:06).
   }

   @Override
   public void onShow() {
      ImageActivity activity = (ImageActivity) this.target;
      activity.showControls();
      activity.controlsToggle.setShown(true);
   }

   public void onCancel() {
   }

   public void onDecoded(ScanResult data, Bitmap bitmap, Map map) {
      ((JsonStringBuilder) this.target).handleResult(data, bitmap, map, BitmapUtils.computeScale(bitmap));
   }

   @Override
   public void onError(Exception error) {
      ExternalIntentImageToPdf activity = (ExternalIntentImageToPdf) this.target;
      // Errors are shown and the activity finishes, unless it is already destroyed.
      if (!activity.isDestroyed()) {
         Toast.makeText(activity, ErrorLogger.log(error), Toast.LENGTH_LONG).show();
         activity.finish();
      }
   }

   @Override
   public boolean onQueryTextChange(String query) {
      if (!TextUtils.isEmpty(query)) {
         ((HelpActivity) this.target).adapter.filter(query);
      } else {
         HelpActivity.updateList((HelpActivity) this.target);
      }

      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      if (!TextUtils.isEmpty(query)) {
         ((HelpActivity) this.target).adapter.filter(query);
      } else {
         HelpActivity.updateList((HelpActivity) this.target);
      }

      return false;
   }

   public void onFilesSelected(ArrayList files, boolean data) {
      ExternalIntentPdfViewer viewer = (ExternalIntentPdfViewer) this.target;
      // An empty selection still finishes the viewer, with nothing opened.
      if (!files.isEmpty()) {
         PdfToolList toolData = new PdfToolList();
         toolData.fileList = AdvancePDFActivity.toPageList(files);
         ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", false);
         Intent intent = (new Intent(viewer, AdvancePDFActivity.class)).putExtra("PDF_TOOL_LIST_DATA", toolData);
         viewer.startActivity(intent);
      }

      viewer.finish();
   }

   @Override
   public void onHide() {
      ImageActivity activity = (ImageActivity) this.target;
      activity.hideControls();
      activity.controlsToggle.setShown(false);
   }

   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {

      int showAdjust;
      boolean moveMode;
      // Any nonzero kind handles brush options, and kind 0 handles navigation drawer items.
      if (kind != 0) {
         EnumOptionItem optionItem = (EnumOptionItem) item;
         // The brush tool panel (EDITOR: BrushOptionsComponentView; doodleView = its brushState).
         BrushOptionsComponentView controller = (BrushOptionsComponentView) target;
         BrushOptions option = (BrushOptions) optionItem.option;
         // Auto colour picking is cleared on every click, and only COLOR_PICKER sets it again.
         controller.brushState.autoPickColor = false;
         switch (option) {
            case ERASER_BRUSH:
               controller.brushState.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
               controller.adapter.notifyAdapterDataSetChanged();
               showAdjust = 0;
               moveMode = false;
               break;
            case ERASER:
               controller.brushState.setCurrentMode(DoodleBrushModeEnum.ERASE);
               showAdjust = 0;
               moveMode = false;
               break;
            case ADJUST:
               moveMode = false;
               showAdjust = 1;
               break;
            case MOVE:
               showAdjust = 0;
               moveMode = true;
               break;
            case COLOR_PICKER:
               controller.brushState.autoPickColor = true;
               Context context = controller.context;
               int messageId = R.string.two_finger_move_info;
               String message = ModuleAppConfig.instance.getString(messageId);
               TipDialogs.showOnce(context, message, R.drawable.ic_drag_blue_svg, 32, "finger_move_key", null);
               showAdjust = 0;
               moveMode = false;
               break;
            case COLOR:
               try {
                  ServiceLocator.showColorPicker(controller.brushState.getBrushColor(),
                          ((PESEditActivity) controller.context).getSupportFragmentManager(),
                          new BrushColorListener(controller));
               } catch (Exception e) {
                  ErrorLogger.log(e);
               }
               showAdjust = 0;
               moveMode = false;
               break;
            default:
               showAdjust = 0;
               moveMode = false;
               break;
         }

         // ADJUST toggles the panel: shown when hidden or not yet created, hidden when visible.
         // Every other option hides it.
         if (showAdjust != 0) {
            // ADJUST opens the panel's size slider; every other option closes it.
            controller.presenter.showSizeDialog();
         } else {
            controller.presenter.release();
         }

         // Move mode is on only for MOVE. The view is re-rendered after every option.
         controller.brushState.setMoveMode(moveMode);
         controller.brushState.renderChanges();
         return true;

      } else {
         NavItem navItem = (NavItem) item;
         NavDrawerController drawer = (NavDrawerController) target;

         // Null items, and items flagged resetsSelection, clear the selection and set
         // selectedPosition to -1.
         if (navItem == null || !(navItem instanceof NavItem) || navItem.resetsSelection) {
            drawer.clearSelection();
            drawer.selectedPosition = -1;
         }

         if (navItem instanceof NavItem && navItem.getClickHandler() != null) {
            ((NavClickHandler) navItem.getClickHandler()).onNavItemClick(view, navItem);
         }

         NavItemListener listener = drawer.itemClickListener;
         if (listener != null) {
            listener.onItemClick(view, navItem);
         }

         // Items with sub-items keep the drawer open and return true. All others close it and
         // return false.
         if (navItem != null && navItem.subItems != null) {
            return true;
         } else {
            drawer.closeDrawer();
         }
      }

      return false;
   }

   public MultiTypeDelegate(int kind, boolean flag) {
      super();
      this.kind = kind;
   }

   public MultiTypeDelegate(int kind) {
      super();

      this.kind = kind;
      switch (this.kind) {
         default:
            // All other kinds get a fresh AtomicBoolean starting at false.
            target = new AtomicBoolean(false);
      }
   }

   public MultiTypeDelegate(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
