/*
 * Models one selectable color-filter option as a list row, taking its filter config from the
 * chosen option when built. It also writes a JPEG thumbnail of a bitmap to a per-option file in a
 * doc_thumb cache folder. Parceling keeps only the option's identity, and selection always comes
 * back false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.io.FileOutputStream;

public class ColorModelItem extends AbstractItem implements Parcelable{

    public static final Object lock = new Object();
    public boolean selected = false;
    public ColorOptionEnum colorOption;
    public AbstractDocFilterConfig docFilterConfig;
    /** Set on filters added in a recent release, which the list marks as new. */
    public boolean newAdded;

    public ColorModelItem(ColorOptionEnum colorOption) {
        this.colorOption = colorOption;
        // The filter config is read once from the option here, so changing colorOption later does
        // not refresh it.
        docFilterConfig = colorOption.getDocFilterConfig();
    }

    @Override
    public final int getType() {
        return R.id.reletive_color_model;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.color_models_models;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        return new ColorModelViewHolder(this, v);
    }

    /**
     * Returns with nothing written if no target file can be resolved. Any exception is logged, not
     * thrown, and the stream is closed in finally whether or not compression worked.
     */
    public static void saveThumbnail(Bitmap mThumbnail, ColorModelItem colorModelItem) {
        File file = getThumbnailFile(colorModelItem);

        if (file == null) {
            return;
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            mThumbnail.compress(Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), os);
            os.flush();

        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(os);
        }
    }

    public static File getThumbnailFile(ColorModelItem colorModelItem) {
        try {

            // Only the last path segment is used, so an image path ending in page.jpg and an
            // option named A give the file A_page.jpg.
            String fileName = new File(BitmapUtils.imagePath).getName();

            File fd = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance));
            File saveD = new File(fd, "doc_thumb");
            // mkdir creates only this one level and its result is not checked, so a missing cache
            // parent surfaces later as an exception from saveThumbnail.
            if (!saveD.exists()) {
                saveD.mkdir();
            }
            // colorOption must be non-null here; a null option throws, which is logged and makes
            // the method return null.
            return new File(saveD, colorModelItem.colorOption.name() + "_" + fileName);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, and -1 stands for a null option.
        dest.writeInt(this.colorOption == null ? -1 : this.colorOption.ordinal());
    }

    public ColorModelItem() {
    }

    public static final Creator<ColorModelItem> CREATOR = new Creator<ColorModelItem>() {
        @Override
        public ColorModelItem createFromParcel(Parcel source) {
            ColorModelItem mColorModel = new ColorModelItem();
            mColorModel.selected = false;
            int tmpColorOption = source.readInt();
            // The ordinal indexes values(), so reordering the enum's constants changes which
            // option a parcel restores.
            mColorModel.colorOption = tmpColorOption == -1 ? null : ColorOptionEnum.values()[tmpColorOption];
            return mColorModel;
        }

        @Override
        public ColorModelItem[] newArray(int size) {
            return new ColorModelItem[size];
        }
    };
}
