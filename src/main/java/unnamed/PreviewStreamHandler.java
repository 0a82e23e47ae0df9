/*
 * Serves two callbacks for one camera controller. apply ignores its input and returns the Future2
 * from controller.d.g(). applyStreaming sets the controller's stream state to STREAMING and
 * returns null.
 */
package unnamed;

import androidx.camera.view.PreviewView;

/**
 * Handle changes needed on the {@link PreviewView} when entering streaming state.
 */
public final class PreviewStreamHandler implements StreamingCallback, ResultMapper {

  public final androidx.camera.view.a controller;

  public PreviewStreamHandler(androidx.camera.view.a controller) {
    this.controller = controller;
  }

  @Override
  public Future2 apply(Object input) {
    return controller.d.g();
  }

  @Override
  public Object applyStreaming(Object input) {
    controller.b(PreviewView.StreamState.STREAMING);
    return null;
  }
}
