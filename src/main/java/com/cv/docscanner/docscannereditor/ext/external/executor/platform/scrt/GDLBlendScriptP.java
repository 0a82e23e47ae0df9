/*
 * Builds a blend shader program from native vertex and fragment scripts decoded through
 * DeviceUtils.decodeScript. It binds foreground on GL_TEXTURE0 and bg on GL_TEXTURE1 and sets
 * opacity_input as a float and mode as an int. Each uniform location is fetched on first use and
 * cached in a field that starts at -1.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;

import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class GDLBlendScriptP extends ShaderProgram {

    public GDLBlendScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(GDLBlendScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(GDLBlendScriptPFS()))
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

    /**
     * glUniform1f updates the program currently in use, so this program must be active when
     * opacity is written.
     */
    public void setOpacity(float value) {
        if (opacityLocation == -1) {
            opacityLocation = getUniformLocation("opacity_input");
        }

        GLES20.glUniform1f(opacityLocation, value);
    }
    private int modeLocation = -1;

    /**
     * The int is sent to the mode uniform unchanged; valid values depend on the shader script.
     */
    public void setMode(int value) {
        if (modeLocation == -1) {
            modeLocation = getUniformLocation("mode");
        }

        GLES20.glUniform1i(modeLocation, value);
    }
    private int bgLocation = -1;

    /**
     * bg is placed on GL_TEXTURE1, while foreground uses GL_TEXTURE0, so both textures can be
     * bound together.
     */
    public void bindBgTexture(GlTexture texture) {
        if (bgLocation == -1) {
            bgLocation = getUniformLocation("bg");
        }

        texture.bindToUnit(bgLocation, GLES20.GL_TEXTURE1);
    }


    public static native String GDLBlendScriptPVS();
    public static native String GDLBlendScriptPFS();
}
