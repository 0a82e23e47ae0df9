package unnamed;

import android.graphics.Color;
import android.os.Parcel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The eraser tool's brush (EraserComponent): a brush layer that paints opaque strokes in the page's
 * colour (white unless a colour is picked from the image); it takes touches while
 * ToolMode.ERASER_BRUSH is on.
 */
public class QuaternaryModuleKey extends BrushLayerState {

    public QuaternaryModuleKey() {
        super();
    }

    public QuaternaryModuleKey(Parcel in) {
        super(in);
    }

    public static final Creator<QuaternaryModuleKey> CREATOR = new Creator<QuaternaryModuleKey>() {
        @Override
        public QuaternaryModuleKey createFromParcel(Parcel source) {
            return new QuaternaryModuleKey(source);
        }

        @Override
        public QuaternaryModuleKey[] newArray(int size) {
            return new QuaternaryModuleKey[size];
        }
    };

    @Override
    public void init() {
        super.init();
        brushColor = Color.WHITE;
        brushAlpha = 255;
        brushHardness = 1f;
        brushSize = 0.04f;
    }

    @Override
    public Class getLayerClass() {
        return EraserComponent.class;
    }

    @Override
    @Subscribe(sticky = true)
    public void onMassageEvent(EnabledChangedEvent event) {
        enabled = getStateModel(CropController.class).toolType == ToolMode.ERASER_BRUSH;
    }
}
