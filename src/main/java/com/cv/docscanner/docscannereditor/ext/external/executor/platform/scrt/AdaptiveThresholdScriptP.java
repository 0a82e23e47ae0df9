/*
 * Builds a shader program from two script strings returned by native methods, each passed through
 * DeviceUtils.decodeScript before the vertex and fragment shaders are created. Each uniform
 * location is looked up on first bind and cached; -1 means not looked up yet. mImg2 pairs with
 * GL_TEXTURE0 and mImg with GL_TEXTURE1 in the texture's bindToUnit call.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;

import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class AdaptiveThresholdScriptP extends ShaderProgram {

    public AdaptiveThresholdScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(AdaptiveThresholdScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(AdaptiveThresholdScriptPFS()))
        );
    }
    private int img2Location = -1;

    public void bindImg2Texture(GlTexture texture) {
        // A lookup that itself returns -1 is repeated on the next bind, because -1 is also the
        // pending marker.
        if (img2Location == -1) {
            img2Location = getUniformLocation("mImg2");
        }

        texture.bindToUnit(img2Location, GLES20.GL_TEXTURE0);
    }
    private int imgLocation = -1;

    public void bindImgTexture(GlTexture texture) {
        if (imgLocation == -1) {
            imgLocation = getUniformLocation("mImg");
        }

        texture.bindToUnit(imgLocation, GLES20.GL_TEXTURE1);
    }


    public static native String AdaptiveThresholdScriptPVS();
    public static native String AdaptiveThresholdScriptPFS();
}
