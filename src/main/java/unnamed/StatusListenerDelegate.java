/*
 * Each status callback passes its load state to the wrapped listener unchanged. A null delegate
 * fails only when onStatus runs.
 */
package unnamed;

import org.chromium.net.UrlRequest;

/** Delegates to a wrapped StatusListener */
public final class StatusListenerDelegate extends UrlRequest.StatusListener {
  public final UrlRequest.StatusListener delegate;

  public StatusListenerDelegate(UrlRequest.StatusListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onStatus(int loadState) {
    delegate.onStatus(loadState);
  }
}
