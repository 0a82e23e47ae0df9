/*
 * Parcelable layer model for a text or watermark sticker, holding its rotation, anchor, scale,
 * flip, lock and hidden state plus the draw config. The view is built lazily by createLayer as a
 * TextRenderer and held only through a weak reference. Each state change asks that view to refresh
 * when it still exists. Fields go to and come from a Parcel in one fixed order, after the base
 * class's own data.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;

import java.lang.ref.WeakReference;

public class TextSticker extends LayerBase implements StickerEditor, Parcelable {

    public float rotation;
    public double anchorX, anchorY, scale, cornerRadius;
    public boolean flipped;
    public StickerConfigInterface config;

    public StickerAttachment attachedModel;
    public int layerIndex;
    public int alignment;
    public boolean locked;
    public boolean hidden;

    /**
     * Weak, so this reference does not keep the view alive; get() can return null once the view is
     * collected, and createLayer then builds a new one.
     */
    public WeakReference layerRef;

    /**
     * Starts from the init defaults, then takes the given text model as config.
     */
    public TextSticker(TextDrawModel stickerConfigInterface) {
        super(InitialSetupCallback.class);
        init();
        this.config = stickerConfigInterface;
    }

    @Override
    public void init() {
        // Defaults: no rotation, anchor 0.5/0.5, scale 0.05, cornerRadius -1, unflipped, unlocked,
        // not hidden, no attachment and no view.
        this.rotation = 0.0f;
        this.anchorX = 0.5;
        this.anchorY = 0.5;
        this.scale = 0.05f;
        this.cornerRadius = -1;
        this.flipped = false;
        this.attachedModel = null;
        this.layerIndex = 0;
        this.alignment = 0;
        this.locked = false;
        this.hidden = false;
        this.layerRef = new WeakReference<>(null);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super's data, so a
     * change on one side must be mirrored on the other; init runs first because the view reference
     * is not parcelled.
     */
    public TextSticker(Parcel in) {
        super(in);
        init();
        rotation = in.readFloat();
        anchorX = in.readDouble();
        anchorY = in.readDouble();
        scale = in.readDouble();
        cornerRadius = in.readDouble();
        flipped = in.readByte() != 0;
        config = in.readParcelable(StickerConfigInterface.class.getClassLoader());
        attachedModel = in.readParcelable(StickerAttachment.class.getClassLoader());
        layerIndex = in.readInt();
        alignment = in.readInt();
        locked = in.readByte() != 0;
        hidden = in.readByte() != 0;
    }

    @Override
    public boolean isParcelledByClass() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped; the sticker's state stays, so createLayer can
        // rebuild the view.
        this.layerRef = new WeakReference<>(null);
    }

    @Override
    public StickerEditor withAlpha(float alpha) {
        this.rotation = alpha;
        if (getLayer() != null) {
            ((TextRenderer) getLayer()).refreshText();
        }
        return this;
    }

    @Override
    public StickerEditor withTextModel(TextDrawModel model) {
        this.config = model;
        // The refresh casts to TextRenderer, the type createLayer builds.
        if (getLayer() != null) {
            ((TextRenderer) getLayer()).refreshText();
        }
        return this;
    }

    @Override
    public OverlayView createLayer(Context context) {
        // Reuses the live view when there is one, so repeated calls return the same renderer.
        OverlayView res = getLayer();
        if (res == null) {
            res = new TextRenderer(context, this);
            this.layerRef = new WeakReference<>(res);
        }
        return res;
    }

    @Override
    public OverlayView getLayer() {
        return (OverlayView) layerRef.get();
    }

    @Override
    public StickerConfigInterface getStickerConfig() {
        return config;
    }

    /**
     * The screen the editor shows while this layer is selected: the watermark's or the text's
     * panel; every other config falls back to the generic sticker renderer.
     */
    @Override
    public Class getLayerClass() {
        if (config instanceof TextDrawModel)
            return ((TextDrawModel) config).isWaterMark() ? WatermarkComponent.class : com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent.class;
        else
            return StickerRenderer.class;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.locked = enabled;
        if (getLayer() != null) {
            ((TextRenderer) getLayer()).refreshText();
        }
    }

    @Override
    public boolean isReady() {
        return locked;
    }

    @Override
    public StickerEditor flipVertical() {
        // A vertical flip is a horizontal flip plus a half turn: rotation 270 becomes (270 + 180)
        // % 360 = 90 and flipped toggles.
        this.rotation = (this.rotation + 180) % 360;
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((TextRenderer) getLayer()).refreshText();
        }
        return this;
    }

    @Override
    public StickerEditor flipHorizontal() {
        this.flipped = !this.flipped;
        if (getLayer() != null) {
            ((TextRenderer) getLayer()).refreshText();
        }
        return this;
    }

    public static final Creator<TextSticker> CREATOR = new Creator<TextSticker>() {
        @Override
        public TextSticker createFromParcel(Parcel in) {
            return new TextSticker(in);
        }

        @Override
        public TextSticker[] newArray(int size) {
            return new TextSticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, matching the super(in) call that the parcel constructor
        // makes before reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.rotation);
        dest.writeDouble(this.anchorX);
        dest.writeDouble(this.anchorY);
        dest.writeDouble(this.scale);
        dest.writeDouble(this.cornerRadius);
        dest.writeByte(this.flipped ? (byte) 1 : (byte) 0);
        dest.writeParcelable(config, flags);
        dest.writeParcelable(attachedModel, flags);
        dest.writeInt(this.layerIndex);
        dest.writeInt(this.alignment);
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }
}
