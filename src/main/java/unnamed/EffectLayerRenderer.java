package unnamed;

import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The focus step of the editor's render chain (after the adjust step): with a radial or linear
 * focus (CropState, set by the focus tool) the image stays sharp within the focus radius of the
 * focus point (or of the line through it at the focus angle) and blurs toward the outer radius and
 * beyond. The app has no focus shader asset, so its program is written here.
 */
public final class EffectLayerRenderer extends BaseRenderer {
    public static final String VERTEX_SOURCE = "attribute vec4 a_Pos;\n"
            + "attribute vec4 a_tCoord;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "    gl_Position = a_Pos;\n"
            + "    vCoord = a_tCoord.xy;\n"
            + "}\n";
    public static final String FRAGMENT_SOURCE = "precision mediump float;\n"
            + "varying vec2 vCoord;\n"
            + "uniform sampler2D mImg;\n"
            + "uniform vec2 texelSize;\n"
            + "uniform vec2 focus;\n"
            + "uniform float radius;\n"
            + "uniform float gradientRadius;\n"
            + "uniform float angle;\n"
            + "uniform int linear;\n"
            + "void main() {\n"
            + "    vec2 d = (vCoord - focus) / texelSize;\n"
            + "    float dist = linear == 1 ? abs(dot(d, vec2(-sin(angle), cos(angle)))) : length(d);\n"
            + "    float amount = smoothstep(radius, gradientRadius, dist) * (gradientRadius - radius) / 4.0;\n"
            + "    vec4 sum = vec4(0.0);\n"
            + "    for (int x = -2; x <= 2; x++) {\n"
            + "        for (int y = -2; y <= 2; y++) {\n"
            + "            sum += texture2D(mImg, vCoord + vec2(float(x), float(y)) * texelSize * amount);\n"
            + "        }\n"
            + "    }\n"
            + "    gl_FragColor = sum / 25.0;\n"
            + "}\n";

    public CropState focusState;
    public GlProgram program;
    public TexturedQuadBuffer quad;
    public GlFrameBuffer outputBuffer;

    @Override
    public void bindState(StateHandler stateHandler) {
        focusState = stateHandler.getState(CropState.class);
    }

    @Override
    public void setup() {
        quad = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
        program = new GlProgram(new VertexShader(VERTEX_SOURCE), new ExternalOesShader(FRAGMENT_SOURCE));
    }

    @Override
    public Texture render(Texture input) {
        CropState state = focusState;
        // Without a focus (or disabled, or while the original is shown) the image passes through.
        if (!enabled || showOriginal || state.mode == BlurComponent.MODE.NO_FOCUS || input == null) {
            if (outputBuffer != null) {
                getBufferPool().recycle(outputBuffer);
                outputBuffer = null;
            }
            return input;
        }
        // The radii are fractions of the image's shorter side; the shader works in pixels.
        int side = Math.min(width, height);

        outputBuffer = getBufferPool().obtain(outputBuffer, width, height);
        outputBuffer.clear(true, true);
        quad.bindAttributes(program);
        input.bindToUnit(program.getUniformLocation("mImg"), GLES20.GL_TEXTURE0);
        GLES20.glUniform2f(program.getUniformLocation("texelSize"), 1.0F / Math.max(width, 1), 1.0F / Math.max(height, 1));
        GLES20.glUniform2f(program.getUniformLocation("focus"), (float) state.focusX, (float) state.focusY);
        GLES20.glUniform1f(program.getUniformLocation("radius"), (float) (state.radius * side));
        GLES20.glUniform1f(program.getUniformLocation("gradientRadius"), (float) (state.gradientRadius * side));
        GLES20.glUniform1f(program.getUniformLocation("angle"), (float) Math.toRadians(state.angle));
        GLES20.glUniform1i(program.getUniformLocation("linear"), state.mode == BlurComponent.MODE.LINEAR ? 1 : 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        quad.disableAttributes();
        outputBuffer.endFrame();
        finishFrame();
        return outputBuffer;
    }

    @Override
    public void release() {
        released = true;
        cachedResult = null;
        if (outputBuffer != null) {
            outputBuffer.release();
        }
    }

    /** The focus tool changed the mode or moved the focus. */
    @Subscribe
    public void onMassageEvent(RenderRequestEvent event) {
        requestRender();
    }
}
