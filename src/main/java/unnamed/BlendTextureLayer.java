/*
 * Holds the settings for a blended texture overlay: texture settings, a blend mode, and an opacity
 * that defaults to 0.5. createLayer builds a TextureLayer view on first use, points it back at
 * these settings, and keeps only a weak reference to it, so a view that has been collected is
 * rebuilt on the next call. onDestroy drops the reference. The Parcel constructor and
 * writeToParcel must handle fields in the same order: the superclass data, the settings, the enum
 * ordinal, then opacity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.BlendTextureEnum;

import java.lang.ref.WeakReference;

public class BlendTextureLayer extends LayerBase implements EffectChain.Effect, Parcelable
{
  public static final Parcelable.Creator<BlendTextureLayer> CREATOR = new Parcelable.Creator() {
    public BlendTextureLayer createFromParcel(Parcel source) {
      return new BlendTextureLayer(source);
    }
    
    public BlendTextureLayer[] newArray(int size) {
      return new BlendTextureLayer[size];
    }
  };
  public TextureSettings textureSettings;
  public BlendTextureEnum blendTexture;
  public float opacity;
  public WeakReference<OverlayView> layerRef;
  
  public BlendTextureLayer() {
    super(BrushStateType.class);
    init();
  }
  
  public BlendTextureLayer(Parcel in) {
    super(in);
    
    // init runs first so that layerRef is an empty reference; the other three fields are then
    // replaced with the parcelled values.
    init();
    
    this.textureSettings = (TextureSettings)in.readParcelable(TextureSettings.class.getClassLoader());
    int tmpBlendTextureEnum = in.readInt();
    // -1 stands for a null mode, matching writeToParcel. Any other value indexes values() by
    // ordinal, so reordering the enum's constants changes how parcels written earlier are decoded.
    this.blendTexture = (tmpBlendTextureEnum == -1) ? null : BlendTextureEnum.values()[tmpBlendTextureEnum];
    this.opacity = in.readFloat();
  }
  
  @Override
  public final void init() {
    this.textureSettings = TextureSettings.DEFAULT;
    
    this.blendTexture = BlendTextureEnum.NORMAL;
    
    this.opacity = 0.5F;
    
    this.layerRef = new WeakReference((OverlayView)null);
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void setEnabled(boolean enabled) {}
  
  @Override
  public final boolean isReady() {
    return false;
  }
  
  @Override
  public final OverlayView getLayer() {
    return (OverlayView)this.layerRef.get();
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    
    dest.writeParcelable(this.textureSettings, flags);
    dest.writeInt((this.blendTexture == null) ? -1 : this.blendTexture.ordinal());
    dest.writeFloat(this.opacity);
  }
  
  @Override
  public final boolean isParcelledByClass() {
    return true;
  }
  
  @Override
  public final Class getLayerClass() {
    // The overlay has no tool screen in this editor (no tool lists one), as GlLayerHandle has none.
    return null;
  }
  
  @Override
  public final OverlayView createLayer(Context context) {
    OverlayView layer = getLayer();
    if (layer == null) {
      TextureLayer textureLayer = new TextureLayer(context);
      layer = textureLayer;
      // Four (u,v) pairs at the corners of the unit square: (0,0), (0,1), (1,0), (1,1). The
      // 8-float vertex arrays below hold four x,y pairs to match.
      textureLayer.textureCoordinates = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
      textureLayer.vertices = new float[8];
      textureLayer.transformedVertices = new float[8];
      textureLayer.transform = new ViewTransform();
      textureLayer.initialized = false;
      textureLayer.settings = this;
      textureLayer.setWillDrawUi(false);
      // Only a weak reference is kept, so this object does not keep the view alive.
      this.layerRef = new WeakReference(layer);
    } 
    
    return layer;
  }
  
  @Override
  public final void onDestroy() {
    this.layerRef = new WeakReference((OverlayView)null);
  }
  
  public final void setOpacity(float opacity) {
    // clamp to [0, 1]; NaN becomes 0
    if (opacity > 0.0F) {
      if (!(opacity < 1.0F)) {
        opacity = 1.0F;
      }
    } else {
      opacity = 0.0F;
    }
    this.opacity = opacity;
    
    // The event is posted on every call, even when the clamped value equals the old one.
    getEventBus().post(new OpacityChangedEvent());
  }
}
