/*
 * Filters a document image on the GPU according to the colour mode held in DocColorState, drawing
 * one or more full-screen quad passes per frame. bindState fetches the crop controller and,
 * outside bitmapMode, the colour state. setup then builds the quad, the shape script and the
 * shader programs, and it has to run before render, which draws with all of them. render picks a
 * branch from the mode and the config type, chains passes through primaryBuffer, secondaryBuffer
 * and tempBuffer using the helper passes below, and returns primaryBuffer as the frame's result.
 * The scratch buffers go back to the pool at the end of each enabled frame, while primaryBuffer
 * and snapshotBuffer stay until release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.cv.docscanner.model.ColorPopDocFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.BlendTextureEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on BaseRenderer for width, height, enabled, ownsInput, cachedResult, released,
 * forceRender, forceUpdate, getBufferPool, finishFrame and requestRender, none of which are
 * declared here.
 */
public class DocFilterRenderer extends BaseRenderer {

    /**
     * Only the BW2 branch reads this, taking the width and height of its bounds to set the
     * sampling step; no other branch touches it.
     */
    public CropController renderContext;
    /**
     * render reads this at the start of every frame for the current mode and filter config. In
     * bitmapMode bindState leaves it unset, so it must already hold a value before render runs,
     * because render reads it unconditionally.
     */
    public DocColorState colorState;

    /**
     * The target of the last pass in every enabled branch and the value render returns. It is
     * passed back into obtain each frame so it can be reused, and it is never recycled inside
     * render.
     */
    public GlFrameBuffer primaryBuffer;
    /**
     * A scratch target for the vertical blur in BW when the input is not owned, and in COLOR1. It
     * is recycled and set to null at the end of each enabled frame.
     */
    public GlFrameBuffer secondaryBuffer;
    /**
     * A scratch target shared by several passes and by blendWithMode, which rewrites it on every
     * call. It is recycled and set to null at the end of each enabled frame, so blendWithMode
     * depends on render having obtained it first.
     */
    public GlFrameBuffer tempBuffer;
    /**
     * Holds the bitmap drawn into GL when applyFilter is called with no input in bitmapMode.
     * release() frees it.
     */
    public GlFrameBuffer snapshotBuffer;
    /**
     * Takes texelWidthOffset and texelHeightOffset as uniforms. Each call from render passes zero
     * for one of them, so each draw works along a single axis.
     */
    public GlProgram blurProgram;
    /**
     * A two-texture program driven by an integer mode id from BlendTextureEnum. Its uniform
     * locations live in its own fields bg, fg, mode and opacity rather than in numbered slots.
     */
    public GlBlendProgram blendProgram;
    public GlSingleTextureProgram copyProgram;
    /**
     * In each GlProgram, firstUniform, secondUniform and thirdUniform cache uniform locations.
     * Which uniform a slot holds differs from program to program, so check the getUniformLocation
     * call beside each use before reusing a slot.
     */
    public GlProgram bw1Program;
    public GlProgram thresholdProgram;
    public GlProgram bw2Program;
    public GlSingleTextureProgram grayscaleProgram;
    public GlProgram brightnessProgram;
    public GlProgram contrastProgram;
    public GlProgram gammaProgram;
    public GlProgram transparencyProgram;

    /**
     * Quad vertex data bound before every draw. Each pass draws its 4 vertices as a triangle
     * strip.
     */
    public TexturedQuadBuffer frameBuffer;
    /**
     * A single-texture drawing program. It uploads the preview bitmap, copies dst into tempBuffer
     * inside blendWithMode, and draws the input unchanged in render's fallback branch.
     */
    public GDLShapeScript shapeScript;
    /**
     * When true, render loads the preview bitmap whenever it receives a null input, and bindState
     * skips fetching colorState.
     */
    public boolean bitmapMode = false;
    /**
     * Chooses whether blendTwoInputs writes 1 or 0 into the transparency program's transparent
     * uniform.
     */
    public boolean transparentOutput = false;
    public GlProgram smoothProgram;
    public GlProgram sharpenProgram;

    @Override
    public final void bindState(StateHandler stateHandler) {
        // Fetched once here and read on every later render.
        renderContext = stateHandler.getState(CropController.class);
        if (!bitmapMode) {
            colorState = stateHandler.getState(DocColorState.class);
        }
    }

    @Override
    public final void setup() {
        // The quad built from TexturedQuadBuffer.quadVertices is shared by every program created
        // below.
        frameBuffer = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
        shapeScript = new GDLShapeScript();

        // Each program is compiled from a vertex source and a fragment source, both passed through
        // DocScannerUtils2.decode before they reach the shader constructors.
        blendProgram = new GlBlendProgram(
                new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIHZlYzIgdkNvb3JkOw0KLy92YXJ5aW5nIHZlYzIgdkJnQ29vcmQ7DQoNCnVuaWZvcm0gc2FtcGxlcjJEIGJnOw0KdW5pZm9ybSBzYW1wbGVyMkQgZm9yZWdyb3VuZDsNCg0KdW5pZm9ybSBmbG9hdCBvcGFjaXR5X2lucHV0Ow0KdW5pZm9ybSBpbnQgbW9kZTsNCmNvbnN0IGZsb2F0IEZBQ1RPUiA9IDAuMDAwMDAyOw0KDQoNCi8vLS0tLS0tLS0tLS0tLS0tLS0tLS0gYmxlbmRNdWx0aXBseSBCbGVuZCBNb2RlIC0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tDQp2ZWMzIGJsZW5kTXVsdGlwbHkodmVjMyBiYXNlLCB2ZWMzIGJsZW5kKSB7DQoJcmV0dXJuIGJhc2UqYmxlbmQ7DQp9DQoNCnZlYzMgYmxlbmRNdWx0aXBseSh2ZWMzIGJhc2UsIHZlYzMgYmxlbmQsIGZsb2F0IG9wYWNpdHkpIHsNCglyZXR1cm4gKGJsZW5kTXVsdGlwbHkoYmFzZSwgYmxlbmQpICogb3BhY2l0eSArIGJhc2UgKiAoMS4wIC0gb3BhY2l0eSkpOw0KfQ0KLy8tLS0tLS0tLS0tLS0tLS0tLS0tLSBibGVuZFNjcmVlbiBCbGVuZCBNb2RlIC0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tDQpmbG9hdCBibGVuZFNjcmVlbihmbG9hdCBiYXNlLCBmbG9hdCBibGVuZCkgew0KCXJldHVybiAxLjAtKCgxLjAtYmFzZSkqKDEuMC1ibGVuZCkpOw0KfQ0KDQp2ZWMzIGJsZW5kU2NyZWVuKHZlYzMgYmFzZSwgdmVjMyBibGVuZCkgew0KCXJldHVybiB2ZWMzKGJsZW5kU2NyZWVuKGJhc2UucixibGVuZC5yKSxibGVuZFNjcmVlbihiYXNlLmcsYmxlbmQuZyksYmxlbmRTY3JlZW4oYmFzZS5iLGJsZW5kLmIpKTsNCn0NCg0KdmVjMyBibGVuZFNjcmVlbih2ZWMzIGJhc2UsIHZlYzMgYmxlbmQsIGZsb2F0IG9wYWNpdHkpIHsNCglyZXR1cm4gKGJsZW5kU2NyZWVuKGJhc2UsIGJsZW5kKSAqIG9wYWNpdHkgKyBiYXNlICogKDEuMCAtIG9wYWNpdHkpKTsNCn0NCg0KDQoNCg0KdmVjMyBibGVuZE1vZGUoIGludCBtb2RlLCB2ZWMzIGJhc2UsIHZlYzMgYmxlbmQsIGZsb2F0IG9wYWNpdHlfaW5wdXQgKXsNCiAgICBpZiggZmFsc2UgKXsNCg0KICAgIH0NCiAgICAvKmlmKCBtb2RlID09IDEgKXsNCiAgICAJcmV0dXJuIGJsZW5kQWRkKCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDIgKXsNCiAgICAJcmV0dXJuIGJsZW5kQXZlcmFnZSggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAzICl7DQogICAgCXJldHVybiBibGVuZENvbG9yQnVybiggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSA0ICl7DQogICAgCXJldHVybiBibGVuZENvbG9yRG9kZ2UoIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfWVsc2UgaWYoIG1vZGUgPT0gNSApew0KICAgIAlyZXR1cm4gYmxlbmREYXJrZW4oIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfWVsc2UgaWYoIG1vZGUgPT0gNiApew0KICAgIAlyZXR1cm4gYmxlbmREaWZmZXJlbmNlKCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDcgKXsNCiAgICAJcmV0dXJuIGJsZW5kRXhjbHVzaW9uKCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDggKXsNCiAgICAJcmV0dXJuIGJsZW5kR2xvdyggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSA5ICl7DQogICAgCXJldHVybiBibGVuZEhhcmRMaWdodCggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAxMCApew0KICAgIAlyZXR1cm4gYmxlbmRIYXJkTWl4KCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDExICl7DQogICAgCXJldHVybiBibGVuZExpZ2h0ZW4oIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfWVsc2UgaWYoIG1vZGUgPT0gMTIgKXsNCiAgICAJcmV0dXJuIGJsZW5kTGluZWFyQnVybiggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAxMyApew0KICAgIAlyZXR1cm4gYmxlbmRMaW5lYXJEb2RnZSggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAxNCApew0KICAgIAlyZXR1cm4gYmxlbmRMaW5lYXJMaWdodCggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9Ki9lbHNlIGlmKCBtb2RlID09IDE1ICl7DQogICAgCXJldHVybiBibGVuZE11bHRpcGx5KCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH0vKmVsc2UgaWYoIG1vZGUgPT0gMTYgKXsNCiAgICAJcmV0dXJuIGJsZW5kTmVnYXRpb24oIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfWVsc2UgaWYoIG1vZGUgPT0gMTcgKXsNCiAgICAJcmV0dXJuIGJsZW5kTm9ybWFsKCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDE4ICl7DQogICAgCXJldHVybiBibGVuZE92ZXJsYXkoIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfWVsc2UgaWYoIG1vZGUgPT0gMTkgKXsNCiAgICAJcmV0dXJuIGJsZW5kUGhvZW5peCggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAyMCApew0KICAgIAlyZXR1cm4gYmxlbmRQaW5MaWdodCggYmFzZSwgYmxlbmQsIG9wYWNpdHlfaW5wdXQgKTsNCiAgICB9ZWxzZSBpZiggbW9kZSA9PSAyMSApew0KICAgIAlyZXR1cm4gYmxlbmRSZWZsZWN0KCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH0qL2Vsc2UgaWYoIG1vZGUgPT0gMjIgKXsNCiAgICAJcmV0dXJuIGJsZW5kU2NyZWVuKCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH0vKmVsc2UgaWYoIG1vZGUgPT0gMjMgKXsNCiAgICAJcmV0dXJuIGJsZW5kU29mdExpZ2h0KCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDI0ICl7DQogICAgCXJldHVybiBibGVuZFN1YnRyYWN0KCBiYXNlLCBibGVuZCwgb3BhY2l0eV9pbnB1dCApOw0KICAgIH1lbHNlIGlmKCBtb2RlID09IDI1ICl7DQogICAgCXJldHVybiBibGVuZFZpdmlkTGlnaHQoIGJhc2UsIGJsZW5kLCBvcGFjaXR5X2lucHV0ICk7DQogICAgfSovDQogICAgcmV0dXJuIGJhc2U7DQp9DQoNCg0KDQoNCg0KLy8tLS0tLS0tLS0tLS0tLS0tLS0tLSBNYWluIFN0YXJ0IEhlcmUgLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLQ0Kdm9pZCBtYWluKCkgew0KDQogIHZlYzQgYmdDb2xvciA9IHRleHR1cmUyRChiZywgdkNvb3JkKTsNCiAgdmVjNCBmZ0NvbG9yID0gdGV4dHVyZTJEKGZvcmVncm91bmQsIHZDb29yZCk7DQoNCiAgYmdDb2xvci5yZ2IgLz0gbWF4KGJnQ29sb3IuYSwgRkFDVE9SKTsNCiAgZmdDb2xvci5yZ2IgLz0gbWF4KGZnQ29sb3IuYSwgRkFDVE9SKTsNCg0KICB2ZWMzIGNvbG9yID0gYmxlbmRNb2RlKG1vZGUsYmdDb2xvci5yZ2IsIGZnQ29sb3IucmdiLCBvcGFjaXR5X2lucHV0KTsNCiAgZ2xfRnJhZ0NvbG9yID0gdmVjNChjb2xvciwgMS4wKTsNCn0NCg0KDQo=")));
        // A value of -1 marks a location that has not been looked up yet, and each pass queries
        // the location on first use. GL also returns -1 for a uniform it cannot find, and in that
        // case the lookup repeats on every use.
        blendProgram.fg = -1;
        blendProgram.mode = -1;
        blendProgram.bg = -1;
        blendProgram.opacity = -1;


        // BW1 draws with this program and sets mImg, singleStepOffset and strength on it.
        bw1Program = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")),
                new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KdmFyeWluZyBoaWdocCB2ZWMyIHZDb29yZDsNCnVuaWZvcm0gc2FtcGxlcjJEIG1JbWc7DQp1bmlmb3JtIHZlYzIgc2luZ2xlU3RlcE9mZnNldDsNCnVuaWZvcm0gZmxvYXQgc3RyZW5ndGg7DQoNCmNvbnN0IGhpZ2hwIHZlYzMgVyA9IHZlYzMoMC4yOTksMC41ODcsMC4xMTQpOw0KDQoNCnZvaWQgbWFpbigpIHsNCiAJZmxvYXQgdGhyZXNob2xkID0gMC4wOw0KIAkvL3BpYzENCiAJdmVjNCBvcmFsQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCg0KIAkvL3BpYzINCiAJdmVjMyBtYXhWYWx1ZSA9IHZlYzMoMC4sMC4sMC4pOw0KDQogCWZvcihpbnQgaSA9IC0yOyBpPD0yOyBpKyspDQogCXsNCiAJCWZvcihpbnQgaiA9IC0yOyBqPD0yOyBqKyspDQogCQl7DQogCQkJdmVjNCB0ZW1wQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkK3NpbmdsZVN0ZXBPZmZzZXQqdmVjMihpLGopKTsNCiAJCQltYXhWYWx1ZS5yID0gbWF4KG1heFZhbHVlLnIsdGVtcENvbG9yLnIpOw0KIAkJCW1heFZhbHVlLmcgPSBtYXgobWF4VmFsdWUuZyx0ZW1wQ29sb3IuZyk7DQogCQkJbWF4VmFsdWUuYiA9IG1heChtYXhWYWx1ZS5iLHRlbXBDb2xvci5iKTsNCiAJCQl0aHJlc2hvbGQgKz0gZG90KHRlbXBDb2xvci5yZ2IsIFcpOw0KIAkJfQ0KIAl9DQogCS8vcGljMw0KIAlmbG9hdCBncmF5MSA9IGRvdChvcmFsQ29sb3IucmdiLCBXKTsNCg0KIAkvL3BpYzQNCiAJZmxvYXQgZ3JheTIgPSBkb3QobWF4VmFsdWUsIFcpOw0KDQogCS8vcGljNQ0KIAlmbG9hdCBjb250b3VyID0gZ3JheTEgLyBncmF5MjsNCg0KIAl0aHJlc2hvbGQgPSB0aHJlc2hvbGQgLyAyNS47DQogCWZsb2F0IGFscGhhID0gbWF4KHN0cmVuZ3RoLGdyYXkxPnRocmVzaG9sZD8xLjA6KGdyYXkxL3RocmVzaG9sZCkpOw0KDQogCWZsb2F0IHJlc3VsdCA9IGNvbnRvdXIgKiBhbHBoYSArICgxLjAtYWxwaGEpKmdyYXkxOw0KDQogCWdsX0ZyYWdDb2xvciA9IHZlYzQodmVjMyhyZXN1bHQscmVzdWx0LHJlc3VsdCksIG9yYWxDb2xvci53KTsNCn0=")));
        bw1Program.firstUniform = -1;
        bw1Program.secondUniform = -1;
        bw1Program.thirdUniform = -1;

        smoothProgram=new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KdW5pZm9ybSBzYW1wbGVyMkQgbUltZzsNCnVuaWZvcm0gdmVjMiBzaW5nbGVTdGVwT2Zmc2V0OyANCnVuaWZvcm0gaGlnaHAgdmVjNCBwYXJhbXM7DQp2YXJ5aW5nIGhpZ2hwIHZlYzIgdkNvb3JkOw0KDQpjb25zdCBoaWdocCB2ZWMzIFcgPSB2ZWMzKDAuMjk5LDAuNTg3LDAuMTE0KTsNCmNvbnN0IG1hdDMgc2F0dXJhdGVNYXRyaXggPSBtYXQzKA0KCQkxLjExMDIsLTAuMDU5OCwtMC4wNjEsDQoJCS0wLjA3NzQsMS4wODI2LC0wLjExODYsDQoJCS0wLjAyMjgsLTAuMDIyOCwxLjE3NzIpOw0KCQkNCmZsb2F0IGhhcmRsaWdodChmbG9hdCBjb2xvcikNCnsNCglpZihjb2xvciA8PSAwLjUpDQoJew0KCQljb2xvciA9IGNvbG9yICogY29sb3IgKiAyLjA7DQoJfQ0KCWVsc2UNCgl7DQoJCWNvbG9yID0gMS4wIC0gKCgxLjAgLSBjb2xvcikqKDEuMCAtIGNvbG9yKSAqIDIuMCk7DQoJfQ0KCXJldHVybiBjb2xvcjsNCn0NCg0Kdm9pZCBtYWluKCl7DQoJdmVjMiBibHVyQ29vcmRpbmF0ZXNbMjRdOw0KCQ0KCWJsdXJDb29yZGluYXRlc1swXSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKDAuMCwgLTEwLjApOw0KCWJsdXJDb29yZGluYXRlc1sxXSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKDAuMCwgMTAuMCk7DQoJYmx1ckNvb3JkaW5hdGVzWzJdID0gdkNvb3JkLnh5ICsgc2luZ2xlU3RlcE9mZnNldCAqIHZlYzIoLTEwLjAsIDAuMCk7DQoJYmx1ckNvb3JkaW5hdGVzWzNdID0gdkNvb3JkLnh5ICsgc2luZ2xlU3RlcE9mZnNldCAqIHZlYzIoMTAuMCwgMC4wKTsNCgkNCglibHVyQ29vcmRpbmF0ZXNbNF0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMig1LjAsIC04LjApOw0KCWJsdXJDb29yZGluYXRlc1s1XSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKDUuMCwgOC4wKTsNCglibHVyQ29vcmRpbmF0ZXNbNl0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigtNS4wLCA4LjApOw0KCWJsdXJDb29yZGluYXRlc1s3XSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKC01LjAsIC04LjApOw0KCQ0KCWJsdXJDb29yZGluYXRlc1s4XSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKDguMCwgLTUuMCk7DQoJYmx1ckNvb3JkaW5hdGVzWzldID0gdkNvb3JkLnh5ICsgc2luZ2xlU3RlcE9mZnNldCAqIHZlYzIoOC4wLCA1LjApOw0KCWJsdXJDb29yZGluYXRlc1sxMF0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigtOC4wLCA1LjApOw0KCWJsdXJDb29yZGluYXRlc1sxMV0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigtOC4wLCAtNS4wKTsNCgkNCglibHVyQ29vcmRpbmF0ZXNbMTJdID0gdkNvb3JkLnh5ICsgc2luZ2xlU3RlcE9mZnNldCAqIHZlYzIoMC4wLCAtNi4wKTsNCglibHVyQ29vcmRpbmF0ZXNbMTNdID0gdkNvb3JkLnh5ICsgc2luZ2xlU3RlcE9mZnNldCAqIHZlYzIoMC4wLCA2LjApOw0KCWJsdXJDb29yZGluYXRlc1sxNF0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMig2LjAsIDAuMCk7DQoJYmx1ckNvb3JkaW5hdGVzWzE1XSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKC02LjAsIDAuMCk7DQoJDQoJYmx1ckNvb3JkaW5hdGVzWzE2XSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKC00LjAsIC00LjApOw0KCWJsdXJDb29yZGluYXRlc1sxN10gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigtNC4wLCA0LjApOw0KCWJsdXJDb29yZGluYXRlc1sxOF0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMig0LjAsIC00LjApOw0KCWJsdXJDb29yZGluYXRlc1sxOV0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMig0LjAsIDQuMCk7DQoJDQoJYmx1ckNvb3JkaW5hdGVzWzIwXSA9IHZDb29yZC54eSArIHNpbmdsZVN0ZXBPZmZzZXQgKiB2ZWMyKC0yLjAsIC0yLjApOw0KCWJsdXJDb29yZGluYXRlc1syMV0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigtMi4wLCAyLjApOw0KCWJsdXJDb29yZGluYXRlc1syMl0gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigyLjAsIC0yLjApOw0KCWJsdXJDb29yZGluYXRlc1syM10gPSB2Q29vcmQueHkgKyBzaW5nbGVTdGVwT2Zmc2V0ICogdmVjMigyLjAsIDIuMCk7DQoJDQoJDQoJZmxvYXQgc2FtcGxlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKS5nICogMjIuMDsNCglzYW1wbGVDb2xvciArPSB0ZXh0dXJlMkQobUltZywgYmx1ckNvb3JkaW5hdGVzWzBdKS5nOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMV0pLmc7DQoJc2FtcGxlQ29sb3IgKz0gdGV4dHVyZTJEKG1JbWcsIGJsdXJDb29yZGluYXRlc1syXSkuZzsNCglzYW1wbGVDb2xvciArPSB0ZXh0dXJlMkQobUltZywgYmx1ckNvb3JkaW5hdGVzWzNdKS5nOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbNF0pLmc7DQoJc2FtcGxlQ29sb3IgKz0gdGV4dHVyZTJEKG1JbWcsIGJsdXJDb29yZGluYXRlc1s1XSkuZzsNCglzYW1wbGVDb2xvciArPSB0ZXh0dXJlMkQobUltZywgYmx1ckNvb3JkaW5hdGVzWzZdKS5nOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbN10pLmc7DQoJc2FtcGxlQ29sb3IgKz0gdGV4dHVyZTJEKG1JbWcsIGJsdXJDb29yZGluYXRlc1s4XSkuZzsNCglzYW1wbGVDb2xvciArPSB0ZXh0dXJlMkQobUltZywgYmx1ckNvb3JkaW5hdGVzWzldKS5nOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTBdKS5nOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTFdKS5nOw0KCQ0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTJdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTNdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTRdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTVdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTZdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTddKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMThdKS5nICogMi4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMTldKS5nICogMi4wOw0KCQ0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMjBdKS5nICogMy4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMjFdKS5nICogMy4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMjJdKS5nICogMy4wOw0KCXNhbXBsZUNvbG9yICs9IHRleHR1cmUyRChtSW1nLCBibHVyQ29vcmRpbmF0ZXNbMjNdKS5nICogMy4wOw0KCQkNCglzYW1wbGVDb2xvciA9IHNhbXBsZUNvbG9yIC8gNjIuMDsNCgkNCgl2ZWMzIGNlbnRyYWxDb2xvciA9IHRleHR1cmUyRChtSW1nLCB2Q29vcmQpLnJnYjsNCgkNCglmbG9hdCBoaWdocGFzcyA9IGNlbnRyYWxDb2xvci5nIC0gc2FtcGxlQ29sb3IgKyAwLjU7DQoJDQoJZm9yKGludCBpID0gMDsgaSA8IDU7aSsrKQ0KCXsNCgkJaGlnaHBhc3MgPSBoYXJkbGlnaHQoaGlnaHBhc3MpOw0KCX0NCglmbG9hdCBsdW1hbmNlID0gZG90KGNlbnRyYWxDb2xvciwgVyk7DQoJDQoJZmxvYXQgYWxwaGEgPSBwb3cobHVtYW5jZSwgcGFyYW1zLnIpOw0KDQoJdmVjMyBzbW9vdGhDb2xvciA9IGNlbnRyYWxDb2xvciArIChjZW50cmFsQ29sb3ItdmVjMyhoaWdocGFzcykpKmFscGhhKjAuMTsNCgkNCglzbW9vdGhDb2xvci5yID0gY2xhbXAocG93KHNtb290aENvbG9yLnIsIHBhcmFtcy5nKSwwLjAsMS4wKTsNCglzbW9vdGhDb2xvci5nID0gY2xhbXAocG93KHNtb290aENvbG9yLmcsIHBhcmFtcy5nKSwwLjAsMS4wKTsNCglzbW9vdGhDb2xvci5iID0gY2xhbXAocG93KHNtb290aENvbG9yLmIsIHBhcmFtcy5nKSwwLjAsMS4wKTsNCgkNCgl2ZWMzIGx2c2UgPSB2ZWMzKDEuMCktKHZlYzMoMS4wKS1zbW9vdGhDb2xvcikqKHZlYzMoMS4wKS1jZW50cmFsQ29sb3IpOw0KCXZlYzMgYmlhbmxpYW5nID0gbWF4KHNtb290aENvbG9yLCBjZW50cmFsQ29sb3IpOw0KCXZlYzMgcm91Z3VhbmcgPSAyLjAqY2VudHJhbENvbG9yKnNtb290aENvbG9yICsgY2VudHJhbENvbG9yKmNlbnRyYWxDb2xvciAtIDIuMCpjZW50cmFsQ29sb3IqY2VudHJhbENvbG9yKnNtb290aENvbG9yOw0KCQ0KCWdsX0ZyYWdDb2xvciA9IHZlYzQobWl4KGNlbnRyYWxDb2xvciwgbHZzZSwgYWxwaGEpLCAxLjApOw0KCWdsX0ZyYWdDb2xvci5yZ2IgPSBtaXgoZ2xfRnJhZ0NvbG9yLnJnYiwgYmlhbmxpYW5nLCBhbHBoYSk7DQoJZ2xfRnJhZ0NvbG9yLnJnYiA9IG1peChnbF9GcmFnQ29sb3IucmdiLCByb3VndWFuZywgcGFyYW1zLmIpOw0KCQ0KCXZlYzMgc2F0Y29sb3IgPSBnbF9GcmFnQ29sb3IucmdiICogc2F0dXJhdGVNYXRyaXg7DQoJZ2xfRnJhZ0NvbG9yLnJnYiA9IG1peChnbF9GcmFnQ29sb3IucmdiLCBzYXRjb2xvciwgcGFyYW1zLmEpOw0KfQ==")));


        // BW2 draws with this program and sets the same three uniform names as BW1, storing them
        // in the same slots.
        bw2Program = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")),
                new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIGhpZ2hwIHZlYzIgdkNvb3JkOw0KdW5pZm9ybSBzYW1wbGVyMkQgbUltZzsNCnVuaWZvcm0gdmVjMiBzaW5nbGVTdGVwT2Zmc2V0Ow0KdW5pZm9ybSBmbG9hdCBzdHJlbmd0aDsNCg0KY29uc3QgaGlnaHAgdmVjMyBXID0gdmVjMygwLjI5OSwwLjU4NywwLjExNCk7DQoNCmNvbnN0IG1hdDMgcmdiMnlpcU1hdHJpeCA9IG1hdDMoDQoJCTAuMjk5LCAwLjU4NywgMC4xMTQsDQoJCTAuNTk2LC0wLjI3NSwtMC4zMjEsDQoJCTAuMjEyLC0wLjUyMywgMC4zMTEpOw0KDQpjb25zdCBtYXQzIHlpcTJyZ2JNYXRyaXggPSBtYXQzKA0KCQkxLjAsIDAuOTU2LCAwLjYyMSwNCgkJMS4wLC0wLjI3MiwtMS43MDMsDQoJCTEuMCwtMS4xMDYsIDAuMCk7DQoNCg0Kdm9pZCBtYWluKCkNCnsNCgl2ZWM0IG9yYWxDb2xvciA9IHRleHR1cmUyRChtSW1nLCB2Q29vcmQpOw0KDQoJdmVjMyBtYXhWYWx1ZSA9IHZlYzMoMC4sMC4sMC4pOw0KDQoJZm9yKGludCBpID0gLTI7IGk8PTI7IGkrKykNCgl7DQoJCWZvcihpbnQgaiA9IC0yOyBqPD0yOyBqKyspDQoJCXsNCgkJCXZlYzQgdGVtcENvbG9yID0gdGV4dHVyZTJEKG1JbWcsIHZDb29yZCtzaW5nbGVTdGVwT2Zmc2V0KnZlYzIoaSxqKSk7DQoJCQltYXhWYWx1ZS5yID0gbWF4KG1heFZhbHVlLnIsdGVtcENvbG9yLnIpOw0KCQkJbWF4VmFsdWUuZyA9IG1heChtYXhWYWx1ZS5nLHRlbXBDb2xvci5nKTsNCgkJCW1heFZhbHVlLmIgPSBtYXgobWF4VmFsdWUuYix0ZW1wQ29sb3IuYik7DQoJCX0NCgl9DQoNCgl2ZWMzIHRleHR1cmVDb2xvciA9IG9yYWxDb2xvci5yZ2IgLyBtYXhWYWx1ZTsNCg0KCWZsb2F0IGdyYXkgPSBkb3QodGV4dHVyZUNvbG9yLCBXKTsNCglmbG9hdCBrID0gMC4yMjM1Mjk7DQoJZmxvYXQgYWxwaGEgPSBtaW4oZ3JheSxrKS9rOw0KDQoJdGV4dHVyZUNvbG9yID0gdGV4dHVyZUNvbG9yICogYWxwaGEgKyAoMS4tYWxwaGEpKm9yYWxDb2xvci5yZ2I7DQoNCgl2ZWMzIHlpcUNvbG9yID0gdGV4dHVyZUNvbG9yICogcmdiMnlpcU1hdHJpeDsNCg0KCXlpcUNvbG9yLnIgPSBtYXgoMC4wLG1pbigxLjAscG93KGdyYXksc3RyZW5ndGgpKSk7DQoNCgl0ZXh0dXJlQ29sb3IgPSB5aXFDb2xvciAqIHlpcTJyZ2JNYXRyaXg7DQoNCglnbF9GcmFnQ29sb3IgPSB2ZWM0KHRleHR1cmVDb2xvciwgb3JhbENvbG9yLncpOw0KfQ==")));
        bw2Program.firstUniform = -1;
        bw2Program.secondUniform = -1;
        bw2Program.thirdUniform = -1;

        // A single-texture program whose sampler location is held in mImg. copyTexture draws with
        // it, and so does the GRAY branch through that helper.
        copyProgram = new GlSingleTextureProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIHZlYzIgdkNvb3JkOw0KdW5pZm9ybSBzYW1wbGVyMkQgbUltZzsNCmNvbnN0IGhpZ2hwIHZlYzMgVyA9IHZlYzMoMC4yMTI1LCAwLjcxNTQsIDAuMDcyMSk7DQp2b2lkIG1haW4oKQ0Kew0KICAgIGxvd3AgdmVjNCB0ZXh0dXJlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCiAgICBmbG9hdCBsdW1pbmFuY2UgPSBkb3QodGV4dHVyZUNvbG9yLnJnYiwgVyk7DQogICAgZ2xfRnJhZ0NvbG9yID0gdmVjNCh2ZWMzKGx1bWluYW5jZSksIHRleHR1cmVDb2xvci5hKTsNCn0NCg0KDQoNCg==")));
        copyProgram.mImg = -1;

        // Unlike most programs here, the blur offsets are uniforms of the vertex stage, set per
        // draw by blurPass.
        blurProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjMiBhX3RDb29yZDsNCg0KdW5pZm9ybSBmbG9hdCB0ZXhlbFdpZHRoT2Zmc2V0Ow0KdW5pZm9ybSBmbG9hdCB0ZXhlbEhlaWdodE9mZnNldDsNCnZhcnlpbmcgdmVjMiBjZW50ZXJUZXh0dXJlQ29vcmRpbmF0ZTsNCnZhcnlpbmcgdmVjMiBvbmVTdGVwTGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIHR3b1N0ZXBzTGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIG9uZVN0ZXBSaWdodFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIHR3b1N0ZXBzUmlnaHRUZXh0dXJlQ29vcmRpbmF0ZTsNCnZvaWQgbWFpbigpDQp7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2ZWMyIGZpcnN0T2Zmc2V0ID0gdmVjMigxLjUgKiB0ZXhlbFdpZHRoT2Zmc2V0LCAxLjUgKiB0ZXhlbEhlaWdodE9mZnNldCk7DQogICAgdmVjMiBzZWNvbmRPZmZzZXQgPSB2ZWMyKDMuNSAqIHRleGVsV2lkdGhPZmZzZXQsIDMuNSAqIHRleGVsSGVpZ2h0T2Zmc2V0KTsNCiAgICBjZW50ZXJUZXh0dXJlQ29vcmRpbmF0ZSA9IGFfdENvb3JkOw0KICAgIG9uZVN0ZXBMZWZ0VGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZCAtIGZpcnN0T2Zmc2V0Ow0KICAgIHR3b1N0ZXBzTGVmdFRleHR1cmVDb29yZGluYXRlID0gYV90Q29vcmQgLSBzZWNvbmRPZmZzZXQ7DQogICAgb25lU3RlcFJpZ2h0VGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZCArIGZpcnN0T2Zmc2V0Ow0KICAgIHR3b1N0ZXBzUmlnaHRUZXh0dXJlQ29vcmRpbmF0ZSA9IGFfdENvb3JkICsgc2Vjb25kT2Zmc2V0Ow0KfQ==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KdW5pZm9ybSBzYW1wbGVyMkQgbUltZzsNCnZhcnlpbmcgdmVjMiBjZW50ZXJUZXh0dXJlQ29vcmRpbmF0ZTsNCnZhcnlpbmcgdmVjMiBvbmVTdGVwTGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIHR3b1N0ZXBzTGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIG9uZVN0ZXBSaWdodFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIHR3b1N0ZXBzUmlnaHRUZXh0dXJlQ29vcmRpbmF0ZTsNCnZvaWQgbWFpbigpDQp7DQogICAgbG93cCB2ZWM0IGZyYWdtZW50Q29sb3IgPSB0ZXh0dXJlMkQobUltZywgY2VudGVyVGV4dHVyZUNvb3JkaW5hdGUpICogMC4yOw0KICAgIGZyYWdtZW50Q29sb3IgKz0gdGV4dHVyZTJEKG1JbWcsIG9uZVN0ZXBMZWZ0VGV4dHVyZUNvb3JkaW5hdGUpICogMC4yOw0KICAgIGZyYWdtZW50Q29sb3IgKz0gdGV4dHVyZTJEKG1JbWcsIG9uZVN0ZXBSaWdodFRleHR1cmVDb29yZGluYXRlKSAqIDAuMjsNCiAgICBmcmFnbWVudENvbG9yICs9IHRleHR1cmUyRChtSW1nLCB0d29TdGVwc0xlZnRUZXh0dXJlQ29vcmRpbmF0ZSkgKiAwLjI7DQogICAgZnJhZ21lbnRDb2xvciArPSB0ZXh0dXJlMkQobUltZywgdHdvU3RlcHNSaWdodFRleHR1cmVDb29yZGluYXRlKSAqIDAuMjsNCiAgICBnbF9GcmFnQ29sb3IgPSBmcmFnbWVudENvbG9yOw0KfQ0K")));
        blurProgram.firstUniform = -1;
        blurProgram.secondUniform = -1;
        blurProgram.thirdUniform = -1;

        // blendTwoInputs draws with this program. It sets the samplers mImg and mImg2 and the
        // integer transparent.
        transparencyProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0=")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQoNCnVuaWZvcm0gc2FtcGxlcjJEIG1JbWc7DQp1bmlmb3JtIHNhbXBsZXIyRCBtSW1nMjsNCnVuaWZvcm0gaW50IHRyYW5zcGFyZW50Ow0KdmFyeWluZyBoaWdocCB2ZWMyIHZDb29yZDsNCg0Kdm9pZCBtYWluKCkNCnsNCiAgICAvL3ZhcnlpbmcgaGlnaHAgdmVjMiB0ZXh0dXJlQ29vcmRpbmF0ZTI7DQoNCiAgICBoaWdocCBmbG9hdCBibHVycmVkSW5wdXQgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKS5yOw0KICAgIGhpZ2hwIGZsb2F0IGxvY2FsTHVtaW5hbmNlID0gdGV4dHVyZTJEKG1JbWcyLCB2Q29vcmQpLnI7DQogICAgaGlnaHAgZmxvYXQgdGhyZXNob2xkUmVzdWx0ID0gc21vb3Roc3RlcChibHVycmVkSW5wdXQqMC42LCBibHVycmVkSW5wdXQqMS4wLTAuMDIsIGxvY2FsTHVtaW5hbmNlKTsNCiAgICBnbF9GcmFnQ29sb3IgPSB2ZWM0KHZlYzModGhyZXNob2xkUmVzdWx0KSwgMS4wKTsNCg0KICAgIGlmKHRyYW5zcGFyZW50ID09IDEpew0KICAgICAgICB2ZWM0IHRleHR1cmVTYW1wbGUgPSBnbF9GcmFnQ29sb3I7Ly90ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCiAgICAgICAgbG93cCBmbG9hdCBncmF5c2NhbGVDb21wb25lbnQgPSB0ZXh0dXJlU2FtcGxlLngqKDEuMC8zLjApICsgdGV4dHVyZVNhbXBsZS55KigxLjAvMy4wKSArIHRleHR1cmVTYW1wbGUueiooMS4wLzMuMCk7DQogICAgICAgIGdsX0ZyYWdDb2xvciA9IHZlYzQoLjAsIC4wLCAuMCwgMS4wLWdyYXlzY2FsZUNvbXBvbmVudCk7DQogICAgfQ0KICAgIC8qdmVjMyBjb2wgPSBnbF9GcmFnQ29sb3IucmdiOw0KICAgIGZsb2F0IGEgPSAxLjAgLSBjb2wuciA7IC8vIG1ha2Ugd2hpdGUgdHJhbnNwYXJlbnQNCiAgICAvL2NvbC5yZ2IgPSAxLjAgLSBjb2wucmdiOyAvLyBpbnZlcnQgaWYgd2FudGVkDQogICAgZ2xfRnJhZ0NvbG9yID0gdmVjNChjb2wsIGEpOyovDQoNCg0KfQ0K")));
        transparencyProgram.firstUniform = -1;
        transparencyProgram.secondUniform = -1;
        transparencyProgram.thirdUniform = -1;

        // This program looks up a sampler named mImage rather than mImg. COLOR1 draws with it as
        // its first pass.
        grayscaleProgram = new GlSingleTextureProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIHZlYzIgdkNvb3JkOw0KdW5pZm9ybSBzYW1wbGVyMkQgbUltYWdlOw0KY29uc3QgaGlnaHAgdmVjMyBXID0gdmVjMygwLjIxMjUsIDAuNzE1NCwgMC4wNzIxKTsNCg0Kdm9pZCBtYWluKCkgew0KICAgbG93cCB2ZWM0IHRleHR1cmVDb2xvciA9IHRleHR1cmUyRChtSW1hZ2UsIHZDb29yZCk7DQogICBmbG9hdCBsdW1pbmFuY2UgPSBtYXgobWF4KHRleHR1cmVDb2xvci5yLHRleHR1cmVDb2xvci5nKSx0ZXh0dXJlQ29sb3IuYikgK21pbihtaW4odGV4dHVyZUNvbG9yLnIsdGV4dHVyZUNvbG9yLmcpLHRleHR1cmVDb2xvci5iKTsNCiAgIGdsX0ZyYWdDb2xvciA9IHZlYzQodmVjMyhsdW1pbmFuY2UvMi4wKSwgdGV4dHVyZUNvbG9yLmEpOw0KfQ0KDQo=")));
        grayscaleProgram.mImg = -1;

        // Samples two textures, mImage and mImage2. COLOR1 feeds it the original input and its
        // blended blur result.
        thresholdProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIGhpZ2hwIHZlYzIgdkNvb3JkOw0KdW5pZm9ybSBzYW1wbGVyMkQgbUltYWdlOw0KdW5pZm9ybSBzYW1wbGVyMkQgbUltYWdlMjsNCg0Kdm9pZCBtYWluKCkNCnsNCiAgICB2ZWM0IHRleHR1cmVDb2xvciA9IHRleHR1cmUyRChtSW1hZ2UsIHZDb29yZCk7DQogICAgaGlnaHAgZmxvYXQgdGhyZXNob2xkUmVzdWx0ID0gdGV4dHVyZTJEKG1JbWFnZTIsIHZDb29yZCkucjsNCiAgICBoaWdocCBmbG9hdCBsdW1pbmFuY2UgPSAobWF4KG1heCh0ZXh0dXJlQ29sb3Iucix0ZXh0dXJlQ29sb3IuZyksdGV4dHVyZUNvbG9yLmIpICttaW4obWluKHRleHR1cmVDb2xvci5yLHRleHR1cmVDb2xvci5nKSx0ZXh0dXJlQ29sb3IuYikpLzIuMDsNCiAgICBpZih0aHJlc2hvbGRSZXN1bHQgPT0wLjApew0KICAgICAgICBnbF9GcmFnQ29sb3IgPSB2ZWM0KG1peCh2ZWMzKGx1bWluYW5jZSksIHRleHR1cmVDb2xvci5yZ2IsIDQuMCksIHRleHR1cmVDb2xvci53KTsNCiAgICB9ZWxzZSBpZiggdGhyZXNob2xkUmVzdWx0ID09MS4wKXsNCiAgICAgICAgICAgZ2xfRnJhZ0NvbG9yID0gIHZlYzQodmVjMyh0aHJlc2hvbGRSZXN1bHQpLCAxLjApOw0KICAgIH1lbHNlew0KICAgICAgICBpZih0aHJlc2hvbGRSZXN1bHQ+MC43KXsNCiAgICAgICAgICAgIGdsX0ZyYWdDb2xvciA9IHZlYzQodmVjMyh0aHJlc2hvbGRSZXN1bHQpLCAxLjApOw0KICAgICAgICB9ZWxzZXsNCiAgICAgICAgICAgIGdsX0ZyYWdDb2xvciA9IHZlYzQobWl4KHZlYzMobHVtaW5hbmNlKSwgdGV4dHVyZUNvbG9yLnJnYiwgNC4wKSwgdGV4dHVyZUNvbG9yLncpOw0KICAgICAgICB9DQogICAgfQ0KIH0=")));
        thresholdProgram.firstUniform = -1;
        thresholdProgram.secondUniform = -1;

        sharpenProgram=new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjMiBhX3RDb29yZDsNCg0KdW5pZm9ybSBmbG9hdCBpbWFnZVdpZHRoRmFjdG9yOw0KdW5pZm9ybSBmbG9hdCBpbWFnZUhlaWdodEZhY3RvcjsNCnVuaWZvcm0gZmxvYXQgc2hhcnBuZXNzOw0KDQp2YXJ5aW5nIHZlYzIgdGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIHZlYzIgbGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyB2ZWMyIHJpZ2h0VGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIHZlYzIgdG9wVGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIHZlYzIgYm90dG9tVGV4dHVyZUNvb3JkaW5hdGU7DQoNCnZhcnlpbmcgZmxvYXQgY2VudGVyTXVsdGlwbGllcjsNCnZhcnlpbmcgZmxvYXQgZWRnZU11bHRpcGxpZXI7DQoNCnZvaWQgbWFpbigpDQp7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCg0KICAgIG1lZGl1bXAgdmVjMiB3aWR0aFN0ZXAgPSB2ZWMyKGltYWdlV2lkdGhGYWN0b3IsIDAuMCk7DQogICAgbWVkaXVtcCB2ZWMyIGhlaWdodFN0ZXAgPSB2ZWMyKDAuMCwgaW1hZ2VIZWlnaHRGYWN0b3IpOw0KDQogICAgdGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZC54eTsNCiAgICBsZWZ0VGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZC54eSAtIHdpZHRoU3RlcDsNCiAgICByaWdodFRleHR1cmVDb29yZGluYXRlID0gYV90Q29vcmQueHkgKyB3aWR0aFN0ZXA7DQogICAgdG9wVGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZC54eSArIGhlaWdodFN0ZXA7DQogICAgYm90dG9tVGV4dHVyZUNvb3JkaW5hdGUgPSBhX3RDb29yZC54eSAtIGhlaWdodFN0ZXA7DQoNCiAgICBjZW50ZXJNdWx0aXBsaWVyID0gMS4wICsgNC4wICogc2hhcnBuZXNzOw0KICAgIGVkZ2VNdWx0aXBsaWVyID0gc2hhcnBuZXNzOw0KfQ==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIGhpZ2hwIHZlYzIgdGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIGhpZ2hwIHZlYzIgbGVmdFRleHR1cmVDb29yZGluYXRlOw0KdmFyeWluZyBoaWdocCB2ZWMyIHJpZ2h0VGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIGhpZ2hwIHZlYzIgdG9wVGV4dHVyZUNvb3JkaW5hdGU7DQp2YXJ5aW5nIGhpZ2hwIHZlYzIgYm90dG9tVGV4dHVyZUNvb3JkaW5hdGU7DQoNCnZhcnlpbmcgaGlnaHAgZmxvYXQgY2VudGVyTXVsdGlwbGllcjsNCnZhcnlpbmcgaGlnaHAgZmxvYXQgZWRnZU11bHRpcGxpZXI7DQoNCnVuaWZvcm0gc2FtcGxlcjJEIG1JbWc7DQoNCnZvaWQgbWFpbigpDQp7DQogICAgbWVkaXVtcCB2ZWMzIHRleHR1cmVDb2xvciA9IHRleHR1cmUyRChtSW1nLCB0ZXh0dXJlQ29vcmRpbmF0ZSkucmdiOw0KICAgIG1lZGl1bXAgdmVjMyBsZWZ0VGV4dHVyZUNvbG9yID0gdGV4dHVyZTJEKG1JbWcsIGxlZnRUZXh0dXJlQ29vcmRpbmF0ZSkucmdiOw0KICAgIG1lZGl1bXAgdmVjMyByaWdodFRleHR1cmVDb2xvciA9IHRleHR1cmUyRChtSW1nLCByaWdodFRleHR1cmVDb29yZGluYXRlKS5yZ2I7DQogICAgbWVkaXVtcCB2ZWMzIHRvcFRleHR1cmVDb2xvciA9IHRleHR1cmUyRChtSW1nLCB0b3BUZXh0dXJlQ29vcmRpbmF0ZSkucmdiOw0KICAgIG1lZGl1bXAgdmVjMyBib3R0b21UZXh0dXJlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgYm90dG9tVGV4dHVyZUNvb3JkaW5hdGUpLnJnYjsNCg0KICAgIGdsX0ZyYWdDb2xvciA9IHZlYzQoKHRleHR1cmVDb2xvciAqIGNlbnRlck11bHRpcGxpZXIgLSAobGVmdFRleHR1cmVDb2xvciAqIGVkZ2VNdWx0aXBsaWVyICsgcmlnaHRUZXh0dXJlQ29sb3IgKiBlZGdlTXVsdGlwbGllciArIHRvcFRleHR1cmVDb2xvciAqIGVkZ2VNdWx0aXBsaWVyICsgYm90dG9tVGV4dHVyZUNvbG9yICogZWRnZU11bHRpcGxpZXIpKSwgdGV4dHVyZTJEKG1JbWcsIGJvdHRvbVRleHR1cmVDb29yZGluYXRlKS53KTsNCn0=")));

        // gammaPass draws with this program, setting gamma in secondUniform and mImg in
        // firstUniform.
        gammaProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIG1lZGl1bXAgdmVjMiB2Q29vcmQ7DQp1bmlmb3JtIHNhbXBsZXIyRCBtSW1nOw0KdW5pZm9ybSBsb3dwIGZsb2F0IGdhbW1hOw0KDQp2b2lkIG1haW4oKQ0Kew0KICAgIGxvd3AgdmVjNCB0ZXh0dXJlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCiAgICBnbF9GcmFnQ29sb3IgPSB2ZWM0KHBvdyh0ZXh0dXJlQ29sb3IucmdiLCB2ZWMzKGdhbW1hKSksIHRleHR1cmVDb2xvci53KTsNCn0=")));
        gammaProgram.firstUniform = -1;
        gammaProgram.secondUniform = -1;

        // SIMPLE_COLOR_FILTER draws with this program, storing contrast in firstUniform and mImg
        // in secondUniform.
        contrastProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIG1lZGl1bXAgdmVjMiB2Q29vcmQ7DQp1bmlmb3JtIHNhbXBsZXIyRCBtSW1nOw0KdW5pZm9ybSBsb3dwIGZsb2F0IGNvbnRyYXN0Ow0KDQp2b2lkIG1haW4oKQ0Kew0KICAgIGxvd3AgdmVjNCB0ZXh0dXJlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCg0KICAgIGdsX0ZyYWdDb2xvciA9IHZlYzQoKCh0ZXh0dXJlQ29sb3IucmdiIC0gdmVjMygwLjUpKSAqIGNvbnRyYXN0ICsgdmVjMygwLjUpKSwgdGV4dHVyZUNvbG9yLncpOw0KfQ==")));
        contrastProgram.firstUniform = -1;
        contrastProgram.secondUniform = -1;

        // SIMPLE_COLOR_FILTER draws with this program, storing mImg in firstUniform and brightness
        // in secondUniform. That order is the reverse of the contrast program.
        brightnessProgram = new GlProgram(new VertexShader(DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decode("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0Ow0KDQp2YXJ5aW5nIG1lZGl1bXAgdmVjMiB2Q29vcmQ7DQp1bmlmb3JtIHNhbXBsZXIyRCBtSW1nOw0KdW5pZm9ybSBsb3dwIGZsb2F0IGJyaWdodG5lc3M7DQp2b2lkIG1haW4oKQ0Kew0KICAgIGxvd3AgdmVjNCB0ZXh0dXJlQ29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCiAgICBnbF9GcmFnQ29sb3IgPSB2ZWM0KCh0ZXh0dXJlQ29sb3IucmdiICsgdmVjMyhicmlnaHRuZXNzKSksIHRleHR1cmVDb2xvci53KTsNCn0NCg==")));
        brightnessProgram.firstUniform = -1;
        brightnessProgram.secondUniform = -1;
    }


    @Override
    public final void release() {
        // Drops the cached output and marks the renderer released before freeing whichever GL
        // buffers exist. A buffer that is still null was either never obtained or was already
        // returned to the pool at the end of a frame.
        cachedResult = null;
        released = true;
        if (primaryBuffer != null) {
            primaryBuffer.release();
        }
        if (secondaryBuffer != null) {
            secondaryBuffer.release();
        }
        if (tempBuffer != null) {
            tempBuffer.release();
        }
        if (snapshotBuffer != null) {
            snapshotBuffer.release();
        }
    }

    @Override
    public final Texture render(Texture input) {

        // Without an upstream texture in bitmapMode, the preview bitmap becomes the input. It is
        // drawn once into snapshotBuffer, which then stands in for input for the rest of the
        // frame.
        if (input == null && bitmapMode) {
            Bitmap bitmap = BitmapUtils.getPreviewBitmap();

            InputTexture texture = new InputTexture();
            // Linear filtering and clamp-to-edge wrapping on both axes, set before the bitmap is
            // attached.
            texture.setParameters(
                    GLES20.GL_LINEAR,
                    GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE,
                    GLES20.GL_CLAMP_TO_EDGE);
            texture.setBitmap(bitmap);

            // Passing the current snapshotBuffer lets the pool reuse it across frames, sized to
            // this renderer's width and height rather than the bitmap's.
            snapshotBuffer =
                    getBufferPool().obtain(snapshotBuffer, width, height);
            snapshotBuffer.clear(true, true);
            frameBuffer.bindAttributes(shapeScript);
            shapeScript.bindTexture(texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBuffer.disableAttributes();
            snapshotBuffer.endFrame();

            // The bitmap texture is freed right after the draw because its pixels now live in
            // snapshotBuffer.
            texture.release();

            input= snapshotBuffer;
        }

        // The mode is read fresh every frame, so a change in DocColorState takes effect on the
        // next render.
        ColorOptionEnum colorName = colorState.getCurrentMode();
        // ORIGINAL returns input before the enabled check. No buffers are obtained and
        // primaryBuffer keeps whatever it last held.
        if (colorName == ColorOptionEnum.ORIGINAL) {
            return input;
        }

        // When enabled is false nothing is drawn, and render returns primaryBuffer from an earlier
        // frame, or null if none was ever obtained.
        if (enabled) {
            // Passing each field into obtain lets the pool reuse it. secondaryBuffer and
            // tempBuffer arrive as null each frame because they are recycled at the end of the
            // previous one.
            primaryBuffer = getBufferPool().obtain(primaryBuffer, this.width, this.height);
            secondaryBuffer = getBufferPool().obtain(secondaryBuffer, this.width, this.height);
            tempBuffer = getBufferPool().obtain(tempBuffer, this.width, this.height);

            // Each typed branch also checks the config class. If the mode matches but
            // docFilterConfig is of another type, the chain falls through to the final else, which
            // draws input unchanged into primaryBuffer.
            if (colorName == ColorOptionEnum.BW
                    && colorState.docFilterConfig instanceof DocFilterStrengthConfig) {
                DocFilterStrengthConfig config = (DocFilterStrengthConfig) colorState.docFilterConfig;
                // BW keeps a copy of input in tempBuffer. It then blurs horizontally into
                // primaryBuffer and vertically into a second target, and blendTwoInputs writes
                // into primaryBuffer with the blur as mImg and the copy as mImg2.
                copyTexture(tempBuffer, input);
                // The radius is clamped to 0..23 and divided by the size in pixels to give a
                // texture-coordinate offset. For example, a radius of 10 and a width of 1000 give
                // a horizontal offset of 0.01, and a value of 30 is cut to 23 first.
                float radius = androidx.core.math.MathUtils.clamp(config.value, 0.0F, 23.0F);
                // When this renderer owns input, input itself becomes the vertical blur target.
                // That requires input to be a GlFrameBuffer, or the cast throws
                // ClassCastException. The copy in tempBuffer keeps the original pixels for the
                // blend.
                if (this.ownsInput) {
                    blurPass(primaryBuffer, tempBuffer, radius / (float) this.width, 0.0F);
                    blurPass((GlFrameBuffer) input, primaryBuffer, 0.0F, radius / (float) this.height);
                    blendTwoInputs(primaryBuffer, input, tempBuffer);
                } else {
                    // Without ownership, secondaryBuffer takes the vertical pass so input is only
                    // read, never drawn into.
                    blurPass(primaryBuffer, tempBuffer, radius / (float) this.width, 0.0F);
                    blurPass(secondaryBuffer, primaryBuffer, 0.0F, radius / (float) this.height);
                    blendTwoInputs(primaryBuffer, secondaryBuffer, tempBuffer);
                }
            } else if (colorName == ColorOptionEnum.BW1
                    && colorState.docFilterConfig instanceof DocFilterStrengthConfig) {
                DocFilterStrengthConfig config = (DocFilterStrengthConfig) colorState.docFilterConfig;
                // BW1 draws bw1Program from input into tempBuffer, then runs a chain of
                // blendWithMode passes whose length depends on config.value.
                tempBuffer.clear(true, true);
                frameBuffer.bindAttributes(bw1Program);
                if (bw1Program.secondUniform == -1) {
                    bw1Program.secondUniform = bw1Program.getUniformLocation("mImg");
                }
                input.bindToUnit(bw1Program.secondUniform, GLES20.GL_TEXTURE0);
                if (bw1Program.thirdUniform == -1) {
                    bw1Program.thirdUniform = bw1Program.getUniformLocation("singleStepOffset");
                }
                // step between neighbouring sampled pixels
                GLES20.glUniform2f(bw1Program.thirdUniform, 1f / input.getWidth(), 1f / input.getHeight());
                if (bw1Program.firstUniform == -1) {
                    bw1Program.firstUniform = bw1Program.getUniformLocation("strength");
                }
                // The strength uniform is fixed at 0.01 in this branch. config.value only decides
                // how many multiply passes follow.
                GLES20.glUniform1f(bw1Program.firstUniform, 0.01f);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                tempBuffer.endFrame();

                // blendWithMode draws into primaryBuffer, copies that into tempBuffer and returns
                // tempBuffer. So whiteLayer, whiteresult and multiplied all refer to tempBuffer,
                // and each call blends the latest tempBuffer content with itself.
                float strength = config.value;
                // The two screen passes come first, followed by the multiply passes. The ids come
                // from BlendTextureEnum and are sent as the mode uniform.
                GlFrameBuffer whiteLayer = blendWithMode(primaryBuffer, tempBuffer, null, BlendTextureEnum.SCREEN.getIdentity());
                whiteLayer = blendWithMode(primaryBuffer, tempBuffer, whiteLayer, BlendTextureEnum.SCREEN.getIdentity());
                GlFrameBuffer whiteresult = blendWithMode(primaryBuffer, whiteLayer, null, BlendTextureEnum.MULTIPLY.getIdentity());
                GlFrameBuffer multiplied = blendWithMode(primaryBuffer, whiteresult, whiteLayer, BlendTextureEnum.MULTIPLY.getIdentity());
                multiplied = blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                // Each threshold the value passes adds one more multiply. For example, 3.5 passes
                // 1, 2 and 3, giving three extra passes and eight blendWithMode calls in all. A
                // value of 1 or less gives five calls, and anything above 5 gives ten.
                if (strength > 1.0F) {
                    multiplied = blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                }
                if (strength > 2.0F) {
                    multiplied = blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                }
                if (strength > 3.0F) {
                    multiplied = blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                }
                if (strength > 4.0F) {
                    multiplied = blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                }
                if (strength > 5.0F) {
                    // The filtered image ends up in primaryBuffer, the target of every blend draw,
                    // and that buffer is what render returns.
                    blendWithMode(primaryBuffer, whiteresult, multiplied, BlendTextureEnum.MULTIPLY.getIdentity());
                }

            } else if (colorName == ColorOptionEnum.BW2
                    && colorState.docFilterConfig instanceof DocFilterStrengthConfig) {
                DocFilterStrengthConfig config = (DocFilterStrengthConfig) colorState.docFilterConfig;
                // The strength is clamped to 0..6 and sent to the shader as it is, so here
                // config.value sets the strength uniform directly.
                float strength = androidx.core.math.MathUtils.clamp(config.value, 0F, 6F);
                primaryBuffer.clear(true, true);
                frameBuffer.bindAttributes(bw2Program);
                if (bw2Program.secondUniform == -1) {
                    bw2Program.secondUniform = bw2Program.getUniformLocation("mImg");
                }
                input.bindToUnit(bw2Program.secondUniform, GLES20.GL_TEXTURE0);
                if (bw2Program.thirdUniform == -1) {
                    bw2Program.thirdUniform = bw2Program.getUniformLocation("singleStepOffset");
                }
                // step between neighbouring sampled pixels
                GLES20.glUniform2f(bw2Program.thirdUniform, 1f / renderContext.bounds.width(), 1f / renderContext.bounds.height());
                if (bw2Program.firstUniform == -1) {
                    bw2Program.firstUniform = bw2Program.getUniformLocation("strength");
                }
                GLES20.glUniform1f(bw2Program.firstUniform, strength);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                primaryBuffer.endFrame();

                // The bw2 output is copied through copyProgram into tempBuffer, so the blend chain
                // can read tempBuffer while it draws into primaryBuffer.
                copyTexture(tempBuffer, primaryBuffer);

                // This is the same screen, screen, multiply chain as BW1, but fixed at five blend
                // calls. On the last line the inner call runs before the outer one.
                GlFrameBuffer whiteLayer = blendWithMode(primaryBuffer, tempBuffer, null, BlendTextureEnum.SCREEN.getIdentity());
                whiteLayer = blendWithMode(primaryBuffer, tempBuffer, whiteLayer, BlendTextureEnum.SCREEN.getIdentity());
                GlFrameBuffer whiteresult = blendWithMode(primaryBuffer, whiteLayer, null, BlendTextureEnum.MULTIPLY.getIdentity());
                blendWithMode(primaryBuffer, whiteresult, blendWithMode(primaryBuffer, whiteresult, whiteLayer, BlendTextureEnum.MULTIPLY.getIdentity()), BlendTextureEnum.MULTIPLY.getIdentity());

            } else if (colorName == ColorOptionEnum.COLOR1
                    && colorState.docFilterConfig instanceof DocFilterStrengthConfig) {
                DocFilterStrengthConfig config = (DocFilterStrengthConfig) colorState.docFilterConfig;
                // COLOR1 has four stages: a grayscale pass into primaryBuffer, a two-axis blur, a
                // blendTwoInputs of blur and gray, and a threshold pass that combines the original
                // input with that result.
                primaryBuffer.clear(true, true);
                frameBuffer.bindAttributes(grayscaleProgram);
                if (grayscaleProgram.mImg == -1) {
                    grayscaleProgram.mImg = grayscaleProgram.getUniformLocation("mImage");
                }
                input.bindToUnit(grayscaleProgram.mImg, GLES20.GL_TEXTURE0);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                primaryBuffer.endFrame();

                // The radius is not clamped here. For example, a value of 5 on a width of 500
                // gives a horizontal offset of 0.01.
                float radius = config.value;
                // The gray image is blurred horizontally into tempBuffer, then vertically into
                // secondaryBuffer.
                if (this.ownsInput) {
                    blurPass(tempBuffer, primaryBuffer, radius / (float) this.width, 0.0F);
                    blurPass(secondaryBuffer, tempBuffer, 0.0F, radius / (float) this.height);
                } else {
                    blurPass(tempBuffer, primaryBuffer, radius / (float) this.width, 0.0F);
                    blurPass(secondaryBuffer, tempBuffer, 0.0F, radius / (float) this.height);
                }
                // blendTwoInputs writes into tempBuffer with the blur as mImg and the unblurred
                // gray in primaryBuffer as mImg2. After this, primaryBuffer is free to be the
                // threshold target.
                blendTwoInputs(tempBuffer, secondaryBuffer, primaryBuffer);

                // The threshold pass binds the original input to unit 0 as mImage and the blended
                // result in tempBuffer to unit 1 as mImage2, and draws into primaryBuffer.
                primaryBuffer.clear(true, true);
                frameBuffer.bindAttributes(thresholdProgram);
                if (thresholdProgram.firstUniform == -1) {
                    thresholdProgram.firstUniform = thresholdProgram.getUniformLocation("mImage");
                }
                input.bindToUnit(thresholdProgram.firstUniform, GLES20.GL_TEXTURE0);
                if (thresholdProgram.secondUniform == -1) {
                    thresholdProgram.secondUniform = thresholdProgram.getUniformLocation("mImage2");
                }
                tempBuffer.bindToUnit(thresholdProgram.secondUniform, GLES20.GL_TEXTURE1);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                primaryBuffer.endFrame();
            } else if (colorName == ColorOptionEnum.GRAY) {
                // GRAY is a single copyProgram pass and is the only filtering branch that does not
                // check the config type.
                copyTexture(primaryBuffer, input);
            } else if (colorName == ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER
                    && colorState.docFilterConfig instanceof DocFilterStrengthConfig) {
                DocFilterStrengthConfig config = (DocFilterStrengthConfig) colorState.docFilterConfig;
                // The gamma is config.value plus one. For example, 0 sends 1.0 and 0.5 sends 1.5.
                gammaPass(primaryBuffer, input, config.value + 1.0F);
            } else if (colorName == ColorOptionEnum.SIMPLE_COLOR_FILTER
                    && colorState.docFilterConfig instanceof ColorPopDocFilterConfig) {
                ColorPopDocFilterConfig config = (ColorPopDocFilterConfig) colorState.docFilterConfig;
                // SIMPLE_COLOR_FILTER runs brightness into primaryBuffer, contrast into
                // tempBuffer, then gamma back into primaryBuffer. primaryBuffer can be overwritten
                // in the last step because the contrast pass has already read it.
                float brightness = config.filterBrightnessValue;
                primaryBuffer.clear(true, true);
                frameBuffer.bindAttributes(brightnessProgram);
                if (brightnessProgram.secondUniform == -1) {
                    brightnessProgram.secondUniform = brightnessProgram.getUniformLocation("brightness");
                }
                GLES20.glUniform1f(brightnessProgram.secondUniform, brightness);
                if (brightnessProgram.firstUniform == -1) {
                    brightnessProgram.firstUniform = brightnessProgram.getUniformLocation("mImg");
                }
                input.bindToUnit(brightnessProgram.firstUniform, GLES20.GL_TEXTURE0);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                primaryBuffer.endFrame();

                // Contrast and gamma both have one added, so a stored 0 becomes 1.0. Brightness is
                // sent exactly as stored.
                float contrast = config.contrastValue + 1.0F;
                tempBuffer.clear(true, true);
                frameBuffer.bindAttributes(contrastProgram);
                if (contrastProgram.firstUniform == -1) {
                    contrastProgram.firstUniform = contrastProgram.getUniformLocation("contrast");
                }
                GLES20.glUniform1f(contrastProgram.firstUniform, contrast);
                if (contrastProgram.secondUniform == -1) {
                    contrastProgram.secondUniform = contrastProgram.getUniformLocation("mImg");
                }
                primaryBuffer.bindToUnit(contrastProgram.secondUniform, GLES20.GL_TEXTURE0);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                tempBuffer.endFrame();

                gammaPass(primaryBuffer, tempBuffer, config.gammaValue + 1.0F);
            } else {
                // Any other mode, or a known mode with an unexpected config type, draws input
                // unchanged into primaryBuffer through shapeScript.
                primaryBuffer.clear(true, true);
                frameBuffer.bindAttributes(shapeScript);
                shapeScript.bindTexture(input);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                frameBuffer.disableAttributes();
                primaryBuffer.endFrame();
            }

            // Input is released only after every pass, because the BW blend and the COLOR1
            // threshold pass still sample it late in the frame.
            if (this.ownsInput) {
                input.release();
            }


            // The scratch buffers go back to the pool and are set to null, so the next frame
            // obtains them fresh. primaryBuffer is kept because it carries the returned result.
            getBufferPool().recycle(secondaryBuffer);
            secondaryBuffer = null;
            getBufferPool().recycle(tempBuffer);
            tempBuffer = null;

            finishFrame();
        }
        return primaryBuffer;
    }

    /**
     * Draws transparencyProgram into dst, with bg on unit 1 as mImg and foreg on unit 0 as mImg2.
     * dst must differ from both sources, since GL does not define reading a texture while it is
     * the render target.
     */
    public final void blendTwoInputs(GlFrameBuffer dst, Texture bg, Texture foreg) {
        dst.clear(true, true);
        frameBuffer.bindAttributes(transparencyProgram);
        if (transparencyProgram.secondUniform == -1) {
            transparencyProgram.secondUniform = transparencyProgram.getUniformLocation("mImg");
        }
        bg.bindToUnit(transparencyProgram.secondUniform, GLES20.GL_TEXTURE1);
        if (transparencyProgram.firstUniform == -1) {
            transparencyProgram.firstUniform = transparencyProgram.getUniformLocation("mImg2");
        }
        foreg.bindToUnit(transparencyProgram.firstUniform, GLES20.GL_TEXTURE0);
        // Both branches share one cached location; only the integer written differs, 1 when
        // transparentOutput is set and 0 otherwise.
        if (transparentOutput) {
            if (transparencyProgram.thirdUniform == -1) {
                transparencyProgram.thirdUniform = transparencyProgram.getUniformLocation("transparent");
            }
            GLES20.glUniform1i(transparencyProgram.thirdUniform, 1);
        } else {
            if (transparencyProgram.thirdUniform == -1) {
                transparencyProgram.thirdUniform = transparencyProgram.getUniformLocation("transparent");
            }
            GLES20.glUniform1i(transparencyProgram.thirdUniform, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        dst.endFrame();
    }

    /**
     * Each pass follows the same sequence: clear the target, bind the quad attributes for the
     * program, bind inputs and uniforms, draw the 4-vertex strip, disable the attributes and end
     * the frame on the target. src is sampled on unit 0 through copyProgram's mImg location.
     */
    public final void copyTexture(GlFrameBuffer dst, Texture src) {
        dst.clear(true, true);
        frameBuffer.bindAttributes(copyProgram);
        if (copyProgram.mImg == -1) {
            copyProgram.mImg = copyProgram.getUniformLocation("mImg");
        }
        src.bindToUnit(copyProgram.mImg, GLES20.GL_TEXTURE0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        dst.endFrame();
    }

    /**
     * Runs one blur draw from src into dst with the given texture-coordinate offsets. Callers pass
     * a nonzero value on one axis and zero on the other, and run it twice, horizontal then
     * vertical.
     */
    public final void blurPass(GlFrameBuffer dst, Texture src, float xOffset, float yOffset) {
        dst.clear(true, true);
        frameBuffer.bindAttributes(blurProgram);
        if (blurProgram.firstUniform == -1) {
            blurProgram.firstUniform = blurProgram.getUniformLocation("mImg");
        }
        src.bindToUnit(blurProgram.firstUniform, GLES20.GL_TEXTURE0);
        if (blurProgram.secondUniform == -1) {
            blurProgram.secondUniform = blurProgram.getUniformLocation("texelWidthOffset");
        }
        GLES20.glUniform1f(blurProgram.secondUniform, xOffset);
        if (blurProgram.thirdUniform == -1) {
            blurProgram.thirdUniform = blurProgram.getUniformLocation("texelHeightOffset");
        }
        GLES20.glUniform1f(blurProgram.thirdUniform, yOffset);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        dst.endFrame();
    }

    /**
     * Runs one gammaProgram draw from input into dst, sending power as the gamma uniform. Callers
     * pass a config value plus one, so a stored 0 sends 1.0.
     */
    public final void gammaPass(GlFrameBuffer dst, Texture input, float power) {
        dst.clear(true, true);
        frameBuffer.bindAttributes(gammaProgram);
        if (gammaProgram.secondUniform == -1) {
            gammaProgram.secondUniform = gammaProgram.getUniformLocation("gamma");
        }
        GLES20.glUniform1f(gammaProgram.secondUniform, power);
        if (gammaProgram.firstUniform == -1) {
            gammaProgram.firstUniform = gammaProgram.getUniformLocation("mImg");
        }
        input.bindToUnit(gammaProgram.firstUniform, GLES20.GL_TEXTURE0);
        int i = 1 | 4;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        dst.endFrame();
    }

    /**
     * Draws blendProgram into dst with input as bg on unit 1, and buffer, or input again when
     * buffer is null, as foreground on unit 0. The mode is set to blendMode and opacity_input is
     * fixed at 1.0. It then copies dst into tempBuffer through shapeScript and returns tempBuffer,
     * so callers get tempBuffer back whatever they pass, while dst keeps the same image.
     */
    public final GlFrameBuffer blendWithMode(GlFrameBuffer dst, Texture input, GlFrameBuffer buffer, int blendMode) {
        dst.clear(false, true);
        frameBuffer.bindAttributes(blendProgram);
        if (blendProgram.bg == -1) {
            blendProgram.bg = blendProgram.getUniformLocation("bg");
        }
        input.bindToUnit(blendProgram.bg, GLES20.GL_TEXTURE1);
        if (blendProgram.mode == -1) {
            blendProgram.mode = blendProgram.getUniformLocation("mode");
        }
        GLES20.glUniform1i(blendProgram.mode, blendMode);

        // without a separate foreground the background is blended with itself
        if (buffer == null) {
            if (blendProgram.fg == -1) {
                blendProgram.fg = blendProgram.getUniformLocation("foreground");
            }
            input.bindToUnit(blendProgram.fg, GLES20.GL_TEXTURE0);
        } else {
            if (blendProgram.fg == -1) {
                blendProgram.fg = blendProgram.getUniformLocation("foreground");
            }
            buffer.bindToUnit(blendProgram.fg, GLES20.GL_TEXTURE0);
        }

        if (blendProgram.opacity == -1) {
            blendProgram.opacity = blendProgram.getUniformLocation("opacity_input");
        }
        // Opacity is fixed at 1.0 for every call, so blendMode alone decides the result.
        GLES20.glUniform1f(blendProgram.opacity, 1.0F);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        dst.endFrame();
        // This copy lets the next call sample the result from tempBuffer while it draws into dst
        // again. input or buffer may themselves be tempBuffer, which is read in the blend draw
        // above before it is cleared here.
        tempBuffer.clear(true, true);
        frameBuffer.bindAttributes(shapeScript);
        shapeScript.bindTexture(dst);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBuffer.disableAttributes();
        tempBuffer.endFrame();
        return tempBuffer;

    }


    /**
     * A sticky subscription: EventBus delivers the latest posted MessageEvent on registration as
     * well as each later one, and every delivery requests a redraw.
     */
    @Subscribe(
            sticky = true
    )
    public void onMassageEvent(MessageEvent event) {
        super.requestRender();
    }

    /** Forgets the last output, so the next frame filters the input again (e.g. a new colour state). */
    public final void reset() {
        cachedResult = null;
        forceRender = true;
        forceUpdate = true;
    }
}
