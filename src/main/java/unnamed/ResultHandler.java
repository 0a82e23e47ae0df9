/*
 * Callback taking a result together with a composable lambda, a Composer and an integer id.
 */
package unnamed;

public interface ResultHandler {

    void handle(Object result, androidx.compose.runtime.internal.ComposableLambda detector, androidx.compose.runtime.Composer state, int id);
}
