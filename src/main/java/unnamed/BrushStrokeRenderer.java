/*
 * Renders brush strokes with OpenGL ES. acceptPoint queues incoming points only while renderParams
 * is enabled, and drawFrame draws the pending queue either onto a texture or directly. The queue
 * is bracketed by begin and end, and standard source-alpha blending is restored after each draw.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

public final class BrushStrokeRenderer extends BaseBrushRenderer {
    public BrushDrawParams renderParams;

    @Override
    public final boolean acceptPoint(StrokePoint newItem) {
        if(!renderParams.enabled){
            // A rejected point is not queued, and false tells the caller it was dropped.
            return false;
        }else{
            enqueuePoint(newItem);
            return true;
        }
    }

    @Override
    public final void drawFrame(FrameContext callback) {
        PointQueue queue = strokeBuffer.pending;
        if (queue.size() == 0) {
            // An empty queue returns before begin, so begin and end are only called as a pair when
            // there is something to draw.
            return;
        }
        queue.begin();
        BrushDrawParams brushStrokeDrawParams = renderParams;
        if (textureMode) {
            FileUtils.applyDrawMode(brushStrokeDrawParams.mode);
            drawOnTexture();
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            // In direct mode, beginDirectDraw runs before the draw mode is applied. In texture
            // mode, the mode is applied straight away.
            beginDirectDraw();
            FileUtils.applyDrawMode(brushStrokeDrawParams.mode);
            drawDirect();
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        queue.end();
    }

    public BrushStrokeRenderer(Context context, BrushState state) {
        super(context, state);
    }
}
