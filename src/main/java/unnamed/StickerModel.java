/*
 * Parcelable state of one sticker on an edited image: position, scale, rotation, flip, opacity,
 * lock and visibility, plus a config that decides whether a text or image layer class is reported.
 * The view layer is held only weakly and created on demand, and setters that change appearance
 * push the change to that layer when it still exists. Parcel reading and writing must use the same
 * field order, since values are read back positionally.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;

import java.lang.ref.WeakReference;

public class StickerModel extends ModelBase implements Stickerable, Parcelable {
    //configuration
    public float rotation;
    public double centerX;
    public double centerY;
    public double scale;
    public boolean flipped;

    public double opacity;
    //sticker config
    public StickerConfigInterface config;

    public LayerModel model;

    /**
     * Weak, so the model does not keep its view alive; once the view is collected getLayer returns
     * null and setters skip the refresh.
     */
    public WeakReference<OverlayView> layerRef;

    public int layerWidth;
    public int layerHeight;

    public boolean locked;
    public boolean visible;

    public StickerModel(TextDrawModel textDrawModel) {
        // init runs after the base constructor and sets defaults but not config, so the text
        // config is assigned last.
        super(BaseStickerLayer.class);
        init();
        config = textDrawModel;
    }


    public StickerModel(Parcel in) {
        super(in);
        // Defaults are applied first, and each field below is then overwritten in exactly the
        // order writeToParcel writes them; the weak layer reference is not parceled and stays
        // empty.
        init();
        rotation = in.readFloat();
        centerX = in.readDouble();
        centerY = in.readDouble();
        scale = in.readDouble();
        opacity = in.readDouble();
        flipped = in.readByte() != 0;
        config = in.readParcelable(StickerConfigInterface.class.getClassLoader());
        model = in.readParcelable(LayerModel.class.getClassLoader());
        layerWidth = in.readInt();
        layerHeight = in.readInt();
        locked = in.readByte() != 0;
        visible = in.readByte() != 0;
    }



    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setLocked(boolean z) {
        this.locked = z;
        if (getLayer() != null) {
            ((StickerLayer) getLayer()).refresh();
        }
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void init() {
        this.rotation = 0.0f;
        this.centerX = 0.5d;
        this.centerY = 0.5d;
        // The float literal widens to a double, so scale starts near 0.05 rather than exactly
        // 0.05.
        this.scale = 0.05f;
        this.opacity = -1.0d;
        this.flipped = false;
        this.model = null;
        this.layerWidth = 0;
        this.layerHeight = 0;
        this.locked = false;
        this.visible = false;
        this.layerRef = new WeakReference<>(null);
    }

    @Override
    public StickerConfigInterface getConfig() {
        return this.config;
    }

    @Override
    public Stickerable setConfig(TextDrawModel textDrawModel) {
        this.config = textDrawModel;
        if (getLayer() != null) {
            ((StickerLayer) getLayer()).updateConfig();
        }
        return this;
    }

    @Override
    public Stickerable setRotation(float f) {
        this.rotation = f;
        if (getLayer() != null) {
            ((StickerLayer) getLayer()).refresh();
        }
        return this;
    }

    @Override
    public Stickerable flip() {
        // Turns the sticker half a turn and toggles the flip flag; 270 becomes 450 % 360 = 90,
        // while -270 becomes -90 because Java's % keeps the sign of the dividend.
        this.rotation = (this.rotation + 180.0f) % 360.0f;
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((StickerLayer) getLayer()).refresh();
        }
        return this;
    }

    @Override
    public Stickerable mirror() {
        // Unlike flip, only toggles the flag and leaves rotation unchanged.
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((StickerLayer) getLayer()).refresh();
        }
        return this;
    }

    @Override
    public OverlayView getLayer() {
        return layerRef.get();
    }

    @Override
    public Class getLayerClass() {
        // Any config that is not a TextDrawModel, including null, reports the image layer class.
        if (this.config instanceof TextDrawModel) {
            return TextStickerLayer.class;
        }
        return ImageStickerLayer.class;
    }

    /**
     * Returns the existing layer, creating it on first use.
     */
    @Override
    public OverlayView createLayer(Context context) {
        // Because the reference is weak, a collected layer is rebuilt here and the new one
        // replaces the reference.
        OverlayView layer = getLayer();
        if (layer == null) {
            layer = new StickerLayer(context, this);
            layerRef = new WeakReference<>(layer);
        }
        return layer;

    }

    @Override
    public void onDestroy() {
        // Drops the layer reference so getLayer returns null and the next createLayer builds a new
        // layer.
        layerRef = new WeakReference<>(null);
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(rotation);
        parcel.writeDouble(centerX);
        parcel.writeDouble(centerY);
        parcel.writeDouble(scale);
        parcel.writeDouble(opacity);
        parcel.writeByte(flipped ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(config, flags);
        parcel.writeParcelable(model, flags);
        parcel.writeInt(layerWidth);
        parcel.writeInt(layerHeight);
        parcel.writeByte(locked ? (byte) 1 : (byte) 0);
        parcel.writeByte(visible ? (byte) 1 : (byte) 0);
    }

}
