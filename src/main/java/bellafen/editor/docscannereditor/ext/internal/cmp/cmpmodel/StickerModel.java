/*
 * Models one sticker in a list, drawn either from a drawable resource or from a file, with a mode
 * telling which options it offers. writeToParcel and the Parcel constructor share one field order
 * for saving and restoring. The nested view holder draws the image into a row.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel;

import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.util.List;

import bellafen.editor.R;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;

/**
 * The element which will be shown inside the sticker pack
 */
public class StickerModel extends com.mikepenz.fastadapter.s.a<StickerModel, StickerModel.StickerViewHolder> implements StickerConfigInterface {

    /**
     * Stored in a parcel by ordinal, so reordering these constants changes what earlier parcels
     * decode to.
     */
    public enum OPTION_MODE {
        NON_OPTIONS, INK_STICKER, TINT_STICKER, ADJUSTMENT_OPTIONS
    }


    int xPosition;
    int resId;
    ImgInputSrc imageSource;
    OPTION_MODE optionMode;
    /**
     * Neither flag is parcelled or used in equals or hashCode, so a restored copy starts with both
     * true.
     */
    public boolean enabled = true;
    public boolean visible = true;
    /**
     * Leaves resId at 0 and imageSource null; only the option mode is set.
     */
    public StickerModel() {
        this.optionMode = OPTION_MODE.NON_OPTIONS;
    }

    /**
     * The image source is built from the same resource id, so getImageSource also works for
     * resource stickers.
     */
    public StickerModel(int pos, int bitmapResId, OPTION_MODE optionMode) {
        this.resId = bitmapResId;
        this.xPosition = pos;
        this.imageSource = ImgInputSrc.ofResource(bitmapResId);
        this.optionMode = optionMode;
    }

    /**
     * A file-backed sticker leaves resId at 0; bindView shows it from its image source.
     */
    public StickerModel(File file) {
        imageSource = ImgInputSrc.ofFile(file);
        optionMode = OPTION_MODE.NON_OPTIONS;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A stored -1 restores a null optionMode; any
     * other value indexes OPTION_MODE.values().
     */
    protected StickerModel(Parcel in) {
        xPosition = in.readInt();
        resId = in.readInt();
        imageSource = in.readParcelable(ImgInputSrc.class.getClassLoader());
        int tmpOptionMode = in.readInt();
        optionMode = tmpOptionMode == -1 ? null : OPTION_MODE.values()[tmpOptionMode];
    }


    @Override
    public int getType() {
        return R.id.contentHolder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_item_sticker;
    }


    @Override
    public StickerViewHolder getViewHolder(View v) {
        return new StickerViewHolder(v);
    }

    public ImgInputSrc getImageSource() {
        return imageSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(xPosition);
        dest.writeInt(resId);
        dest.writeParcelable(imageSource, flags);
        // For example, TINT_STICKER is written as 2 and a null mode as -1.
        dest.writeInt(optionMode == null ? -1 : optionMode.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR; it rebuilds each model
     * through the Parcel constructor.
     */
    public static final Creator<StickerModel> CREATOR = new Creator<StickerModel>() {
        @Override
        public StickerModel createFromParcel(Parcel in) {
            return new StickerModel(in);
        }

        @Override
        public StickerModel[] newArray(int size) {
            return new StickerModel[size];
        }
    };


    protected static class StickerViewHolder extends com.mikepenz.fastadapter.b.f_2<StickerModel> {


        ImageView imageView;
        TextView labelView;

        public StickerViewHolder(View v) {
            super(v);
            labelView = (TextView) v.findViewById(R.id.label);
            imageView = (ImageView) v.findViewById(R.id.image);
        }

        /**
         * Runs on every bind, so a file sticker is decoded again through loadBitmap(256, 256) each
         * time.
         */
        @Override
        public void bindView(StickerModel item, List<Object> payloads) {
            labelView.setVisibility(View.GONE);

            // Resource stickers load from resId, file stickers (resId 0) from their image source.
            imageView.setImageDrawable(item.resId != 0
                    ? AppCompatResources.getDrawable(imageView.getContext(), item.resId)
                    : new BitmapDrawable(imageView.getResources(), item.imageSource.loadBitmap(256, 256)));


        }

        /**
         * Only the label text is cleared; the image drawable stays until the next bind replaces
         * it.
         */
        @Override
        public void unbindView(StickerModel item) {
            labelView.setText(null);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Requires the exact class, so a subclass instance never equals a StickerModel.
        if (o == null || StickerModel.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        StickerModel that = (StickerModel) o;

        if (xPosition != that.xPosition) return false;
        if (resId != that.resId) return false;
        if (imageSource != null ? !imageSource.equals(that.imageSource) : that.imageSource != null)
            return false;
        return optionMode == that.optionMode;
    }


    /**
     * Combines the same fields as equals, so equal models produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + xPosition;
        result = 31 * result + resId;
        result = 31 * result + (imageSource != null ? imageSource.hashCode() : 0);
        result = 31 * result + (optionMode != null ? optionMode.hashCode() : 0);
        return result;
    }

}
