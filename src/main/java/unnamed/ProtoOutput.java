package unnamed;

/**
 * Sink for messages and field tags, with flush, close and a reconfigured copy.
 */
public interface ProtoOutput {
    void close();

    void flush();

    boolean isClosed();

    void writeMessage(OutboundMessage message);

    void writeTag(int fieldNumber);

    ProtoOutput withConfig(ContentStreamProvider config);
}
