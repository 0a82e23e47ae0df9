/*
 * Callback whose single method receives the exception of a failed operation.
 */
package unnamed;

public interface ErrorCallback2 {
	void onFailure(Exception e);
}
