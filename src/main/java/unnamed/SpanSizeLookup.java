package unnamed;

public final class SpanSizeLookup extends ComponentBase {
    public final BottomSheetMenu adapter;

    public SpanSizeLookup(BottomSheetMenu adapter) {
        super(5);
        this.adapter = adapter;
    }

    /**
     * Menu entries take a single span, every other item takes the layout's full span count.
     */
    @Override
    public final int getSpanSize(int position) {
        BottomSheetMenu bottomSheetMenu = this.adapter;
        try {
            MenuItem2 item = (MenuItem2) bottomSheetMenu.items.getItem(position);
            if (item instanceof BSMenuEntry) {
                return 1;
            }
            return bottomSheetMenu.layout.spanCount;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return 1;
        }
    }
}
