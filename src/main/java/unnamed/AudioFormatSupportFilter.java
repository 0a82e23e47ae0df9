/*
 * Decides, as a g68 predicate, whether an audio format passes. The check is skipped when config.A
 * is false or capabilities.j is true, and formats with an unknown channel count or at most two
 * channels always pass. Multichannel formats pass only through the capabilities.h checks on API 32
 * and up. The exception is the four AC-3 family MIME types, which pass outright unless
 * capabilities.h.b is set there.
 */
package unnamed;

import android.os.Build;

/** Filters audio formats for supported encodings. */
public final class AudioFormatSupportFilter implements g68 {

    public final uv2 capabilities;
    public final nv2 config;

    public AudioFormatSupportFilter(uv2 capabilities, nv2 config) {
        this.capabilities = capabilities;
        this.config = config;
    }

    @Override
    public final boolean apply(Object o) {
        // The cast throws ClassCastException for anything that is not an hf4.
        return isFormatSupported((hf4) o);
    }

    private boolean isFormatSupported(hf4 format) {
        if (!config.A) {
            return true;
        }
        Boolean isTruncationDetected = capabilities.j;
        if (isTruncationDetected != null && isTruncationDetected) {
            return true;
        }

        int channelCount = format.F;
        // A channel count of -1 is taken as unknown and accepted, the same as two or fewer.
        if (channelCount != -1 && channelCount > 2) {
            if (format.n != null) {
                switch (format.n) {
                    case "audio/ac3":
                    case "audio/ac4":
                    case "audio/eac3-joc":
                    case "audio/eac3":
                        if (Build.VERSION.SDK_INT >= 32) {
                            pv2 audioOffloadSupport = capabilities.h;
                            if (audioOffloadSupport != null && audioOffloadSupport.b) {
                                break;
                            }
                        }
                        return true;
                }
            }
            if (Build.VERSION.SDK_INT >= 32) {
                pv2 audioOffloadSupport = capabilities.h;
                if (audioOffloadSupport != null
                        && audioOffloadSupport.b
                        && audioOffloadSupport.b()
                        && capabilities.h.c()
                        && capabilities.h.a(capabilities.i, format)) {
                    return true;
                }
            }
            return false;

        } else {
            return true;
        }
    }
}
