/*
 * Wraps a GLES 2.0 shader program built from natively supplied vertex and fragment sources, and
 * sets its opacity float and mImg texture. Each setter caches its uniform location after the first
 * lookup and then writes the value, which GLES applies to the program in use.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLChunkDrawScriptP extends GlProgram {

    public static native String GDLChunkDrawScriptPVS();
    public static native String GDLChunkDrawScriptPFS();
	
	private int opacityLoc = -1;
	private int imageLoc = -1;
	
    /**
     * Construction calls the native source methods, so the native library must already be loaded,
     * or an UnsatisfiedLinkError is thrown.
     */
    public GDLChunkDrawScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLChunkDrawScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLChunkDrawScriptPFS()))
        );
    }
	
    public void setOpacity(float opacity) {
        if (opacityLoc == -1)
            opacityLoc = getUniformLocation("opacity");
        GLES20.glUniform1f(opacityLoc, opacity);
    }
	
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImg");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE0);
    }

}
