/*
 * Callback handing one status and one result to a single method.
 */
package unnamed;

public interface ResultCallback7 {
  void onResult(CallbackStatus status,
      CallbackResult result);
}
