package unnamed;

import java.util.HashMap;

import com.cv.docscanner.R;

/** The data-binding compiler's table of binding layout tags to layout ids. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
        keys.put("layout/file_list_compact_0", R.layout.file_list_compact);
    }
}
