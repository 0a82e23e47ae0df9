/*
 * Holds a handler, a delay in milliseconds and a cancelled flag.
 */
package unnamed;

public final class PendingDelay extends ScanUtils {

  public TailEntry handler;

  public long delayMs;

  public boolean cancelled;
}
