package unnamed;
import org.greenrobot.eventbus.Subscribe;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;

/**
 * Applies exposure, saturation, hue and tint through a color matrix, and gm, blakish and bright
 * through shader uniforms. Output goes to a pooled offscreen buffer.
 */
public class ColorFilterRenderer extends BaseRenderer {
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public GlFrameBuffer offscreenBuffer;
    public TexturedQuadBuffer program;
    public FilterParams filterParams;
    public ShaderProgram shaderProgram;
    public TexturedQuadBuffer quadProgram;
    public GDLShapeScript shapeScript;

    @Override
    public final void bindParams(StateHandler stateHandler) {
        // Must run before draw, which reads filterParams without a null check.
        this.filterParams = (FilterParams) stateHandler.getState(FilterParams.class);
    }

    @Override
    public final void initGl() {
        // Both quad buffers use the same vertex array.
        float vertices[] = TexturedQuadBuffer.quadVertices;
        program = new TexturedQuadBuffer(vertices, true);

        ShaderProgram shader = new ShaderProgram(
                new VertexShader(TextResources.resolve("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")),
                new ExternalOesShader(TextResources.resolve("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0O3ZhcnlpbmcgdmVjMiB2Q29vcmQ7dW5pZm9ybSBfSU1HMkQgYmdJbWc7dW5pZm9ybSBmbG9hdCBnbTt1bmlmb3JtIGZsb2F0IGJsYWtpc2g7dW5pZm9ybSBmbG9hdCBicmlnaHQ7dW5pZm9ybSBtYXQ0IGNsck10cng7dW5pZm9ybSB2ZWM0IGNsckluZHg7ZmxvYXQgZih2ZWMzIGEpe3ZlYzQgYz1taXgodmVjNChhLmdiLDAuLC0xLi8zLiksdmVjNChhLmJnLC0xLiwyLi8zLiksdmVjNChhLmc8YS5iKSk7dmVjNCBiPW1peCh2ZWM0KGEucixjLnl6eCksdmVjNChjLnh5dyxhLnIpLHZlYzQoYS5yPGMueCkpO2Zsb2F0IGQ9Yi54LW1pbihiLncsYi55KTtmbG9hdCBlPWIueC1kKi41O3JldHVybiBlO312b2lkIG1haW4oKXt2ZWM0IGI9Y2xhbXAodGV4dHVyZTJEKGJnSW1nLHZDb29yZCksMC4sMS4pO2IucmdiLz1tYXgoYi5hLDFlLTcpO2lmKGdtIT0xLil7Yi5yZ2I9cG93KGIucmdiLHZlYzMoMS4vbWF4KGdtLDFlLTcpKSk7fWZsb2F0IGE9ZihiLnJnYik7ZmxvYXQgYz1ibGFraXNoPj0wLj9jbGFtcChwb3coYSwxLi8oYmxha2lzaCsxLikpK3BvdyhhLDIuLyhibGFraXNoKzEuKSkqLS43Ni1hLDAuLG1heChibGFraXNoLDEuKSk6LWNsYW1wKHBvdyhhLDEuLygtYmxha2lzaCsxLikpK3BvdyhhLDIuLygtYmxha2lzaCsxLikpKi0uNzYtYSwwLixtYXgoLWJsYWtpc2gsMS4pKTtmbG9hdCBlPWJyaWdodDwwLj9jbGFtcCgxLi1wb3coMS4tYSwxLi8oMS4tYnJpZ2h0KSktcG93KDEuLWEsMi4vKDEuLWJyaWdodCkpKi0uOC1hLC0xLiwwLik6LWNsYW1wKDEuLXBvdygxLi1hLDEuLygxLiticmlnaHQpKS1wb3coMS4tYSwyLi8oMS4rYnJpZ2h0KSkqLS44LWEsLTEuLDAuKTtmbG9hdCBkPWMqYSphO2Zsb2F0IGc9Yy1kO2IucmdiPWNsYW1wKChhK2UrZCkqKChiLnJnYitnKS9tYXgoYSwxZS03KSksMC4sMS4pO2I9Y2xhbXAoYipjbHJNdHJ4K2NsckluZHgsMC4sMS4pO2IucmdiKj1iLmE7Z2xfRnJhZ0NvbG9yPWI7fQ=="))
        );
        // Uniform locations are looked up lazily on first use.
        shader.bgImgLocation = -1;
        shader.brightLocation = -1;
        shader.gmLocation = -1;
        shader.colorMatrixLocation = -1;
        shader.blakishLocation = -1;
        shader.colorIndexLocation = -1;
        // Holds the 16 floats of the 4x4 matrix uploaded in draw.
        shader.colorMatrixValues = new float[16];
        shaderProgram = shader;
        shapeScript = new GDLShapeScript();
        quadProgram = new TexturedQuadBuffer(vertices, true);
    }

    @Override
    public final void release() {
        // Forces initGl to run again before the next use.
        attachedTarget = null;
        needsInit = true;
        if (offscreenBuffer != null) {
            offscreenBuffer.release();
        }
    }

    @Override
    public final Texture draw(Texture input) {
        FilterParams filterParams = this.filterParams;
        // All parameters neutral (gm 1, everything else 0) means no pass is needed. Any
        // non-neutral field, even one this pass does not read, forces a pass. The buffer goes back
        // to the pool and the input is returned unchanged.
        if (filterParams.hue == 0.0F && filterParams.tint == 0.0F && filterParams.saturation == 0.0F && filterParams.contrast == 0.0F
                && filterParams.blakish == 0.0F && filterParams.gm == 1.0F && filterParams.exposure == 0.0F && filterParams.bright == 0.0F
                && filterParams.shadows == 0.0F && filterParams.highlights == 0.0F && filterParams.vignette == 0 && filterParams.grain == 0
                && filterParams.sharpen == 0.0F && filterParams.denoise == 0.0F && filterParams.warmth == 0.0F && filterParams.fade == 0.0F
                && filterParams.mode == 0 && filterParams.strength == 0.0F) {
            if (offscreenBuffer != null) {
                getFrameBufferPool().recycle(offscreenBuffer);
                offscreenBuffer = null;
                return input;
            }
        } else {
            // When disabled, the result of the last pass is returned if a buffer is still held.
            if (enabled) {
                // Reuses the current buffer when the pool allows, sized to width and height.
                offscreenBuffer = getFrameBufferPool().obtain(offscreenBuffer, width, height);
                offscreenBuffer.clear(true, true);

                program.bindAttributes(shaderProgram);

                ShaderProgram shader = shaderProgram;
                if (shader.bgImgLocation == -1) {
                    shader.bgImgLocation = shader.getUniformLocation("bgImg");
                }
                input.bindTexture(shader.bgImgLocation, 33984);
                if (shader.gmLocation == -1) {
                    shader.gmLocation = shader.getUniformLocation("gm");
                }
                GLES20.glUniform1f(shader.gmLocation, this.filterParams.gm);
                if (shader.blakishLocation == -1) {
                    shader.blakishLocation = shader.getUniformLocation("blakish");
                }
                GLES20.glUniform1f(shader.blakishLocation, this.filterParams.blakish);
                if (shader.brightLocation == -1) {
                    shader.brightLocation = shader.getUniformLocation("bright");
                }
                GLES20.glUniform1f(shader.brightLocation, this.filterParams.bright);

                FilterParams params = this.filterParams;
                ColorMatrix matrix = colorMatrix;
                matrix.reset();
                float exposure = params.exposure;
                float hue = params.hue;
                float saturation = params.saturation;
                float tint = params.tint;
                // Exposure is in stops. Exposure 1 gives scale 2, and -1 gives 0.5. The alpha row
                // keeps 1.
                float scale = (float) Math.pow(2.0, exposure);
                float[] scaleValues = {scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F, 0.0F};
                // postConcat applies each matrix after the ones already added. The order is
                // exposure, saturation, hue, tint, and changing it changes the result.
                matrix.postConcat(new ColorMatrix(scaleValues));
                ColorMatrix saturationMatrix = new ColorMatrix();
                // setSaturation treats 1 as identity, so a saturation of 0 leaves colors unchanged
                // and -1 gives grayscale.
                saturationMatrix.setSaturation(saturation + 1.0F);
                matrix.postConcat(saturationMatrix);
                matrix.postConcat(ColorMatrixUtils.createHueMatrix(hue));
                matrix.postConcat(ColorMatrixUtils.createTintMatrix(tint));
                float[] array = matrix.getArray();
                float[] values = shader.colorMatrixValues;
                // Copy the 4x4 part of the 4x5 color matrix, dropping the offset column.
                System.arraycopy(array, 0, values, 0, 4);
                System.arraycopy(array, 5, values, 4, 4);
                System.arraycopy(array, 10, values, 8, 4);
                System.arraycopy(array, 15, values, 12, 4);
                if (shader.colorMatrixLocation == -1) {
                    shader.colorMatrixLocation = shader.getUniformLocation("clrMtrx");
                }
                GLES20.glUniformMatrix4fv(shader.colorMatrixLocation, 1, false, values, 0);
                // ColorMatrix offsets are in 0–255 units while the shader works in 0–1. An offset
                // of 51 becomes 0.2.
                float redOffset = array[4] / 255.0F;
                float greenOffset = array[9] / 255.0F;
                float blueOffset = array[14] / 255.0F;
                float alphaOffset = array[19] / 255.0F;
                if (shader.colorIndexLocation == -1) {
                    shader.colorIndexLocation = shader.getUniformLocation("clrIndx");
                }
                GLES20.glUniform4f(shader.colorIndexLocation, greenOffset, redOffset, blueOffset, alphaOffset);
                // Four vertices as a triangle strip cover the whole quad.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                program.disableAttributes();

                offscreenBuffer.endFrame();
                if (flipY) {
                    input.flush();
                }
                endPass();
            }

            if (offscreenBuffer != null) {
                return offscreenBuffer;
            }
        }
        return input;
    }

    @Subscribe
    public void onMassageEvent(MassageEvent event) {
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(MassageStickyEvent event) {
        super.invalidate();
    }
}
