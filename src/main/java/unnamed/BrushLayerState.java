/*
 * Brush effect state that creates its drawing layer and holds it weakly, fixes brush defaults, and
 * tracks whether the doodle brush tool is active. init sets the starting brush values and an empty
 * layer reference. onBind normalises out-of-range values and saves them as the initial state. A
 * sticky event keeps enabled in step with the crop controller's tool mode, and isReady reports
 * that flag. getLayerClass names DoodleStateItem, which ScreenStackController matches against tool
 * classes to pick the screen for this effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.R;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.Subscribe;

public class BrushLayerState extends BrushState implements EffectChain.Effect, Parcelable {

    public boolean enabled;
    public WeakReference<OverlayView> layerRef;

    public BrushLayerState() {
        super(BrushStateType.class);
        init();
    }

    public BrushLayerState(Parcel in) {
        super(in);
    }

    public static final Creator<BrushLayerState> CREATOR =
            new Creator<BrushLayerState>() {
                @Override
                public BrushLayerState createFromParcel(Parcel source) {
                    return new BrushLayerState(source);
                }

                @Override
                public BrushLayerState[] newArray(int size) {
                    return new BrushLayerState[size];
                }
            };

    @Override
    public final boolean isParcelledByClass() {
        return true;
    }

    @Override
    public final OverlayView createLayer(Context context) {
        // The layer is reused while the weak reference still holds it. Otherwise a new BrushLayer
        // is built, linked back to this state, given its paints and UI drawing, and stored weakly,
        // so it can be collected once nothing else holds it and is rebuilt on the next call.
        OverlayView layer = getLayer();

        if (layer == null) {
            BrushLayer brushLayer = new BrushLayer(context, this);
            layer = brushLayer;
            brushLayer.layerState = this;
            brushLayer.initPaints();
            brushLayer.setWillDrawUi(true);
            layerRef = new WeakReference<>(layer);
        }

        return layer;
    }

    @Override
    public Class getLayerClass() {
        return DoodleStateItem.class;
    }

    @Override
    public OverlayView getLayer() {
        // layerRef must be non-null here. init and onDestroy both leave it as an empty reference,
        // so get then yields null rather than failing.
        return layerRef.get();
    }

    @Override
    public final boolean isReady() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void init() {
        // Starting values are a red brush, stamp size 0.07 and full hardness, with the state
        // disabled until the tool-mode event says otherwise.
        brushColor = ResourceHelper.getColor(R.color.red_500);
        stampSize = 0.07f;
        stampHardness = 1f;
        enabled = false;

        layerRef = new WeakReference<>(null);
    }

    @Override
    public final void onBind(StateHandler stateHandler) {
        super.onBind(stateHandler);

        // Near-zero hardness, an alpha of 3 or less and a zero color are replaced before
        // saveInitState, so the saved baseline never holds them: an alpha of 2 becomes 255.
        if (brushHardness <= .01f) brushHardness = 0.8f;
        if (brushAlpha <= 3) brushAlpha = 255;
        if (brushColor == 0) {
            brushColor = Color.parseColor("#ffff00");
        }

        saveInitState();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(EnabledChangedEvent event) {
        // Because the subscription is sticky, the latest event is delivered on registration.
        // enabled is true only while the crop controller's tool mode is DOODLE_BRUSH.
        enabled = getStateModel(CropController.class).toolType == ToolMode.DOODLE_BRUSH;
    }

    @Override
    public final void onDestroy() {
        layerRef = new WeakReference<>(null);
    }
}
