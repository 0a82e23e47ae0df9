package com.cv.bellafen.common.ViewTypeModels;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**

 Enum representing different view layouts with associated names.
 */
public enum ViewLayout {
 /**
  * toEnum matches these constant names. Renaming a constant makes strings saved earlier fall back
  * to LIST_VIEW_COMPACT.
  */
 LIST_VIEW_COMPACT(R.string.list_compact),
 GRID_VIEW_COMPAT(R.string.grid_compact),
 GRID_VIEW_3X3(R.string.grid_3x3),
 GRID_VIEW_4X4(R.string.grid_4x4),
 GRID_VIEW(R.string.grid),
 LIST_VIEW(R.string.list),
 FULL_PAGE(R.string.full_page);

    private final int name;

    /**

     Constructor to initialize a ViewLayout instance with the given name resource ID.

     @param name The name resource ID.
     */
    ViewLayout(int name){
        this.name = name;
    }

    /**

     Converts a string value to the corresponding ViewLayout enum item.

     @param value The string value to be converted.
     @return The ViewLayout enum item corresponding to the string value.
     If the value is not valid, returns LIST_VIEW_COMPACT as the default.
     */
    public static ViewLayout toEnum(String value) {
        try {
            // valueOf throws on null as well as on an unknown name, so both cases return the
            // default.
            return ViewLayout.valueOf(value);
        }catch (Exception e){
            return LIST_VIEW_COMPACT;
        }
    }

    /**

     Gets the title (name) of the ViewLayout instance using resource ID.

     @return The title (name) of the ViewLayout instance.
     */
    public String getTitle() {
        // The string is resolved on each call, not when the enum is created.
        return ModuleAppConfig.instance.getString(name);
    }
}
