/*
 * Lazily builds and caches one AudioAttributes object with content type 0, no flags and usage 1,
 * and adds extra settings through helper classes on newer API levels. All instances compare equal
 * and share one hash code, so any two holders are interchangeable as keys.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class DefaultAudioAttributesHolder {
public static final DefaultAudioAttributesHolder DEFAULT = new DefaultAudioAttributesHolder();
    public  AudioAttributes audioAttributes;

    static {
        // Runs once when the class loads; the returned values are discarded, so only side effects
        // of these calls matter.
        IntListUtils.listOf(0, 1, 2, 3, 4);
        MediaUtils.keyFor(5);
        MediaUtils.keyFor(6);
    }

    public AudioAttributes getAudioAttributes() {
        // The object is built on the first call only; later calls return the cached object without
        // checking the API level again.
        if (audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);

            if (Build.VERSION.SDK_INT >= 29) {
                AudioApi29.applyCapturePolicy(builder);
                AudioApi29.applyHapticChannels(builder);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioApi32.applySpatialization(builder);
                AudioApi32.applyContentSpatialized(builder);
            }

            this.audioAttributes = builder.build();
        }
        return audioAttributes;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DefaultAudioAttributesHolder other = (DefaultAudioAttributesHolder) object;
        return true;
    }

    @Override
    public int hashCode() {
        return -436042064;
    }
}
