/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources, and sets six uniforms:
 * a bgImg texture, bright, blakish and gm floats, a clrIndx vector and a clrMtrx 4x4 matrix. Each
 * setter looks up its location once, caches it in the matching field and writes the value to the
 * program GLES currently has in use, so that program must be active first.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLTuneScriptP extends GlProgram {

	public static native String GDLTuneScriptPVS();
	public static native String GDLTuneScriptPFS();
	
	/**
	 * Locations start at -1 as a not-yet-resolved marker; a lookup returning -1 is retried on
	 * every later call.
	 */
	private int bgImgLoc = -1;
	private int brightLoc = -1;
	private int colorIndexLoc = -1;
	private int blakishLoc = -1;
	private int gmLoc = -1;
	private int colorMatrixLoc = -1;
	
    public GDLTuneScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLTuneScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLTuneScriptPFS()))
        );
    }
    
    public void setBgImage(GlTexture image) {
        if (bgImgLoc == -1)
            bgImgLoc = getUniformLocation("bgImg");
        image.bindTexture(bgImgLoc, GLES20.GL_TEXTURE0);
    }

    public void setBright(float b1) {
        if (brightLoc == -1)
            brightLoc = getUniformLocation("bright");
        GLES20.glUniform1f(brightLoc, b1);
    }
    
    /**
     * Passes the red, green, blue and alpha offsets to the shader's clrIndx in that order.
     */
    public void setColorIndex(float r1, float g1, float b1, float a) {
        // Unlike GDLStickerScriptP's setColorIndex, no components are reordered here.
        if (colorIndexLoc == -1)
            colorIndexLoc = getUniformLocation("clrIndx");
        GLES20.glUniform4f(colorIndexLoc, r1, g1, b1, a);
    }
	
    public void setBlakish(float blakish) {
        if (blakishLoc == -1)
            blakishLoc = getUniformLocation("blakish");
        GLES20.glUniform1f(blakishLoc, blakish);
    }
    
    public void setGm(float gm) {
        if (gmLoc == -1)
            gmLoc = getUniformLocation("gm");
        GLES20.glUniform1f(gmLoc, gm);
    }
    
    /**
     * Reads 16 floats from colorMatrix, beginning at index 0, as one column-major matrix, since
     * transpose is false.
     */
    public void setColorMatrix(float[] colorMatrix) {
        if (colorMatrixLoc == -1)
            colorMatrixLoc = getUniformLocation("clrMtrx");
        GLES20.glUniformMatrix4fv(colorMatrixLoc, 1, false, colorMatrix, 0);
    }
}
