package unnamed;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Choices of the page viewer's menu dialogs (ImageListMenuHandler).
 * Kind 2, the share/save chooser: row 0 is the page on screen, row 1 every page of the list
 * (second: the PDFOperation, third: the pages as BatchItems); the compressed-PDF screen opens with
 * them, as the one-page case does. Kind 3, the rename choice's OK (second: the "document" radio,
 * third: the "page" radio): a name prompt prefilled with the current name renames the document or
 * the page on screen, as the batch list's own rename does.
 */
public final class MenuChoiceListener implements DialogInterface.OnClickListener {
    public final ImageListMenuHandler handler;
    public final Object second;
    public final Object third;
    public final int kind;

    public MenuChoiceListener(ImageListMenuHandler handler, Object second, Object third, int kind) {
        this.handler = handler;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BatchEditorActivity activity = handler.activity;
        if (kind == 2) {
            PDFJpegOpenModel model = new PDFJpegOpenModel(activity).setPdfOperation((PDFOperation) second);
            if (which == 0) {
                model.setFileDataModels(activity.getCurrentItemData().fileDataModel).setSingleFile(true);
            } else {
                ArrayList<FileDataModel> pages = new ArrayList<>();
                for (Object item : (ArrayList) third) {
                    pages.add(((BatchItem) item).fileDataModel);
                }
                model.setFileDataModels(pages);
            }
            ImageSettings.startCompressedPdfActivity(model);
            return;
        }
        FileDataModel page = activity.getCurrentItemData().fileDataModel;
        if (((RadioButton) second).isChecked()) {
            FolderListItem document = CVDatabaseHandler.getInstance().getFolder(page.folderId);
            if (document == null) {
                return;
            }
            SaveDialogHelper.showRenameDialog(document, activity, activity.getString(R.string.rename), false, null);
        } else if (((RadioButton) third).isChecked()) {
            SaveDialogHelper.promptText(activity, activity.getString(R.string.rename), page.getFileName(activity), false, name -> {
                if (android.text.TextUtils.isEmpty(name)) {
                    return;
                }
                page.name = name;
                CVDatabaseHandler.getInstance().updateImageName(page);
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.page_name_saved_successfully), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
            });
        }
    }
}
