/*
 * Callback receiving a view state together with an integer view hash.
 */
package unnamed;

public interface ViewStateListener2 {
   void onStateChanged(ViewStateData viewState, int viewHash);
}
