/*
 * Pairs an Android Handler with a HandlerListener as mutable public fields.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
  /**
   * Both fields start null until a caller assigns them.
   */
  public Handler handler;
  public HandlerListener listener;
}
