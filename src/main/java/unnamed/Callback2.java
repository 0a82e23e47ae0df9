/*
 * Callback with a single no-argument method, onComplete, for implementers.
 */
package unnamed;

public interface Callback2 {

    void onComplete();

}
