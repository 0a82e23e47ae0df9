/*
 * Node with an owner and a ready flag; resolveData ignores its argument and returns itself.
 */
package unnamed;

public final class OptionalValueHolder extends LazyListNode implements ParentDataNode {
	public AlignmentSpec owner;
	public boolean ready;

	@Override
	public final Object resolveData(Object data) {
		return this;
	}
}
