/*
 * Media player contract: lifecycle control (prepare, start, pause, stop, reset, release), seeking
 * and speed, the output surface and listener, and queries for position, duration, buffering and
 * track info.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public interface PlayerControl {
    void start();

    /**
     * The position is offered both as an int and as long milliseconds through getPositionMs.
     */
    int getCurrentPosition();

    int getDuration();

    long getPositionMs();

    void pause();

    void release();

    void seekTo(long positionMs);

    void setSurface(SurfaceTexture surface);

    void setListener(PlayerListener listener);

    void setOption(boolean enabled, String value);

    boolean setSpeed(float speed);

    boolean prepare(PlayerConfig config);

    boolean isPlaying();

    void stop();

    boolean isPrepared();

    TrackInfo getTrackInfo();

    long getBufferedPosition();

    long getTotalBytes();

    PlayerOutput getOutput();

    boolean isLooping();

    void reset();
}
