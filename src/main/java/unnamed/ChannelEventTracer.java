/*
 * Writes channel trace events to a java.util.logging logger, prefixing each message with the
 * owning channel id in brackets. The constructor records one info-level "created" event at once,
 * and recordEvent maps each event's severity to a fine-grained log level before logging its
 * description.
 */
package unnamed;

import io.grpc.InternalChannelz$ChannelTrace$Event$Severity;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelEventTracer {
    public static final Logger logger;
    public final Object lock = new Object();
    public final ChannelLogId owner;

    public ChannelEventTracer(final ChannelLogId owner, final long timeNanosProvider, final String supportTag) {
        this.owner = owner;
        final String s = supportTag.concat(" created");
        final InternalChannelz$ChannelTrace$Event$Severity severity = InternalChannelz$ChannelTrace$Event$Severity.CT_INFO;
        NullChecks.checkNotNull((Object)severity, "severity");
        this.recordEvent(new ChannelEvent(s, severity, timeNanosProvider, null));
    }

    public static void log(final ChannelLogId channel, final Level level, final String s) {
        final Logger logger = ChannelEventTracer.logger;
        if (logger.isLoggable(level)) {
            // The channel is rendered through its toString, so a channel printing as ch1 and text
            // "x" give the message "[ch1] x".
            final LogRecord logRecord = new LogRecord(level, "[" + channel + "] " + s);
            logRecord.setLoggerName(logger.getName());
            logRecord.setSourceClassName(logger.getName());
            logRecord.setSourceMethodName("log");
            logger.log(logRecord);
        }
    }

    public final void recordEvent(final ChannelEvent ctpEvent) {
        // Even errors go out at FINE, so while the logger's effective level is INFO or higher,
        // isLoggable rejects every one of these events.
        final Level level = switch (ctpEvent.severity) {
            case CT_ERROR -> Level.FINE;
            case CT_WARNING -> Level.FINER;
            default -> Level.FINEST;
        };
        synchronized (this.lock) {}
        log(this.owner, level, ctpEvent.description);
    }

    static {
        // The logger is named after CommonUtils rather than this class, so its level has to be set
        // under that name.
        logger = Logger.getLogger(CommonUtils.class.getName());
    }
}
