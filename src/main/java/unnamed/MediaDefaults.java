/*
 * Shared defaults created once at class load: a 320 by 240 Size and a MediaOptions built with
 * false.
 */
package unnamed;

import android.util.Size;

public abstract class MediaDefaults {
    public static final MediaOptions defaultOptions;
    public static final Size defaultSize;

    static {
        defaultSize = new Size(320, 240);
        defaultOptions = new MediaOptions(false);
    }
}
