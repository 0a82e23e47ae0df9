/*
 * Channel contract that combines sending, suspending and non-suspending receive, iteration and
 * cancellation, and exposes a shared Key constant.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface MessageChannel extends MessageSource {

    ChannelKey Key = ChannelKey.INSTANCE;

    void cancel(CancellationException cause);

    Object receive(Continuation3 continuation);

    Object send(ChannelElement element);

    MessageIterator iterator();

    Object tryReceive();

}
