package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.docscanner.R;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;

/**
 * The save or share choices of the PDF preview (AdvancePdfUiHelper keeps one instance for saving
 * and one for sharing, each reused between openings of its menu). It is also the options row of
 * the share/save bottom menu, bound by ShareFormatViewHolder, which writes the user's choices
 * straight back into these fields. CollectorFactory and PdfShareTask read them when exporting.
 */
public final class SaveOptions extends OptionMenuItem {
    /** The screen the options belong to (the PDF preview activity). */
    public final Context context;
    /** SAVE (the default) or SHARE; decides labels such as "share all" vs "save all". */
    public ACTION_TYPE actionType = ACTION_TYPE.SAVE;
    /** PDF (the default) or IMAGE. */
    public FileTypeEnum fileType = FileTypeEnum.PDF;
    /** Password protecting the exported PDF; null or empty means none. */
    public String password;
    /** The source document is already password protected. */
    public boolean encrypted;
    /** Export every open document, not just the current one (the "share all"/"save all" switch). */
    public boolean allDocuments;
    /** Put the exported files into one zip. */
    public boolean zip;
    /** Zip the files for a cloud upload; cleared once the upload stage has used it. */
    public boolean uploadAsZip;
    /** For image exports: render all pages into one long image. */
    public boolean combinePages;
    /** Steps the export applies, each counted once in the progress total. */
    public boolean watermark;
    public boolean resize;
    public boolean compress;
    /** The options cannot be changed (the document came in read-only). */
    public boolean locked;
    /** Saving as a new file is not offered. */
    public boolean newFileDisabled;
    /** Save back to the document's own path instead of asking for one. */
    public boolean keepPath;
    /** Copy the file even when it needs no processing. */
    public boolean forceCopy;
    /** A file the save should replace, or null. */
    public File targetFile;
    /** The picked source (a Uri or path) to import once the save is done, or null. */
    public Object source;
    /** The PDF/image toggle of the bound options row; set by ShareFormatViewHolder. */
    public MaterialButtonToggleGroup toggleGroup;
    /** Told after any option changes, so the open menu can refresh its texts. */
    public SuccessCallback onUpdate;
    /** Told when a save action of the menu should run. */
    public SuccessCallback onAction;

    public SaveOptions(Context context) {
        this.context = context;
    }

    /** Tells onUpdate, if set, that an option changed. */
    public void notifyChanged() {
        if (onUpdate != null) {
            onUpdate.success();
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        return new ShareFormatViewHolder(this, view);
    }

    @Override
    public int getType() {
        // Distinct from the other bottom menu rows.
        return 123431;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.share_format_view;
    }
}
