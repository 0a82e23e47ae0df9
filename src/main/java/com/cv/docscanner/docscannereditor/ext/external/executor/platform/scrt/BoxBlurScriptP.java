/*
 * Builds a shader program from native vertex and fragment scripts that pass through
 * DeviceUtils.decodeScript. It exposes two float offsets and one texture. The texelWidthOffset,
 * texelHeightOffset and mImg locations are each fetched on first use and cached, with -1 meaning
 * not yet fetched. mImg pairs with GL_TEXTURE0.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;

import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class BoxBlurScriptP extends ShaderProgram {

    public BoxBlurScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(BoxBlurScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(BoxBlurScriptPFS()))
        );
    }
    private int texelWidthOffsetLocation = -1;

    /**
     * glUniform1f writes to the program currently in use, so this program must be active when the
     * offset is set.
     */
    public void setTexelWidthOffset(float value) {
        if (texelWidthOffsetLocation == -1) {
            texelWidthOffsetLocation = getUniformLocation("texelWidthOffset");
        }

        GLES20.glUniform1f(texelWidthOffsetLocation, value);
    }
    private int texelHeightOffsetLocation = -1;

    /**
     * Same lazy lookup as the width offset, but for a separate uniform and cache field, so the two
     * can be set independently.
     */
    public void setTexelHeightOffset(float value) {
        if (texelHeightOffsetLocation == -1) {
            texelHeightOffsetLocation = getUniformLocation("texelHeightOffset");
        }

        GLES20.glUniform1f(texelHeightOffsetLocation, value);
    }
    private int imgLocation = -1;

    public void bindImgTexture(GlTexture texture) {
        if (imgLocation == -1) {
            imgLocation = getUniformLocation("mImg");
        }

        texture.bindToUnit(imgLocation, GLES20.GL_TEXTURE0);
    }


    public static native String BoxBlurScriptPVS();
    public static native String BoxBlurScriptPFS();
}
