/*
 * Wraps a GLES 2.0 shader program built from native vertex and fragment sources, and feeds it an
 * mImg texture on GL_TEXTURE0, a singleStepOffset pair and a strength float. Setters look up each
 * uniform location lazily, store it in the matching field and write the value, so the program must
 * be in use when they run.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLSketch3CrayonScriptP extends GlProgram {

	public static native String GDLSketch3CrayonScriptPVS();
	public static native String GDLSketch3CrayonScriptPFS();
	
	/**
	 * -1 means the location is not resolved yet; a lookup that returns -1 is repeated on each
	 * later call.
	 */
	private int singleStepOffsetLoc = -1;
	private int imageLoc = -1;
	private int strengthLoc = -1;
	
    public GDLSketch3CrayonScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLSketch3CrayonScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLSketch3CrayonScriptPFS()))
        );
    }
	
    public void setSingleStepOffset(float x, float y) {
        if (singleStepOffsetLoc == -1)
            singleStepOffsetLoc = getUniformLocation("singleStepOffset");
        GLES20.glUniform2f(singleStepOffsetLoc, x, y);
    }
    
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImg");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE0);
    }
    
    public void setStrength(float strength) {
        if (strengthLoc == -1)
            strengthLoc = getUniformLocation("strength");
        GLES20.glUniform1f(strengthLoc, strength);
    }
}
