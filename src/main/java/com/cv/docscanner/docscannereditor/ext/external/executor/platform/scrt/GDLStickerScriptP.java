/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources, and sets three of its
 * uniforms: a bgImg texture, a 4x4 clrMtr matrix and a clrInd vector. Each setter caches its
 * location after the first lookup and uploads to the program GLES has in use.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLStickerScriptP extends GlProgram {

	public static native String GDLStickerScriptPVS();
	public static native String GDLStickerScriptPFS();
	
	private int unusedLocation1 = -1;
	private int bgImgLoc = -1;
	private int colorMatrixLoc = -1;
	private int colorIndexLoc = -1;
	private int unusedLocation2 = -1;
	private int unusedLocation3 = -1;
	
    public GDLStickerScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLStickerScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLStickerScriptPFS()))
        );
    }

    public void setBgImage(GlTexture image) {
        if (bgImgLoc == -1)
            bgImgLoc = getUniformLocation("bgImg");
        image.bindTexture(bgImgLoc, GLES20.GL_TEXTURE0);
    }

    /**
     * Uploads one 4x4 matrix read from colorMatrix starting at index 0, so the array needs at
     * least 16 floats; transpose is false, so they are taken in column-major order.
     */
    public void setColorMatrix(float[] colorMatrix) {
        if (colorMatrixLoc == -1)
            colorMatrixLoc = getUniformLocation("clrMtr");
        GLES20.glUniformMatrix4fv(colorMatrixLoc, 1, false, colorMatrix, 0);
    }
    
    /**
     * Example: setColorIndex(1, 0, 0, 1) writes (0, 1, 0, 1) to clrInd.
     */
    public void setColorIndex(float r, float g, float b, float a) {
        if (colorIndexLoc == -1)
            colorIndexLoc = getUniformLocation("clrInd");
        // The first two components are passed in swapped order.
        GLES20.glUniform4f(colorIndexLoc, g, r, b, a);
    }
}
