/*
 * Tracks a set of media codecs and mirrors it onto an optional LoudnessCodecController. Codecs can
 * be added before any controller exists. recreateController then registers every tracked codec
 * with the new controller and drops the ones it refuses.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecManager {
    public final LoudnessUpdater loudnessUpdater;
    public final HashSet codecs;

    public LoudnessCodecController controller;

    public LoudnessCodecManager() {
        LoudnessUpdater loudnessUpdater = LoudnessUpdater.DEFAULT;
        codecs = new HashSet();
        this.loudnessUpdater = loudnessUpdater;
    }

    public void addCodec(MediaCodec codec) {
        LoudnessCodecController controller = this.controller;
        // When a controller exists, a codec it refuses is not tracked at all; without a controller
        // the codec is tracked unconditionally.
        if (controller != null && !controller.addMediaCodec(codec)) {
            return;
        }

        boolean added = codecs.add(codec);
        // added is false when the codec was already in the set, and that result goes to
        // checkState.
        ObjectUtils.checkState(added);
    }

    /**
     * The previous controller is closed before the new one is created, so this class holds at most
     * one open controller at a time.
     */
    public void recreateController(int i) {
        if (controller != null) {
            controller.close();
            controller = null;
        }

        controller =
                LoudnessCodecController.create(
                        i, com.google.common.util.concurrent.g.a(), new LoudnessUpdateListener(this));

        for (Iterator<MediaCodec> iterator = codecs.iterator(); iterator.hasNext(); ) {
            MediaCodec codec = iterator.next();
            if (!controller.addMediaCodec(codec)) {
                iterator.remove();
            }
        }
    }

    public void removeCodec(MediaCodec codec) {
        // The controller is told to remove only codecs that were being tracked.
        if (codecs.remove(codec) && controller != null) {
            controller.removeMediaCodec(codec);
        }
    }

    public void release() {
        codecs.clear();

        if (controller != null) {
            controller.close();
        }
    }
}
