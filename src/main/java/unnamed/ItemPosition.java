/*
 * Immutable pairing of a CameraStreamConfig item with an integer position.
 */
package unnamed;

public final class ItemPosition {

    public final CameraStreamConfig item;
    public final int position;

    public ItemPosition(CameraStreamConfig filterModelItem, int pos) {
        this.item = filterModelItem;
        this.position = pos;
    }
}
