/*
 * Turns a stored layout name back into a constant; a null or unknown name falls back to
 * LIST_VIEW_COMPACT.
 */
package bellafen.common.ViewTypeModels;

public enum ViewLayout {
    LIST_VIEW_COMPACT, GRID_VIEW_COMPAT;

    public static ViewLayout toEnum(String name) {
        try {
            return ViewLayout.valueOf(name);
        } catch (Exception e) {
            return ViewLayout.LIST_VIEW_COMPACT;
        }
    }
}
