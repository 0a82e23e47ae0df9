package unnamed;

import android.graphics.Color;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;

/**
 * Draws a stroke's dots: a point-sprite program whose round dot has the brush's size (in the
 * stroke texture's pixels), colour, alpha and hardness (the part of the radius drawn solid before
 * the edge fades). Colours are written premultiplied, for the (ONE, ONE_MINUS_SRC_ALPHA) blend.
 */
public final class StrokeBrush {
    public static final String VERTEX_SOURCE = "attribute vec4 a_Pos;\n"
            + "uniform float u_brushSize;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(a_Pos.xy, 0.0, 1.0);\n"
            + "    gl_PointSize = u_brushSize;\n"
            + "}\n";
    public static final String FRAGMENT_SOURCE = "precision mediump float;\n"
            + "uniform vec4 clr;\n"
            + "uniform float u_hardness;\n"
            + "void main() {\n"
            + "    float d = length(gl_PointCoord - vec2(0.5)) * 2.0;\n"
            + "    if (d > 1.0) discard;\n"
            + "    float a = clr.a * (1.0 - smoothstep(u_hardness, 1.0, d));\n"
            + "    gl_FragColor = vec4(clr.rgb * a, a);\n"
            + "}\n";

    private static GlProgram program;
    private static int sizeLocation = -1, colorLocation = -1, hardnessLocation = -1;

    public final BrushConfig settings;
    public final CoordinateMapper mapper;

    public StrokeBrush(BrushConfig settings, CoordinateMapper mapper) {
        this.settings = settings;
        this.mapper = mapper;
    }

    /** The dot program (made once per GL thread use; GL thread). */
    public GlProgram getShader() {
        if (program == null) {
            program = new GlProgram(new VertexShader(VERTEX_SOURCE), new ExternalOesShader(FRAGMENT_SOURCE));
            sizeLocation = program.getUniformLocation("u_brushSize");
            colorLocation = program.getUniformLocation("clr");
            hardnessLocation = program.getUniformLocation("u_hardness");
        }
        return program;
    }

    /** Sets the dot's size, colour and hardness for this stroke (GL thread). */
    public void prepare() {
        GlProgram p = getShader();
        p.use();
        boolean stamp = settings.mode == DoodleBrushModeEnum.STAMP;
        float size = (float) ((stamp ? settings.stampSize : settings.brushSize) * mapper.scale);
        GLES20.glUniform1f(sizeLocation, Math.max(size, 1f));
        GLES20.glUniform1f(hardnessLocation, stamp ? settings.stampHardness : settings.brushHardness);
        int c = settings.brushColor;
        GLES20.glUniform4f(colorLocation, Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f, settings.brushAlpha / 255f);
    }
}
