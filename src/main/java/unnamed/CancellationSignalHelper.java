/*
 * Creates and cancels an android.os.CancellationSignal through two static helpers; cancelSignal
 * needs a non-null signal.
 */
package unnamed;

import android.os.CancellationSignal;

public abstract class CancellationSignalHelper {
  public static CancellationSignal createCancellationSignal() {
    return new CancellationSignal();
  }

  public static void cancelSignal(CancellationSignal cancellationSignal) {
    cancellationSignal.cancel();
  }
}
