/*
 * Builds a two-texture blend program from native scripts decoded by DeviceUtils.decodeScript.
 * Uniforms are foreground on GL_TEXTURE0, bg on GL_TEXTURE1, a float opacity_input and an int
 * mode. Each location is fetched the first time its method runs and cached, with -1 as the
 * unfetched marker. The float and int setters call glUniform directly, which affects the program
 * currently in use.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;

import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class FullBlendDocumentScriptP extends ShaderProgram {

    public FullBlendDocumentScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(FullBlendDocumentScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(FullBlendDocumentScriptPFS()))
        );
    }
    private int foregroundLocation = -1;

    public void bindForegroundTexture(GlTexture texture) {
        if (foregroundLocation == -1) {
            foregroundLocation = getUniformLocation("foreground");
        }

        texture.bindToUnit(foregroundLocation, GLES20.GL_TEXTURE0);
    }
    private int opacityLocation = -1;

    public void setOpacity(float value) {
        if (opacityLocation == -1) {
            opacityLocation = getUniformLocation("opacity_input");
        }

        GLES20.glUniform1f(opacityLocation, value);
    }
    private int modeLocation = -1;

    /**
     * mode is sent with glUniform1i, so it arrives as an integer; this class does not define which
     * values are meaningful.
     */
    public void setMode(int value) {
        if (modeLocation == -1) {
            modeLocation = getUniformLocation("mode");
        }

        GLES20.glUniform1i(modeLocation, value);
    }
    private int bgLocation = -1;

    /**
     * bg uses GL_TEXTURE1, so it does not share a unit with foreground on GL_TEXTURE0.
     */
    public void bindBgTexture(GlTexture texture) {
        if (bgLocation == -1) {
            bgLocation = getUniformLocation("bg");
        }

        texture.bindToUnit(bgLocation, GLES20.GL_TEXTURE1);
    }


    public static native String FullBlendDocumentScriptPVS();
    public static native String FullBlendDocumentScriptPFS();
}
