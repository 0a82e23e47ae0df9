/*
 * One class serves several unrelated callbacks, and each one casts the shared target to the
 * activity it expects: errors when importing images to PDF, help-screen search, and PDF file
 * selection. Whoever creates an instance decides which callback it serves, so target must match
 * that callback's cast or a ClassCastException follows. The no-op onReady and onCancel let it also
 * stand where those hooks are required.
 */
package unnamed;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class MultiTypeDelegate implements ErrorListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

   public final int kind;
   /**
    * Holds the activity the callbacks act on, or a false AtomicBoolean when the object is built
    * from a kind alone.
    */
   public Object target;


   public void onReady() {
      // Does nothing: the legacy GalleryActivity's loader start is kept in MultiTypeDelegate.2.java,
      // and nothing opens that picker.
   }

   public void onCancel() {
   }

   @Override
   public void onError(Exception error) {
      // Once the activity is destroyed, no toast is shown and nothing is finished; otherwise the
      // text returned by ErrorLogger.log is shown as a long toast and the activity closes.
      ExternalIntentImageToPdf activity = (ExternalIntentImageToPdf) this.target;
      if (!activity.isDestroyed()) {
         Toast.makeText(activity, ErrorLogger.log(error), Toast.LENGTH_LONG).show();
         activity.finish();
      }
   }

   @Override
   public boolean onQueryTextChange(String query) {
      // A non-empty query narrows the help adapter; an empty one, as after the box is cleared,
      // reloads the full list through HelpActivity.updateList.
      if (!TextUtils.isEmpty(query)) {
         ((HelpActivity) this.target).adapter.filter(query);
      } else {
         HelpActivity.updateList((HelpActivity) this.target);
      }

      // Returning false leaves SearchView to carry out its default handling.
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      // Submit repeats the onQueryTextChange logic, so pressing search filters exactly as typing
      // does.
      if (!TextUtils.isEmpty(query)) {
         ((HelpActivity) this.target).adapter.filter(query);
      } else {
         HelpActivity.updateList((HelpActivity) this.target);
      }

      return false;
   }

   public void onFilesSelected(ArrayList files, boolean data) {
      ExternalIntentPdfViewer viewer = (ExternalIntentPdfViewer) this.target;
      // With an empty selection no PDF screen is started, but the viewer is still finished below,
      // so it simply closes.
      if (!files.isEmpty()) {
         PdfToolList toolData = new PdfToolList();
         // The selected files become the page list passed to AdvancePDFActivity in the
         // PDF_TOOL_LIST_DATA extra.
         toolData.fileList = AdvancePDFActivity.toPageList(files);
         ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", false);
         Intent intent = (new Intent(viewer, AdvancePDFActivity.class)).putExtra("PDF_TOOL_LIST_DATA", toolData);
         viewer.startActivity(intent);
      }

      viewer.finish();
   }

   /**
    * The flag argument is ignored, and target stays null until something assigns it.
    */
   public MultiTypeDelegate(int kind, boolean flag) {
      super();
      this.kind = kind;
   }

   public MultiTypeDelegate(int kind) {
      super();

      this.kind = kind;
      // The switch has only a default branch, so every kind gets a new AtomicBoolean set to false.
      switch (this.kind) {
         default:
            target = new AtomicBoolean(false);
      }
   }

   public MultiTypeDelegate(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
