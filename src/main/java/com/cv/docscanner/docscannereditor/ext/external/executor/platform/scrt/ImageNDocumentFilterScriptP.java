/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources that samples two
 * textures, mImage2 and mImage. Each setter caches its sampler location after the first lookup and
 * binds its texture through GlTexture.bindTexture.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class ImageNDocumentFilterScriptP extends GlProgram {

    public static native String ImageNDocumentFilterScriptPVS();
    public static native String ImageNDocumentFilterScriptPFS();
    
    private int image2Loc = -1;
    private int imageLoc = -1;
	
    public ImageNDocumentFilterScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                ImageNDocumentFilterScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        ImageNDocumentFilterScriptPFS()))
        );
    }
	
    /**
     * mImage2 uses GL_TEXTURE0 and mImage uses GL_TEXTURE1, so the two textures occupy separate
     * units and can both be bound for one draw.
     */
    public void setImage2(GlTexture image2) {
        if (image2Loc == -1)
            image2Loc = getUniformLocation("mImage2");
        image2.bindTexture(image2Loc, GLES20.GL_TEXTURE0);
    }
	
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImage");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE1);
    }

}
