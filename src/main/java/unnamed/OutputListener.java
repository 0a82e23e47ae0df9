/*
 * Callback through which a single result of any type is delivered.
 */
package unnamed;

public interface OutputListener {
    void onResult(Object output);
}
