/*
 * Process-wide runtime holding two clocks, a scheduler and an event store. initialize builds the
 * component graph once, getInstance reads the runtime from that graph, and newFactory creates an
 * encoder factory for each event. initialize must run first; otherwise getInstance reports "Not
 * initialized!" and returns null.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime
{
    public static volatile ResourceHolder2 INSTANCE;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final Scheduler scheduler;
    public final EventStore eventStore;
    
    public TransportRuntime(final Clock uptimeClock, final Clock wallClock, final Scheduler scheduler, final EventStore eventStore, final TaskRunner3 taskRunner3) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        ((Executor) taskRunner3.executor).execute(new InitTask(taskRunner3, 4));
    }
    
    public static TransportRuntime getInstance() {
        final ResourceHolder2 instance = TransportRuntime.INSTANCE;
        if (instance != null) {
            return (TransportRuntime)instance.cacheProvider.get();
        }
        CoroutineErrors.report("Not initialized!");
        return null;
    }
    
    public static void initialize(Context context) {
        // Double-checked locking builds the graph once; because INSTANCE is volatile, a thread
        // that sees it non-null also sees the finished graph.
        if (TransportRuntime.INSTANCE == null) {
            synchronized (TransportRuntime.class) {
                if (TransportRuntime.INSTANCE == null) {
                    final EmojiCompatInitializer2 emojiCompatInitializer2 = new EmojiCompatInitializer2();
                    context.getClass();
                    emojiCompatInitializer2.context = context;
                    TransportRuntime.INSTANCE = emojiCompatInitializer2.createComponentGraph();
                }
            }
            return;
        }
    }
    
    public final SupportedEncoderFactory newFactory(final TransportEvent transportEvent) {
        Object supportedEncodings;
        // Any non-null event passes this check, so it gets the unmodifiable SUPPORTED_ENCODINGS
        // set.
        if (transportEvent instanceof TransportEvent) {
            supportedEncodings = Collections.unmodifiableSet(TransportEvent.SUPPORTED_ENCODINGS);
        }
        else {
            supportedEncodings = Collections.singleton(new Encoding("proto"));
        }
        final CollectorFactory builder = OutputBuffer.builder();
        transportEvent.getClass();
        builder.backendName = "cct";
        final String tag = transportEvent.tag;
        final String name = transportEvent.name;
        byte[] extras;
        // Extras stay null only when both name and tag are null. Otherwise they are concatFour of
        // "1$", the tag, a backslash and the name, with a null name passed as "", encoded as
        // UTF-8.
        if (name == null && tag == null) {
            extras = null;
        }
        else {
            String s;
            if (name == null) {
                s = "";
            }
            else {
                s = name;
            }
            extras = StringHelper.concatFour("1$", tag, "\\", s).getBytes(Charset.forName("UTF-8"));
        }
        builder.extras = extras;
        return new SupportedEncoderFactory((Set)supportedEncodings, builder.build(), this);
    }
    
}
