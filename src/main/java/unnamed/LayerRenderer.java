package unnamed;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adjust step of the editor's render chain (after the document filter): applies the adjust
 * tool's exposure, contrast, saturation, temperature and tint through a color matrix, and gamma
 * (gm), shadow (blakish) and brightness (bright) through shader uniforms. Output goes to a pooled
 * offscreen buffer.
 */
public class LayerRenderer extends BaseRenderer {
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public GlFrameBuffer offscreenBuffer;
    public TexturedQuadBuffer program;
    public AdjustSettings filterParams;
    public ShaderProgram shaderProgram;
    public TexturedQuadBuffer quadProgram;
    public GDLShapeScript shapeScript;

    @Override
    public final void bindState(StateHandler stateHandler) {
        // Must run before render, which reads filterParams without a null check.
        this.filterParams = (AdjustSettings) stateHandler.getState(AdjustSettings.class);
    }

    @Override
    public final void setup() {
        // Both quad buffers use the same vertex array.
        float vertices[] = TexturedQuadBuffer.quadVertices;
        program = new TexturedQuadBuffer(vertices, true);

        ShaderProgram shader = new ShaderProgram(
                new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")),
                new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0O3ZhcnlpbmcgdmVjMiB2Q29vcmQ7dW5pZm9ybSBfSU1HMkQgYmdJbWc7dW5pZm9ybSBmbG9hdCBnbTt1bmlmb3JtIGZsb2F0IGJsYWtpc2g7dW5pZm9ybSBmbG9hdCBicmlnaHQ7dW5pZm9ybSBtYXQ0IGNsck10cng7dW5pZm9ybSB2ZWM0IGNsckluZHg7ZmxvYXQgZih2ZWMzIGEpe3ZlYzQgYz1taXgodmVjNChhLmdiLDAuLC0xLi8zLiksdmVjNChhLmJnLC0xLiwyLi8zLiksdmVjNChhLmc8YS5iKSk7dmVjNCBiPW1peCh2ZWM0KGEucixjLnl6eCksdmVjNChjLnh5dyxhLnIpLHZlYzQoYS5yPGMueCkpO2Zsb2F0IGQ9Yi54LW1pbihiLncsYi55KTtmbG9hdCBlPWIueC1kKi41O3JldHVybiBlO312b2lkIG1haW4oKXt2ZWM0IGI9Y2xhbXAodGV4dHVyZTJEKGJnSW1nLHZDb29yZCksMC4sMS4pO2IucmdiLz1tYXgoYi5hLDFlLTcpO2lmKGdtIT0xLil7Yi5yZ2I9cG93KGIucmdiLHZlYzMoMS4vbWF4KGdtLDFlLTcpKSk7fWZsb2F0IGE9ZihiLnJnYik7ZmxvYXQgYz1ibGFraXNoPj0wLj9jbGFtcChwb3coYSwxLi8oYmxha2lzaCsxLikpK3BvdyhhLDIuLyhibGFraXNoKzEuKSkqLS43Ni1hLDAuLG1heChibGFraXNoLDEuKSk6LWNsYW1wKHBvdyhhLDEuLygtYmxha2lzaCsxLikpK3BvdyhhLDIuLygtYmxha2lzaCsxLikpKi0uNzYtYSwwLixtYXgoLWJsYWtpc2gsMS4pKTtmbG9hdCBlPWJyaWdodDwwLj9jbGFtcCgxLi1wb3coMS4tYSwxLi8oMS4tYnJpZ2h0KSktcG93KDEuLWEsMi4vKDEuLWJyaWdodCkpKi0uOC1hLC0xLiwwLik6LWNsYW1wKDEuLXBvdygxLi1hLDEuLygxLiticmlnaHQpKS1wb3coMS4tYSwyLi8oMS4rYnJpZ2h0KSkqLS44LWEsLTEuLDAuKTtmbG9hdCBkPWMqYSphO2Zsb2F0IGc9Yy1kO2IucmdiPWNsYW1wKChhK2UrZCkqKChiLnJnYitnKS9tYXgoYSwxZS03KSksMC4sMS4pO2I9Y2xhbXAoYipjbHJNdHJ4K2NsckluZHgsMC4sMS4pO2IucmdiKj1iLmE7Z2xfRnJhZ0NvbG9yPWI7fQ=="))
        );
        // Uniform locations are looked up lazily on first use.
        shader.bgImgLocation = -1;
        shader.brightLocation = -1;
        shader.gmLocation = -1;
        shader.colorMatrixLocation = -1;
        shader.blakishLocation = -1;
        shader.colorIndexLocation = -1;
        // Holds the 16 floats of the 4x4 matrix uploaded in render.
        shader.colorMatrixValues = new float[16];
        shaderProgram = shader;
        shapeScript = new GDLShapeScript();
        quadProgram = new TexturedQuadBuffer(vertices, true);
    }

    @Override
    public final void release() {
        // The chain skips a released step; a new scene sets up a new one.
        cachedResult = null;
        released = true;
        if (offscreenBuffer != null) {
            offscreenBuffer.release();
        }
    }

    @Override
    public final Texture render(Texture input) {
        AdjustSettings filterParams = this.filterParams;
        // All parameters neutral (gamma 1, no tint colour, everything else 0) means no pass is
        // needed. Any non-neutral field, even one this pass does not read, forces a pass. The
        // buffer goes back to the pool and the input is returned unchanged.
        if (filterParams.brightness == 0.0F && filterParams.tint == 0 && filterParams.saturation == 0.0F && filterParams.contrast == 0.0F
                && filterParams.shadow == 0.0F && filterParams.gamma == 1.0F && filterParams.exposure == 0.0F && filterParams.highlight == 0.0F
                && filterParams.clarity == 0.0F && filterParams.fillLight == 0.0F && filterParams.vignette == 0 && filterParams.grain == 0
                && filterParams.documentary == 0.0F && filterParams.sepia == 0.0F && filterParams.temperature == 0.0F && filterParams.autoFix == 0.0F
                && filterParams.duoTone == 0 && Color.alpha(filterParams.tintColor) == 0) {
            if (offscreenBuffer != null) {
                getBufferPool().recycle(offscreenBuffer);
                offscreenBuffer = null;
                return input;
            }
        } else {
            // When disabled, the result of the last pass is returned if a buffer is still held.
            if (enabled) {
                // Reuses the current buffer when the pool allows, sized to width and height.
                offscreenBuffer = getBufferPool().obtain(offscreenBuffer, width, height);
                offscreenBuffer.clear(true, true);

                program.bindAttributes(shaderProgram);

                ShaderProgram shader = shaderProgram;
                if (shader.bgImgLocation == -1) {
                    shader.bgImgLocation = shader.getUniformLocation("bgImg");
                }
                input.bindToUnit(shader.bgImgLocation, 33984);
                if (shader.gmLocation == -1) {
                    shader.gmLocation = shader.getUniformLocation("gm");
                }
                GLES20.glUniform1f(shader.gmLocation, this.filterParams.gamma);
                if (shader.blakishLocation == -1) {
                    shader.blakishLocation = shader.getUniformLocation("blakish");
                }
                GLES20.glUniform1f(shader.blakishLocation, this.filterParams.shadow);
                if (shader.brightLocation == -1) {
                    shader.brightLocation = shader.getUniformLocation("bright");
                }
                GLES20.glUniform1f(shader.brightLocation, this.filterParams.brightness);

                ColorMatrix matrix = colorMatrix;
                buildColorMatrix(this.filterParams, matrix);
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
                GLES20.glUniform4f(shader.colorIndexLocation, redOffset, greenOffset, blueOffset, alphaOffset);
                // Four vertices as a triangle strip cover the whole quad.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                program.disableAttributes();

                offscreenBuffer.endFrame();
                finishFrame();
            }

            if (offscreenBuffer != null) {
                return offscreenBuffer;
            }
        }
        return input;
    }

    /**
     * The adjust values that a colour matrix carries, in this order: exposure, contrast,
     * saturation, temperature and the tint colour.
     */
    public static void buildColorMatrix(AdjustSettings params, ColorMatrix matrix) {
        matrix.reset();
        float exposure = params.exposure;
        float saturation = params.saturation;
        // Exposure is in stops. Exposure 1 gives scale 2, and -1 gives 0.5. The alpha row
        // keeps 1.
        float scale = (float) Math.pow(2.0, exposure);
        float[] scaleValues = {scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F};
        // postConcat applies each matrix after the ones already added, and changing the order
        // changes the result.
        matrix.postConcat(new ColorMatrix(scaleValues));
        // Contrast scales around mid grey: 0 keeps the colours, -1 gives flat grey.
        float contrast = params.contrast + 1.0F;
        float shift = 127.5F * (1.0F - contrast);
        matrix.postConcat(new ColorMatrix(new float[]{contrast, 0.0F, 0.0F, 0.0F, shift, 0.0F, contrast, 0.0F, 0.0F, shift,
                0.0F, 0.0F, contrast, 0.0F, shift, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        ColorMatrix saturationMatrix = new ColorMatrix();
        // setSaturation treats 1 as identity, so a saturation of 0 leaves colors unchanged
        // and -1 gives grayscale.
        saturationMatrix.setSaturation(saturation + 1.0F);
        matrix.postConcat(saturationMatrix);
        // Temperature warms (above 0) or cools the image: red up and blue down, or the reverse.
        ColorMatrix temperatureMatrix = new ColorMatrix();
        temperatureMatrix.setScale(1.0F + params.temperature, 1.0F, 1.0F - params.temperature, 1.0F);
        matrix.postConcat(temperatureMatrix);
        // The tint colour's alpha is its strength: each channel moves toward its share of the colour.
        int tint = params.tintColor;
        float strength = Color.alpha(tint) / 255.0F;
        ColorMatrix tintMatrix = new ColorMatrix();
        tintMatrix.setScale(1.0F - strength + strength * Color.red(tint) / 255.0F, 1.0F - strength + strength * Color.green(tint) / 255.0F,
                1.0F - strength + strength * Color.blue(tint) / 255.0F, 1.0F);
        matrix.postConcat(tintMatrix);
    }

    @Subscribe
    public void onMassageEvent(RenderRequestEvent event) {
        super.requestRender();
    }
}
