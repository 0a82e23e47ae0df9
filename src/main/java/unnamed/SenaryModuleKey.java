package unnamed;

import android.graphics.Color;
import android.os.Parcel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The copy-paste tool's selection: a brush layer on which the user paints over the part of the
 * image to copy (see-through, so the image shows); COPY cuts that part out (BrushLayer
 * requestSnapshot). It takes touches while the copy-paste tool (CopyPasteViewHolder) is open.
 */
public class SenaryModuleKey extends BrushLayerState {

    public SenaryModuleKey() {
        super();
    }

    public SenaryModuleKey(Parcel in) {
        super(in);
    }

    public static final Creator<SenaryModuleKey> CREATOR = new Creator<SenaryModuleKey>() {
        @Override
        public SenaryModuleKey createFromParcel(Parcel source) {
            return new SenaryModuleKey(source);
        }

        @Override
        public SenaryModuleKey[] newArray(int size) {
            return new SenaryModuleKey[size];
        }
    };

    @Override
    public void init() {
        super.init();
        brushColor = Color.rgb(33, 150, 243);
        brushAlpha = 100;
        brushSize = 0.05f;
    }

    @Override
    public BrushLayer getLayer() {
        return (BrushLayer) layerRef.get();
    }

    @Override
    public Class getLayerClass() {
        return CopyPasteViewHolder.class;
    }

    @Override
    @Subscribe(sticky = true)
    public void onMassageEvent(EnabledChangedEvent event) {
        enabled = getStateModel(CropController.class).toolType == ToolMode.COPY_PASTE;
    }
}
