/*
 * Processes a byte range into an output sink; the default transform makes one final-mode process
 * call into a collecting sink and wraps the built chunk as its result.
 */
package unnamed;

public interface BlockProcessor {
    void process(byte[] buffer, int offset, int length, ModeFlag mode, OutputSink sink);

    default BlockResult transform(int offset, int length, byte[] data) {
        ChunkBuilder builder = ChunkBuilders.newBuilder();
        CollectingSink sink = new CollectingSink(builder, 23);
        process(data, 0, length, ModeFlag.FINAL, sink);
        return new ResultWrapper(builder.build());
    }

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void reset() {}
}
