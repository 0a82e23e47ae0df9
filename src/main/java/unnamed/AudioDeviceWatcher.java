/*
 * Keeps an AudioDeviceTracker's direct-playback state current as audio devices are attached and
 * detached. Both callbacks rebuild the state with AudioDirectProfiles.buildState from the
 * tracker's context, settings and selected device, then pass it to tracker.update. On removal, the
 * selected device is cleared first if it is among the removed devices, so the rebuilt state no
 * longer refers to it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceWatcher extends AudioDeviceCallback {
    public final AudioDeviceTracker tracker;

    public AudioDeviceWatcher(AudioDeviceTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The added devices are not inspected: the selected device is left as it is and only the state
     * is rebuilt.
     */
    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioDeviceTracker audioDeviceTracker = this.tracker;
        AudioDirectPlaybackSupport audioDirectPlaybackSupport = AudioDirectProfiles.buildState((Context) audioDeviceTracker.context, (AudioSettings) audioDeviceTracker.settings, (AudioDeviceInfo) audioDeviceTracker.selectedDevice);
        audioDeviceTracker.update(audioDirectPlaybackSupport);
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioDeviceTracker audioDeviceTracker = this.tracker;
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) audioDeviceTracker.selectedDevice;
        String str = MathUtil.TAG;
        // Forget the selected device if it was among the removed ones
        for (AudioDeviceInfo removedDevice : removedDevices) {
            // The loop stops at the first match. When no device is selected, Objects.equals
            // against null matches only a null entry, so the selection stays unset.
            if (Objects.equals(removedDevice, audioDeviceInfo)) {
                audioDeviceTracker.selectedDevice = null;
                break;
            }
        }
        // The state is rebuilt even when nothing was cleared, so update runs on every removal.
        AudioDirectPlaybackSupport audioDirectPlaybackSupport = AudioDirectProfiles.buildState((Context) audioDeviceTracker.context, (AudioSettings) audioDeviceTracker.settings, (AudioDeviceInfo) audioDeviceTracker.selectedDevice);
        audioDeviceTracker.update(audioDirectPlaybackSupport);
    }
}
