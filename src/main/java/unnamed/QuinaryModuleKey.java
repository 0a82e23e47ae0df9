package unnamed;

import android.graphics.Color;
import android.os.Parcel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The highlighter (marker) of the editor: a brush layer like the doodle brush, drawn in a
 * see-through yellow with a broader tip; it takes touches while the highlighter tool
 * (HighlightComponent) is open.
 */
public class QuinaryModuleKey extends BrushLayerState {

    public QuinaryModuleKey() {
        super();
    }

    public QuinaryModuleKey(Parcel in) {
        super(in);
    }

    public static final Creator<QuinaryModuleKey> CREATOR = new Creator<QuinaryModuleKey>() {
        @Override
        public QuinaryModuleKey createFromParcel(Parcel source) {
            return new QuinaryModuleKey(source);
        }

        @Override
        public QuinaryModuleKey[] newArray(int size) {
            return new QuinaryModuleKey[size];
        }
    };

    @Override
    public void init() {
        super.init();
        brushColor = Color.rgb(255, 235, 59);
        brushAlpha = 110;
        brushSize = 0.04f;
    }

    @Override
    public Class getLayerClass() {
        return HighlightComponent.class;
    }

    @Override
    @Subscribe(sticky = true)
    public void onMassageEvent(EnabledChangedEvent event) {
        enabled = getStateModel(CropController.class).toolType == ToolMode.MARKER_BRUSH;
    }
}
