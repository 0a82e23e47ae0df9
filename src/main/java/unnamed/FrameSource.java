/*
 * Frame-provider contract: it registers a listener and answers metadata, size and timestamp
 * queries.
 */
package unnamed;

public interface FrameSource {
    void setListener(FrameListener listener);

    FrameMetadata getMetadata();
    int getWidth();
    int getHeight();
    long getTimestamp();
}
