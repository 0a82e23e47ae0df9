/*
 * A callback given a WorkGenerationalId and a reusable flag; it returns nothing.
 */
package unnamed;

public interface ValueCallback2 {
  void onResult(WorkGenerationalId id, boolean reusable);
}
