package unnamed;

/**
 * A context element holding a {@link ContinuationOwner}.
 */
public final class ContextElement implements ContextElementType {
    public final ContinuationOwner delegate;
    /**
     * Shared key for all instances, so a context holds at most one ContextElement.
     */
    public static final MiscHelper key = new MiscHelper((byte) 0, 22);

    public ContextElement(ContinuationOwner continuationObject) {
    	// getClass forces a NullPointerException here on null instead of later.
    	continuationObject.getClass();
        this.delegate = continuationObject;
    }

	/**
	 * Returns the element stored under the given key.
	 */
	@Override public ContextElementType get(ContextElementKey key2) {
		// Returns this when key matches, else null, per the helper.
		return ContextHelper.get(this, key2);
	}

	/**
	 * Returns this element's key.
	 */
	@Override public ContextElementKey getKey() {
		return key;
	}

	/**
	 * Returns the context without the element stored under the given key.
	 */
	@Override public Continuation4 minusKey(ContextElementKey key) {
		return ContextHelper.minusKey(this, key);
	}

	/**
	 * Applies the operation to the initial value and this element.
	 */
	@Override public Object fold(Object initial, CoroutineFunction operation) {
		// A single element folds once: operation applied to initial and this.
		return operation.invoke(initial, this);
	}
	

	/**
	 * Combines this element with the given context.
	 */
	@Override public Continuation4 plus(Continuation4 context) {
		return ContextHelper.plus(this, context);
	}

}
