/*
 * A channel logger that maps each gRPC level to a java.util.logging level and routes the message,
 * tagged with this logger's id, through the channel tracer.
 */
package unnamed;

import io.grpc.ChannelLogger$ChannelLogLevel;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class GrpcChannelLogger extends CommonUtils {
    public ChannelLogId logId;

    @Override
    public final void logMessage(ChannelLogger$ChannelLogLevel channelLogLevel, String str) {
        ChannelLogId logId = this.logId;
        Level javaLevel = LogLevelMapper.toJavaLevel(channelLogLevel);
        if (ChannelTracer.logger.isLoggable(javaLevel)) {
            ChannelTracer.logOnly(logId, javaLevel, str);
        }
    }

    @Override
    public final void logFormatted(ChannelLogger$ChannelLogLevel channelLogLevel, String str, Object... objArr) {
        ChannelLogId logId = this.logId;
        Level javaLevel = LogLevelMapper.toJavaLevel(channelLogLevel);
        // The level check comes before MessageFormat.format, so disabled levels skip formatting;
        // placeholders are {0}-style indexes.
        if (ChannelTracer.logger.isLoggable(javaLevel)) {
            ChannelTracer.logOnly(logId, javaLevel, MessageFormat.format(str, objArr));
        }
    }
}
