package unnamed;

/**
 * What LayerContainerView hands each of its overlay layers (OverlayView.setLayerContainerCallback):
 * the container itself. The layers keep no use of it, so it declares no members.
 */
public interface LayerContainerCallback {
}
