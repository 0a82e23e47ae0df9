/*
 * A contract for a media sink that reports whether it supports a source/configuration pair and
 * whether it is prepared or running. It also toggles enabled and looping, exposes its output,
 * stops, and accepts a state listener.
 */
package unnamed;

public interface MediaSink2 {

    boolean canHandle(SourceDescriptor source, CaptureSessionConfig configuration);

    boolean isPrepared();

    void setEnabled(boolean enabled);

    void setLooping(boolean loop);

    OutputSignal getOutput();

    boolean isRunning();

    void stop();

    void setListener(StateListener listener);

}
