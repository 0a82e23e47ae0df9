/*
 * Holds the initial state of a player built from PlayerOptions: its context, clock, timeline,
 * source registry, listener set and playback flags. Only the constructor is shown, and it fills
 * the fields from the options. The single-thread executor is static, so every instance shares it.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerCore2 {

    public int lastIndex;

    public long lastSeekPosUs;
    public final VideoGraphFactoryLoader factoryLoader;
    public final TimeSource clock;
    public final boolean playbackEnabled;
    public final long timeOffsetUs;
    public final CopyOnWriteArraySet listeners;

    public final Context context;
    public int lastState;
    public BufferState bufferState;
    public final SourceRegistry sourceRegistry;
    public final SparseArray sparseArray;
    public int pendingCount;

    public final StreamTimeline streamTimeline;

    public MessagePoolHandler messagePoolHandler;
    public Pair pendingPair;

    public static final SharedExecutor sharedExecutor = new SharedExecutor(1);

    public PlayerCore2(PlayerOptions renderOptions) {
        {
            Context context = renderOptions.context;
            this.context = context;
            this.bufferState = new BufferState(7, false);
            VideoGraphFactoryLoader loader = (VideoGraphFactoryLoader) renderOptions.factoryLoader;
            // Calling getClass on a null loader throws a NullPointerException, which makes this
            // line act as a null check.
            loader.getClass();
            this.factoryLoader = loader;
            this.sparseArray = new SparseArray();
            IndexedListAdapter indexedListAdapter = EmptyCollections.EMPTY_ITERATOR_SOURCE;
            ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
        }

        this.playbackEnabled = renderOptions.playbackEnabled;
        this.clock = (TimeSource) renderOptions.timeSource;
        long offset = renderOptions.timeOffset;
        // Negates the offset, but the sentinel -9223372036854775807 is passed through unchanged,
        // because negating it would give a different value.
        this.timeOffsetUs = offset != -9223372036854775807L ? -offset : -9223372036854775807L;
        this.streamTimeline = (StreamTimeline) renderOptions.timeline;
        this.sourceRegistry = new SourceRegistry((StreamFactory) renderOptions.streamFactory, this.streamTimeline, this.clock);
        this.listeners = new CopyOnWriteArraySet();

        VideoFormatBuilder gf = new VideoFormatBuilder();
        VideoFormat builder = new VideoFormat(gf);

        // The same sentinel marks that no seek position is recorded yet, and -1 marks that there
        // is no last index.
        this.lastSeekPosUs = -9223372036854775807L;
        this.lastIndex = -1;
        this.lastState = 0;

    }
}
