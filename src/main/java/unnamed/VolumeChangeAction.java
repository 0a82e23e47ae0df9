/*
 * Consumer that casts its argument to PlayerListener and passes it the volume fixed at
 * construction; any other argument type throws ClassCastException.
 */
package unnamed;

public final class VolumeChangeAction implements PlayerEventConsumer {
    public final float volume;

    public VolumeChangeAction(float f) {
        this.volume = f;
    }

    @Override // unnamed.PlayerEventConsumer
    public final void invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        int i = ImageEditor.initMarker;
        playerListener.onVolumeChanged(this.volume);
    }
}
