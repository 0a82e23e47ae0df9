package unnamed;

public final class SpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final BottomSheetMenu adapter;

    public SpanSizeLookup(BottomSheetMenu adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Menu entries take a single span, every other item takes the layout's full span count.
     */
    @Override
    public final int getSpanSize(int position) {
        BottomSheetMenu bottomSheetMenu = this.adapter;
        try {
            Object item = bottomSheetMenu.items.get(position);
            if (item instanceof BSMenuEntry) {
                return 1;
            }
            return bottomSheetMenu.spanCount;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return 1;
        }
    }
}
