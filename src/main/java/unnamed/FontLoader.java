/*
 * Loads font implementations by reflecting over the app's string resource class. Each field whose
 * name contains define_font_ yields a string resource holding a class name, which is instantiated
 * and stored in fontsByPrefix under its three-character mapping prefix. A second pass does the
 * same scan for define_processor_ entries. A failure is logged for that entry only and never stops
 * the scan, and initialized is set only at the end.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.cv.bellafen.common.helper.ResourceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class FontLoader {
    /**
     * Keyed by mapping prefix; a later font with the same prefix replaces the earlier one.
     */
    public static final HashMap<String, FontDefinition> fontsByPrefix;
    public static boolean initialized = false;
    public static final HashMap fontCache;

    static {
        fontsByPrefix = new HashMap<>();
        fontCache = new HashMap<>();
    }

    public static void loadFonts(final Context context) {
        if (!initialized) {
            String[] array = new String[0];

            Class<?> clazz = ResourceHelper.getStringResourceClass(context.getPackageName());
            if (clazz != null) {
                ArrayList<String> arr = new ArrayList<>();
                for (Field field : clazz.getFields()) {
                    if (field.getName().contains("define_font_")) {
                        final String s = field.getName();
                        final String packageName = context.getPackageName();
                        // An unresolved name gives identifier 0. An empty string is then added,
                        // and the later Class.forName on it fails and is logged.
                        int identifier = context.getResources().getIdentifier(s, "string", packageName);
                        String str = "";
                        if (identifier != 0) {
                            str = context.getString(identifier);
                        }
                        arr.add(str);
                    }
                }
                array = arr.toArray(new String[0]);
            }

            String[] array2 = array;
            for (int length = array2.length, i = 0; i < length; ++i) {
                final String name = array2[i];
                try {
                    final FontDefinition font = (FontDefinition) Class.forName(name).newInstance();
                    // A font whose prefix is not three characters long is rejected through the
                    // catch below and never stored; for example, a two-character prefix logs Can't
                    // init.
                    if (font.getMappingPrefix().length() != 3) {
                        throw new IllegalArgumentException("The mapping prefix of a font must be three characters long.");
                    }
                    FontLoader.fontsByPrefix.put(font.getMappingPrefix(), font);
                } catch (Exception ex) {
                    Log.e("n25", "Can't init: " + name);
                }
            }


            array = new String[0];
            Class<?> clazz2 = ResourceHelper.getStringResourceClass(context.getPackageName());
            if (clazz2 != null) {
                ArrayList<String> arrtrig = new ArrayList<>();
                for (Field field : clazz2.getFields()) {
                    if (field.getName().contains("define_processor_")) {
                        final String str = field.getName();
                        final String name = context.getPackageName();
                        int get = context.getResources().getIdentifier(str, "string", name);
                        String c = "";
                        if (get != 0) {
                            c = context.getString(get);
                        }
                        arrtrig.add(c);
                    }
                }

                array = arrtrig.toArray(new String[0]);
            }

            // Every processor class is rejected after instantiation and logged as a failure.
            for (String str : array) {
                try {
                    if (Class.forName(str).newInstance() == null) {
                        throw null;
                    } else {
                        throw new ClassCastException();
                    }
                } catch (Exception ex) {
                    Log.e("n25", "Can't init: " + str);
                }
            }


            // Set even when the resource class was missing or every entry failed, so later calls
            // never repeat the scan.
            FontLoader.initialized = true;
        }
    }
}
