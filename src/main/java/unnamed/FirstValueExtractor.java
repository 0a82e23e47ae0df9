/*
 * Renderer singleton that writes only the node's first child to the output sink and ignores all
 * other arguments.
 */
package unnamed;

public final class FirstValueExtractor extends Renderer {
    /**
     * Built with the fixed constructor settings 1, 0 and 2.
     */
    public static final FirstValueExtractor INSTANCE = new FirstValueExtractor(1, 0, 2);

    public FirstValueExtractor(int sumSumPathLengths, int maxMapDepth, int flags) {
        super(sumSumPathLengths, maxMapDepth, flags);
    }

    @Override
    public final void render(ItemNode node, CollectionUpdater preProcessor, ItemSink postProcessor, PassportSizeUtils flatten, ListLoader documentIdLengths) {
        postProcessor.write(node.getChild(0));
    }
}
