/*
 * Holds one sticker entry: either a bundled picture identified by two indices, or a picture from a
 * file, plus flags for which panel options it offers. The same object serves as a FastAdapter list
 * item that inflates pes_item_sticker and binds a label and an image view. It is also a
 * Parcelable, whose write order in writeToParcel and read order in CREATOR have to stay in step.
 * Equality and hashing use the base item plus both indices, the image source and the option mode.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;

import unnamed.DocScannerUtils2;
import unnamed.ItemViewHolder4;

/**
 * <p>
 * POJO holding information of an imported sticker
 */

public class StickerModel extends AbstractItem implements StickerConfigInterface {

    public int stickerIndex;

    public boolean enabled = true;

    public boolean visible = true;
    /**
     * Handed to ImgInputSrc by the index constructor to build imageSource.
     */
    public int sourceIndex;

    public ImgInputSrc imageSource;
    /**
     * Set only by the file constructor when the path contains "pr_sticker". It is not parceled.
     */
    public boolean prSticker = false;

    /**
     * Becomes null after unparceling when null was written as -1.
     */
    public OPTION_MODE optionMode;

    /** The sticker may be changed (false for a picture placed as part of the page). */
    public boolean editable = true;

    /** The sticker may be deleted. */
    public boolean removable = true;

    /** The picture is one of the bundled stickers, not a file. */
    public boolean fromAssets = true;

    /** The panel offers ADD (another picture) for stickers made from a picked file. */
    public boolean addEnabled;

    /** The panel offers COLOR for ink and tint stickers. */
    public boolean colorEnabled;


    /**
     * colorEnabled is derived from the mode: INK_STICKER and TINT_STICKER give true, while
     * NON_OPTIONS and ADJUSTMENT_OPTIONS give false. addEnabled stays false and fromAssets stays
     * true.
     */
    public StickerModel(int stickerIndex, int sourceIndex, OPTION_MODE optionMode) {
        this.sourceIndex = sourceIndex;
        this.stickerIndex = stickerIndex;
        this.imageSource = new ImgInputSrc(sourceIndex);
        this.optionMode = optionMode;
        this.colorEnabled = optionMode == OPTION_MODE.INK_STICKER || optionMode == OPTION_MODE.TINT_STICKER;
    }

    /**
     * Builds a file-backed sticker with a file Uri source, mode NON_OPTIONS, ADD offered and
     * fromAssets false. stickerIndex and sourceIndex stay 0. For example, a path
     * ".../pr_sticker/a.png" also sets prSticker.
     */
    public StickerModel(File mFile) {
        imageSource = new ImgInputSrc(Uri.fromFile(mFile));
        this.optionMode = OPTION_MODE.NON_OPTIONS;
        this.addEnabled = true;
        this.fromAssets = false;
        if (com.cv.bellafen.common.helper.CommonUtils.containsText(mFile.getPath(), "pr_sticker")) {
            prSticker = true;
        }

    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_item_sticker;
    }

    /**
     * The content view id doubles as the item's type id for the adapter.
     */
    @Override
    public final int getType() {
        return R.id.contentHolder;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // The holder's label and icon are filled from R.id.label and R.id.image, matching the
        // inflated layout.
        ItemViewHolder4 holder = new ItemViewHolder4(v, 14, false);
        holder.label = v.findViewById(R.id.label);
        holder.icon = v.findViewById(R.id.image);
        return holder;
    }

    /**
     * The write order must match CREATOR's read order exactly. The two indices, the image source,
     * the option mode and the fromAssets, addEnabled, colorEnabled, editable and removable flags are
     * written, so enabled, visible and prSticker come back as true, true and false after unparceling.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stickerIndex);
        dest.writeInt(this.sourceIndex);
        dest.writeParcelable(this.imageSource, flags);
        // Null is written as -1 so it can be restored as null; otherwise the ordinal is written.
        // Reordering OPTION_MODE constants therefore changes what existing parcels decode to.
        dest.writeInt(this.optionMode == null ? -1 : this.optionMode.ordinal());
        dest.writeByte(this.fromAssets ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.colorEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removable ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<StickerModel> CREATOR = new Parcelable.Creator<StickerModel>() {
        @Override
        public StickerModel createFromParcel(Parcel source) {
            // The no-argument constructor runs the field initializers; every parceled field is
            // then overwritten in write order.
            StickerModel model = new StickerModel();
            model.stickerIndex = source.readInt();
            model.sourceIndex = source.readInt();
            model.imageSource = source.readParcelable(ImgInputSrc.class.getClassLoader());
            int tmpOptionMode = source.readInt();
            // An ordinal outside OPTION_MODE.values() throws ArrayIndexOutOfBoundsException here.
            model.optionMode = tmpOptionMode == -1 ? null : OPTION_MODE.values()[tmpOptionMode];
            model.fromAssets = source.readByte() != 0;
            model.addEnabled = source.readByte() != 0;
            model.colorEnabled = source.readByte() != 0;
            model.editable = source.readByte() != 0;
            model.removable = source.readByte() != 0;
            return model;
        }

        @Override
        public StickerModel[] newArray(int size) {
            return new StickerModel[size];
        }
    };

    public StickerModel() {
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Checks the exact runtime class, then AbstractItem's equality, then both indices, the image
     * source (null-aware) and the mode. The boolean flags are ignored, so models that differ only
     * in editable or prSticker are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        if (!super.equals(obj))
            return false;
        StickerModel that = (StickerModel) obj;

        if (this.stickerIndex != that.stickerIndex)
            return false;
        if (this.sourceIndex != that.sourceIndex)
            return false;
        if (this.imageSource != null ? !this.imageSource.equals(that.imageSource) : that.imageSource != null)
            return false;
        return !(this.optionMode != that.optionMode);

    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields as equals into the base hash, using 31 as the multiplier, so
        // equal models hash alike.
        int result = super.hashCode();
        result = result * 31 + this.stickerIndex;
        result = result * 31 + this.sourceIndex;
        result = result * 31 + (this.imageSource != null ? this.imageSource.hashCode() : 0);
        result = result * 31 + (this.optionMode != null ? this.optionMode.hashCode() : 0);
        return result;
    }

    public enum OPTION_MODE {
        NON_OPTIONS,
        INK_STICKER,
        TINT_STICKER,
        ADJUSTMENT_OPTIONS,

    }
}
