/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources, and binds a single
 * texture to its mImg sampler on GL_TEXTURE0.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLShapeScriptP extends GlProgram {

    public static native String GDLShapeScriptPVS();
    public static native String GDLShapeScriptPFS();
	
	private int imageLoc = -1;
	
    public GDLShapeScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLShapeScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLShapeScriptPFS()))
        );
    }
    
    /**
     * The mImg location is looked up on the first call and reused from imageLoc afterwards; if
     * that lookup yields -1, it is tried again on the next call.
     */
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImg");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE0);
    }

}
