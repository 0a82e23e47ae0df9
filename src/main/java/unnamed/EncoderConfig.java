/*
 * Mutable bag of encoder settings with public fields and no logic or validation; callers set and
 * read the fields directly.
 */
package unnamed;

public final class EncoderConfig
{
    public int bufferSize;
    public int width;
    public int height;
    public boolean hasAudio;
    public boolean hasVideo;
    public int frameRate;
    public DefaultAudioAttributesHolder profile;
    public int keyFrameInterval;
    public int maxQuality;
    public boolean lowLatency;
    public boolean realtime;
}
