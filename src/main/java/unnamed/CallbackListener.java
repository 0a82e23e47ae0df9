/*
 * Callback interface extending BaseCallback with one method that receives a ResultCallback5.
 */
package unnamed;

public interface CallbackListener extends BaseCallback {

    void onResult(ResultCallback5 result);
}
