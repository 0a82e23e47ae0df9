/*
 * Builds a one-texture shader program whose vertex and fragment scripts come from native methods
 * and go through DeviceUtils.decodeScript. The location of the mImg uniform is looked up on first
 * bind, cached in imgLocation, and passed with GL_TEXTURE0 to the texture's bindToUnit.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;

import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class BlackNwhiteScriptP extends ShaderProgram {

    public BlackNwhiteScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(BlackNwhiteScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(BlackNwhiteScriptPFS()))
        );
    }
    private int imgLocation = -1;

    public void bindImgTexture(GlTexture texture) {
        // -1 marks a location not fetched yet; after the first lookup, later binds reuse it.
        if (imgLocation == -1) {
            imgLocation = getUniformLocation("mImg");
        }

        texture.bindToUnit(imgLocation, GLES20.GL_TEXTURE0);
    }


    public static native String BlackNwhiteScriptPVS();
    public static native String BlackNwhiteScriptPFS();
}
