/*
 * Runs on the executor of the StreamCall held in holder.tertiary. For kind 0 it hands a
 * MediaItemInfo to buildSchema on holder.primary; for kind 1 it parses each stream from a
 * MessageSource and passes the result to writeObject. holder.secondary holds the CallStatus of a
 * failure and is shared by every task on the same holder: once it is set, header work is skipped
 * and later messages are only closed. Any failure sets that status and cancels the StreamCall's
 * stream. Each branch is wrapped in TraceSection.begin and end.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class ReadTask extends ContextTask {
    /**
     * 0 for header tasks, 1 for message tasks; runInContext treats any value other than 0 as
     * messages.
     */
    public final int kind;
    public final ResourceHolder call;
    public final Object source;

    public ReadTask(ResourceHolder holder, MessageSource stream) {
        super(((StreamCall) holder.tertiary).executor, 1);
        this.kind = 1;
        this.call = holder;
        this.source = stream;
    }

    public ReadTask(ResourceHolder holder, MediaItemInfo info) {
        super(((StreamCall) holder.tertiary).executor, 1);
        this.kind = 0;
        this.call = holder;
        this.source = info;
    }

    @Override
    public final void runInContext() {
        int kind = this.kind;
        ResourceHolder call = this.call;

        switch (kind) {
            case 0: {
                MediaItemInfo info = (MediaItemInfo) this.source;
                TraceSection.begin();
                try {
                    if (((CallStatus) call.secondary) == null) {
                        try {
                            ((ImageSettings) call.primary).buildSchema(info);
                        } catch (Throwable error) {
                            CallStatus base = CallStatus.DEFAULT;
                            CallStatus status = base.withCause(error).withDescription("Failed to read headers");
                            // Stored before cancelling, so tasks that run later see the failure
                            // and skip their work.
                            call.secondary = status;
                            ((StreamCall) call.tertiary).stream.cancel(status);
                        }
                    }
                } finally {
                    TraceSection.end();
                }
                return;
            }
            default: {
                TraceSection.begin();
                try {
                    readMessages();
                    return;
                } finally {
                    TraceSection.end();
                }
            }
        }
    }

    public void readMessages() {
        MessageSource stream = (MessageSource) this.source;
        ResourceHolder call = this.call;
        StreamCall transport = (StreamCall) call.tertiary;
        if (((CallStatus) call.secondary) != null) {
            // Already failed, so the source is drained and each stream closed without parsing.
            Logger logger = StreamUtil.logger;
            while (true) {
                InputStream in = stream.next();
                if (in == null) {
                    return;
                }
                StreamUtil.closeQuietly(in);
            }
        } else {
            try {
                while (true) {
                    InputStream in = stream.next();
                    if (in == null) {
                        return;
                    }
                    try {
                        Object message = transport.responseParser.parse(in);
                        ((ImageSettings) call.primary).writeObject(message);
                    } catch (Throwable error) {
                        // The failing stream is closed here because the in.close() below is
                        // skipped on a throw.
                        StreamUtil.closeQuietly(in);
                        throw error;
                    }
                    in.close();
                }
            } catch (Throwable error) {
                Logger logger = StreamUtil.logger;
                // Drains and closes the remaining streams before recording the status and
                // cancelling.
                while (true) {
                    InputStream in = stream.next();
                    if (in == null) {
                        CallStatus base = CallStatus.DEFAULT;
                        CallStatus status = base.withCause(error).withDescription("Failed to read message.");
                        call.secondary = status;
                        transport.stream.cancel(status);
                        return;
                    }
                    StreamUtil.closeQuietly(in);
                }
            }
        }
    }
}
