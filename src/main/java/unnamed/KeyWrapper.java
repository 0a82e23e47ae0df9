/*
 * Immutable wrapper that lets a LookupKey serve as a map key: equality delegates to
 * LookupKey.equals on the wrapped keys, and the hash comes from the key's value field.
 */
package unnamed;

public final class KeyWrapper {
	public final LookupKey key;
	
	
	
	@Override
	public final boolean equals(final Object no) {
		if (this == no) {
			return true;
		}
		if (!(no instanceof KeyWrapper)) {
			return false;
		}
		return this.key.equals(((KeyWrapper) no).key);
	}
	
	@Override
	public final int hashCode() {
		return this.key.value.hashCode();
	}
	
	public KeyWrapper(final LookupKey key) {
		super();
		this.key = key;
	}
}
