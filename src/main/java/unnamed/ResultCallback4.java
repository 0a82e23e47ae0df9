/*
 * Callback that receives a media source together with its timeline.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(
            final BaseMediaSource source,
            final MediaTimeline timeline
    );
}
