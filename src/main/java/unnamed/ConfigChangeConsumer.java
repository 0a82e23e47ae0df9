/*
 * Forwards one of four kinds of update to a fragment host, chosen by the kind fixed at
 * construction: a configuration change, an integer value, a window mode flag or a picture mode
 * flag. Each case casts the value to the type it expects and acts only when host.M() returns true,
 * always passing false as the last argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeConsumer implements Consumer3 {
    public final int kind;
    public final androidx.fragment.app.z host;

    public ConfigChangeConsumer(androidx.fragment.app.z host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        androidx.fragment.app.z host = this.host;
        // Kinds 0 to 2 match exactly, and every other kind falls to the picture mode branch, so
        // its value must be a PictureModeInfo or the cast throws.
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration)value;
                if (host.M()) {
                    host.i(false, configuration);
                }
                return;
            case 1:
                Integer integer = (Integer)value;
                // Only the value 80 acts; any other integer is ignored even when host.M() is true.
                if (host.M() && integer.intValue() == 80) {
                    host.m(false);
                }

                return;
            case 2:
                WindowModeInfo windowInfo = (WindowModeInfo)value;
                if (host.M()) {
                    host.n(windowInfo.enabled, false);
                }

                return;
            default:
                PictureModeInfo pictureInfo = (PictureModeInfo)value;
                if (host.M()) {
                    host.s(pictureInfo.enabled, false);
                }
                return;
        }
    }
}
