/*
 * Single-method callback invoked when an operation completes successfully.
 */
package unnamed;

public interface SuccessCallback {

    void success();

}
