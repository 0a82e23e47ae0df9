/*
 * Callback that receives two StateEntry values in one onPair call.
 */
package unnamed;

public interface PairListener {
    void onPair(StateEntry first, StateEntry second);
}
