/*
 * Two callbacks taking a source and target position: a move check and a move notice.
 */
package unnamed;

public interface ItemMoveListener {
    boolean canItemMove(int fromPos, int toPos);

    void onItemMove(int fromPos, int toPos);
}
