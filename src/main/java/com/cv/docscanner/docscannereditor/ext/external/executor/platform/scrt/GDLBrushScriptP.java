/*
 * Wraps a GLES 2.0 shader program whose vertex and fragment sources come from native methods, and
 * exposes setters for its u_brushSize, clr and mImg uniforms. Each setter looks up its uniform
 * location on first use, caches it in a field, then uploads the value. Calls must therefore run on
 * the thread with the GL context current and, per GLES rules, while this program is in use.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLBrushScriptP extends GlProgram {

	public static native String GDLBrushScriptPVS();
	public static native String GDLBrushScriptPFS();
	
	private int brushSizeLoc = -1;
	private int colorLoc = -1;
	private int imageLoc = -1;
	
    public GDLBrushScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLBrushScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLBrushScriptPFS()))
        );
    }
    
    public void setBrushSize(float brushSize) {
        if (brushSizeLoc == -1)
            brushSizeLoc = getUniformLocation("u_brushSize");
        GLES20.glUniform1f(brushSizeLoc, brushSize);
    }
	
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
