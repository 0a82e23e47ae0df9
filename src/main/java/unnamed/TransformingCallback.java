/*
 * Parent-data node that stamps a VerticalCrossAxisAlignment built from handler onto the incoming
 * LayoutParentData.
 */
package unnamed;

public final class TransformingCallback extends LazyListNode implements ParentDataNode
{
    public VerticalAlignment handler;

    @Override
    public final Object transform(final Object o) {
        LayoutParentData parentData;
        // A null or non-LayoutParentData input is replaced by a fresh LayoutParentData, and any
        // existing crossAxisAlignment is overwritten.
        if (o instanceof LayoutParentData) {
            parentData = (LayoutParentData)o;
        }
        else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new LayoutParentData();
        }
        final VerticalAlignment handler = this.handler;
        parentData.crossAxisAlignment = new VerticalCrossAxisAlignment(handler);
        return parentData;
    }
}
