package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

public final class BrushLayer extends DoodleBrushView {
    public BrushLayerState brushState2;

    public BrushLayer(Context context, BrushState brushState) {
        super(context, brushState);
    }

    @Override
    public final boolean canRemove(TouchInput touchEvent) {
        // A disabled brush leaves the touch unhandled and returns false.
        if (!this.brushState2.enabled) {
            return false;
        }
        super.handleTouch(touchEvent);
        return true;
    }

    @Override
    public final void drawTo(Texture drawContext) {
        // With no strokes, nothing is bound or drawn.
        if (this.painting.strokes.size() == 0) {
            return;
        }
        if (this.exportMode) {
            drawStrokeTexture();
            // Leaves standard alpha blending set: 770 is GL_SRC_ALPHA and 771 is
            // GL_ONE_MINUS_SRC_ALPHA.
            GLES20.glBlendFunc(770, 771);
        } else {
            // The new strokes are drawn into the stroke texture before it is shown.
            drawStrokes();
            renderStrokeLayer();
            GLES20.glBlendFunc(770, 771);
        }
    }
}
