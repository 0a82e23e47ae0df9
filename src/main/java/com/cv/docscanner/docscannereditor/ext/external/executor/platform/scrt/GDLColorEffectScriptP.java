/*
 * Wraps a GLES 2.0 shader program from native vertex and fragment sources that takes two textures
 * and four floats: opacity, imgRes, colCubes and rowCubes. Every setter resolves its uniform
 * location once, keeps it in a field, and uploads the value to whichever program GLES has in use,
 * so this program must be active before any setter runs.
 */
package com.cv.docscanner.docscannereditor.ext.external.executor.platform.scrt;

import android.opengl.GLES20;
import com.cv.docscanner.docscannereditor.ext.external.executor.platform.GlTexture;
import com.cv.docscanner.docscannereditor.ext.gl.shader.FragmentShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.VertexShader;
import com.cv.docscanner.docscannereditor.ext.gl.shader.program.GlProgram;
import com.cv.docscanner.util.DeviceUtils;

abstract class GDLColorEffectScriptP extends GlProgram {

	public static native String GDLColorEffectScriptPVS();
	public static native String GDLColorEffectScriptPFS();
	
	/**
	 * Each location starts at -1, meaning not yet looked up; if a lookup itself yields -1, it is
	 * retried on the next call.
	 */
	private int opacityLoc = -1;
	private int imgResLoc = -1;
	private int colCubesLoc = -1;
	private int bgImageLoc = -1;
	private int colorImgLoc = -1;
	private int rowCubesLoc = -1;
	
    public GDLColorEffectScriptP() {
        super(new VertexShader(DeviceUtils.prepareSource(
                GDLColorEffectScriptPVS())),
                new FragmentShader(DeviceUtils.prepareSource(
                        GDLColorEffectScriptPFS()))
        );
    }
    
    public void setOpacity(float opacity) {
        if (opacityLoc == -1)
            opacityLoc = getUniformLocation("opacity");
        GLES20.glUniform1f(opacityLoc, opacity);
    }
    
    public void setImgRes(float imgRes) {
        if (imgResLoc == -1)
            imgResLoc = getUniformLocation("imgRes");
        GLES20.glUniform1f(imgResLoc, imgRes);
    }
    
    public void setColCubes(float colCubes) {
        if (colCubesLoc == -1)
            colCubesLoc = getUniformLocation("colCubes");
        GLES20.glUniform1f(colCubesLoc, colCubes);
    }
    
    public void setBgImage(GlTexture image) {
        if (bgImageLoc == -1)
            bgImageLoc = getUniformLocation("bgImage");
        image.bindTexture(bgImageLoc, GLES20.GL_TEXTURE0);
    }
    
    /**
     * colorImg is bound on GL_TEXTURE1 while bgImage uses GL_TEXTURE0, so both textures can stay
     * bound for the same draw; binding both on one unit would leave only the last.
     */
    public void setColorImage(GlTexture image) {
        if (colorImgLoc == -1)
            colorImgLoc = getUniformLocation("colorImg");
        image.bindTexture(colorImgLoc, GLES20.GL_TEXTURE1);
    }
    
    public void setRowCubes(float rowCubes) {
        if (rowCubesLoc == -1)
            rowCubesLoc = getUniformLocation("rowCubes");
        GLES20.glUniform1f(rowCubesLoc, rowCubes);
    }
}
