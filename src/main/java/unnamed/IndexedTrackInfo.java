package unnamed;

/**
 * Groups a handler, a menu and an index. All three are fixed at construction.
 */
public final class IndexedTrackInfo {

    public final int index;

    public final CompressedPdfActionHandler handler;

    public final BottomSheetMenu config;

    public IndexedTrackInfo(CompressedPdfActionHandler handler, BottomSheetMenu config, int index) {
        this.index = index;
        this.handler = handler;
        this.config = config;
    }
}
