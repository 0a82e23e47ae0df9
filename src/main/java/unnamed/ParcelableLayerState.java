/*
 * Layer settings with a stroke width, a corner radius, a color, an active flag and a ProxyState
 * model, which can be written to and restored from a Parcel. Both constructors run init for the
 * defaults; the Parcel constructor then overwrites four fields in the order writeToParcel writes
 * them, after the superclass part. The layer view is created lazily and held only by a weak
 * reference, and active follows the crop controller's tool mode through a sticky event
 * subscription.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.Subscribe;

public class ParcelableLayerState extends LayerBase implements EffectChain.Effect, Parcelable {

  public ParcelableLayerState() {
    super(LayerSettings.class);
    init();
  }

  /**
   * Reads must match the writeToParcel order: float, float, int, parcelable. active is not
   * parcelled and restarts as false.
   */
  public ParcelableLayerState(Parcel in) {
    super(in);
    init();
    strokeWidth = in.readFloat();
    cornerRadius = in.readFloat();
    color = in.readInt();
    model = in.readParcelable(ProxyState.class.getClassLoader());
  }

  public static final Parcelable.Creator<ParcelableLayerState> CREATOR
          = new Parcelable.Creator<ParcelableLayerState>() {
    public ParcelableLayerState createFromParcel(Parcel in) {
      return new ParcelableLayerState(in);
    }

    public ParcelableLayerState[] newArray(int size) {
      return new ParcelableLayerState[size];
    }
  };

  public float strokeWidth;
  public float cornerRadius;
  public boolean active;
  public int color;
  public ProxyState model;

  /**
   * Weak, so the view can be collected; getLayer then returns null and createLayer builds a new
   * view.
   */
  public WeakReference layerRef;

  @Override
  public void setEnabled(boolean enabled) {
    this.active = enabled;
  }

  @Override
  public boolean isParcelledByClass() {
    return true;
  }

  @Override
  public Class getLayerClass() {
    return LayerConfig.class;
  }

  /**
   * Reuses the layer while it is still reachable, and otherwise creates a ScriptCanvasView and
   * keeps it only weakly.
   */
  @Override
  public OverlayView createLayer(Context context) {
    OverlayView layer = getLayer();
    if (layer == null) {
      layer = new ScriptCanvasView(context, this);
      layerRef = new WeakReference(layer);
    }
    return layer;
  }

  @Override
  public OverlayView getLayer() {
    return (OverlayView) layerRef.get();
  }

  @Override
  public void init() {
    strokeWidth = 0.05f;
    cornerRadius = 0.5f;
    color = Color.TRANSPARENT;
    active = false;
    layerRef = new WeakReference(null);
    model = new ProxyState();
  }

  @Override
  public boolean isReady() {
    return active;
  }

  @Override
  public void onBind(StateHandler stateHandler) {
    super.onBind(stateHandler);
    EditorToolState toolState = (EditorToolState) stateHandler.getState(EditorToolState.class);

    // An unset color falls back to yellow.
    if (color == Color.TRANSPARENT) {
      OrientationMetadata metadata = DocScannerUtils2.defaultMetadata;
      color = Color.parseColor("#ffff00");
    }

    // Called after the color default is applied, so the saved initial state includes it.
    saveInitState();
  }

  /**
   * Drops the reference to the layer without touching the view itself.
   */
  @Override
  public void onDestroy() {
    layerRef = new WeakReference(null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The subscription is sticky, so the latest EnabledChangedEvent is also delivered on
   * registration; active is true only while the tool mode is BRUSH.
   */
  @Subscribe(sticky = true)
  public void onMassageEvent(EnabledChangedEvent event) {
    CropController cropController = getStateModel(CropController.class);
    active = cropController.toolMode == ToolMode.BRUSH;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeFloat(strokeWidth);
    dest.writeFloat(cornerRadius);
    dest.writeInt(color);
    dest.writeParcelable(model, flags);
  }
}
