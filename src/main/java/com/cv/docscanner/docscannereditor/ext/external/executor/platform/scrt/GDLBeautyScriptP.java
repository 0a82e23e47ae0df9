/*
 * Builds a shader program from two native script strings, each passed through
 * DeviceUtils.decodeScript before the vertex and fragment shaders are created. Unlike the other
 * script classes here, it declares no bind or uniform-setter methods.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.ShaderProgram;
import com.cv.docscanner.helpers.DeviceUtils;

abstract class GDLBeautyScriptP extends ShaderProgram {

    public GDLBeautyScriptP() {
        super(
                new VertexShader(DeviceUtils.decodeScript(GDLBeautyScriptPVS())),
                new FragmentShader(DeviceUtils.decodeScript(GDLBeautyScriptPFS()))
        );
    }
    private int imgLocation = -1;
    private int param1Location = -1;
    private int param2Location = -1;


    public static native String GDLBeautyScriptPVS();
    public static native String GDLBeautyScriptPFS();
}
