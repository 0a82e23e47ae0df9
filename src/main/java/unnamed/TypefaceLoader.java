/*
 * Loads a typeface from the app's assets by path and keeps up to 12 in an LRU cache keyed by file
 * name. It returns the default typeface when loading fails.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

import com.cv.docscanner.helper.ModuleAppConfig;

public abstract class TypefaceLoader {
    public static final LruCache<String, Typeface> cache = new LruCache<String, Typeface>(12);

    public static Typeface loadTypeface(String baseName) {
        try {
            String[] typefaceParts = baseName.split("/");
            // Only the last path segment is the key, so fonts/a/X.ttf and b/X.ttf share one entry.
            final String typefaceName = typefaceParts[typefaceParts.length - 1];
            Typeface typeface = cache.get(typefaceName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ModuleAppConfig.instance.getAssets(), baseName);
                cache.put(typefaceName, typeface);
            }
            return typeface != null ? typeface : Typeface.create((String) null, 0);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return Typeface.create((String) null, 0);
        }
    }
}
