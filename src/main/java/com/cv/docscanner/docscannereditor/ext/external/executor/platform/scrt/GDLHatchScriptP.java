/*
 * Builds a GLES 2.0 shader program from vertex and fragment sources returned by native methods and
 * passed through DeviceUtils.prepareSource; it sets no uniforms itself.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLHatchScriptP extends GlProgram {

    public static native String GDLHatchScriptPVS();
    public static native String GDLHatchScriptPFS();
	
    private int unusedLocation1 = -1;
    private int unusedLocation2 = -1;
    private int unusedLocation3 = -1;
    private int unusedLocation4 = -1;
    private int unusedLocation5 = -1;
	
    /**
     * Both native methods run during construction, so the library defining them must be loaded
     * first, or an UnsatisfiedLinkError is thrown.
     */
    public GDLHatchScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLHatchScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLHatchScriptPFS()))
        );
    }

}
