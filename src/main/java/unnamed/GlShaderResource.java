/*
 * Owns one GLES20 shader of a fixed type, built from source text that subclasses may rewrite by
 * overriding preprocess. compile builds the shader on first use and caches its handle. release
 * deletes it and clears the handle, so a later compile builds it again. Both methods need a
 * current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import com.cv.bellafen.editor.helper.Native;

public abstract class GlShaderResource extends BaseGlDrawable {
  public int shader = 0;
  
  public final String source;
  
  public final int shaderType;
  
  public GlShaderResource(String source, int shaderType) {
    this.source = source;
    this.shaderType = shaderType;
  }
  
  public final int compile() {
    if (this.shader == 0) {
      String source = preprocess(this.source);
      int status = Native.DEFAULT_VALUE;
      int result = 0;
      int[] arrayOfInt = {0};
      int shader = GLES20.glCreateShader(this.shaderType);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, arrayOfInt, 0);
      // On a failed compile, the info log is written, the shader is deleted and 0 is cached, so
      // the next compile call tries again.
      if (arrayOfInt[0] == 0) {
        AppLog.log("Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
      } else {
        result = shader;
      } 
      this.shader = result;
    } 
    return this.shader;
  }
  
  @Override
  public final void release() {
    int shader = this.shader;
    if (shader != 0) {
      int status = Native.DEFAULT_VALUE;
      GLES20.glDeleteShader(shader);
      this.shader = 0;
    } 
  }
  
  public String preprocess(String source) {
    return source;
  }
}
