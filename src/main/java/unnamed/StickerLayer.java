package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;

import java.lang.ref.WeakReference;

/**
 * An image sticker on the page (a shape, stamp, photo or signature): one effect of the EffectChain,
 * drawn by a StickerRenderer. Its place is kept relative to the image rect (see StickerPlacement):
 * centre as fractions of the rect, size as a fraction of the rect's shorter side. The sticker
 * panel's settings (opacity, darken, tint colour, shadow, blend mode) live here too.
 */
public class StickerLayer extends LayerBase implements StickerEditor, Parcelable {

    public StickerConfigInterface stickerConfig;
    public float rotation;
    public double anchorX, anchorY, scale;
    public boolean flipped;
    /** Set once the renderer has placed the sticker at the visible centre. */
    public boolean positioned;
    /** The sticker is selected: the renderer takes its touches and draws its handles. */
    public boolean editing;
    public float aspectRatio;

    public int opacity;
    public float darken;
    public int color;
    public float shadow;
    public float blendingAlpha;
    public ImageBlendModesEnum blendMode;
    public StickerOpenMode openMode;

    public WeakReference<OverlayView> layerRef;

    public StickerLayer(StickerModel model) {
        super(InitialSetupCallback.class);
        init();
        this.stickerConfig = model;
    }

    public StickerLayer(Parcel in) {
        super(in);
        init();
        rotation = in.readFloat();
        anchorX = in.readDouble();
        anchorY = in.readDouble();
        scale = in.readDouble();
        flipped = in.readByte() != 0;
        positioned = in.readByte() != 0;
        stickerConfig = in.readParcelable(StickerConfigInterface.class.getClassLoader());
        opacity = in.readInt();
        darken = in.readFloat();
        color = in.readInt();
        shadow = in.readFloat();
        blendingAlpha = in.readFloat();
        int mode = in.readInt();
        blendMode = mode == -1 ? null : ImageBlendModesEnum.values()[mode];
    }

    @Override
    public void init() {
        this.rotation = 0f;
        this.anchorX = 0.5;
        this.anchorY = 0.5;
        this.scale = 0.05f;
        this.flipped = false;
        this.positioned = false;
        this.editing = false;
        this.opacity = 255;
        this.darken = 0f;
        this.color = 0;
        this.shadow = 0f;
        this.blendingAlpha = 1f;
        this.blendMode = ImageBlendModesEnum.NONE;
        this.layerRef = new WeakReference<>(null);
    }

    /** Redraws the sticker bitmap with the current settings. */
    public final void applyChanges() {
        if (getLayer() != null) {
            ((StickerRenderer) getLayer()).requestReload();
        }
    }

    /**
     * Called after the first placement on a flipped crop: like a text layer (TextRenderer), the new
     * sticker is mirrored once so it reads right on the page.
     */
    public final void applyCropState() {
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((LayerView) getLayer()).scheduleUpdate();
        }
    }

    @Override
    public OverlayView createLayer(Context context) {
        OverlayView layer = getLayer();
        if (layer == null) {
            layer = new StickerRenderer(context, this);
            this.layerRef = new WeakReference<>(layer);
        }
        return layer;
    }

    @Override
    public OverlayView getLayer() {
        return layerRef.get();
    }

    @Override
    public Class getLayerClass() {
        return StickerComponentItem.class;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.editing = enabled;
        if (getLayer() != null) {
            ((LayerView) getLayer()).scheduleUpdate();
        }
    }

    @Override
    public boolean isReady() {
        return editing;
    }

    @Override
    public boolean isParcelledByClass() {
        return false;
    }

    @Override
    public void onDestroy() {
        this.layerRef = new WeakReference<>(null);
    }

    @Override
    public StickerEditor withAlpha(float alpha) {
        this.opacity = Math.round(alpha * 255f);
        applyChanges();
        return this;
    }

    @Override
    public StickerConfigInterface getStickerConfig() {
        return stickerConfig;
    }

    /** Turns the sticker half round and mirrors it (a vertical flip). */
    @Override
    public StickerEditor flipVertical() {
        this.rotation = (this.rotation + 180) % 360;
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((LayerView) getLayer()).scheduleUpdate();
        }
        return this;
    }

    /** Mirrors the sticker (a horizontal flip). */
    @Override
    public StickerEditor flipHorizontal() {
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((LayerView) getLayer()).scheduleUpdate();
        }
        return this;
    }

    @Override
    public StickerEditor withTextModel(TextDrawModel textModel) {
        return this;
    }

    public static final Creator<StickerLayer> CREATOR = new Creator<StickerLayer>() {
        @Override
        public StickerLayer createFromParcel(Parcel in) {
            return new StickerLayer(in);
        }

        @Override
        public StickerLayer[] newArray(int size) {
            return new StickerLayer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(rotation);
        dest.writeDouble(anchorX);
        dest.writeDouble(anchorY);
        dest.writeDouble(scale);
        dest.writeByte(flipped ? (byte) 1 : (byte) 0);
        dest.writeByte(positioned ? (byte) 1 : (byte) 0);
        dest.writeParcelable(stickerConfig, flags);
        dest.writeInt(opacity);
        dest.writeFloat(darken);
        dest.writeInt(color);
        dest.writeFloat(shadow);
        dest.writeFloat(blendingAlpha);
        dest.writeInt(blendMode == null ? -1 : blendMode.ordinal());
    }
}
