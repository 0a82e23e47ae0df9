/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources with one texture input,
 * mImage, bound on GL_TEXTURE0.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class LightNGrayScaleP extends GlProgram {

    public static native String LightNGrayScalePVS();
    public static native String LightNGrayScalePFS();
	
	private int imageLoc = -1;
	
    /**
     * Both source methods are native, so the library defining them must be loaded before
     * construction.
     */
    public LightNGrayScaleP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                LightNGrayScalePVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        LightNGrayScalePFS()))
        );
    }
	
    /**
     * The mImage location is resolved on the first call and reused from imageLoc afterwards; a
     * lookup yielding -1 is repeated next time.
     */
    public void setImage(GlTexture image) {
        if (imageLoc == -1)
            imageLoc = getUniformLocation("mImage");
        image.bindTexture(imageLoc, GLES20.GL_TEXTURE0);
    }

}
