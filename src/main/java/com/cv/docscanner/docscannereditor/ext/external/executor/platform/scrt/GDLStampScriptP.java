/*
 * Wraps a GLES 2.0 shader program with natively supplied vertex and fragment sources, and sets its
 * u_brushSize float, clr color and mImg texture. Each setter resolves its uniform location on
 * first use, keeps it in a field for later calls, and uploads the value, which GLES applies to the
 * program currently in use.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLStampScriptP extends GlProgram {

	public static native String GDLStampScriptPVS();
	public static native String GDLStampScriptPFS();
	
	private int brushSizeLoc = -1;
	private int colorLoc = -1;
	private int imageLoc = -1;
	
    public GDLStampScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLStampScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLStampScriptPFS()))
        );
    }
    
    public void setBrushSize(float brushSize) {
        if (brushSizeLoc == -1)
            brushSizeLoc = getUniformLocation("u_brushSize");
        GLES20.glUniform1f(brushSizeLoc, brushSize);
    }
	
    /**
     * Callers pass r, g, b, a; for example, setColor(0.2f, 0.8f, 0, 1) uploads (0.8, 0.2, 0, 1) to
     * clr.
     */
    public void setColor(float r, float g, float b, float a) {
        if (colorLoc == -1)
            colorLoc = getUniformLocation("clr");
        // The first two components are passed in swapped order.
        GLES20.glUniform4f(colorLoc, g, r, b, a);
    }
	
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImg");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE0);
    }

}
