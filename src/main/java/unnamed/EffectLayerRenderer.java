package unnamed;

/**
 * STAND-IN (README): a step of the editor's render chain that ExportImageView registers between the
 * document filter (DocFilterRenderer) and the layer composition (ScriptedLayerRenderer). Its own
 * drawing (and shader) is not in the sources, so this stand-in passes the image of the step
 * before through unchanged; the chain around it runs as written.
 */
public final class EffectLayerRenderer extends BaseRenderer {

    @Override
    public void bindState(StateHandler stateHandler) {
    }

    @Override
    public void setup() {
    }

    @Override
    public Texture render(Texture input) {
        cachedResult = input;
        finishFrame();
        return input;
    }

    @Override
    public void release() {
        released = true;
    }
}
