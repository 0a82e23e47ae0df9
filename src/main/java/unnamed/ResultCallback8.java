/*
 * A callback that receives a single ServiceLocator result through onResult.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(ServiceLocator value);
}
