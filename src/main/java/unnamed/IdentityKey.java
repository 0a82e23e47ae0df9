/*
 * Pairs an object compared by identity with a descriptor compared by equals. Both must match for
 * two keys to be equal. The volatile active flag starts true and can be read across threads
 * without locking.
 */
package unnamed;

public final class IdentityKey {
	
    public final Object reference;
	
    public final DescriptorKey descriptor;
	
    public volatile boolean active;

	public IdentityKey(Object reference, DescriptorKey descriptor) {
		
        this.reference = reference;
        
        this.descriptor = descriptor;
        
        active = true;        
        
    }
	

    public final boolean equals(Object o) {
		
        if (o instanceof IdentityKey) {
			
            IdentityKey other = (IdentityKey) o;
			
            if (this.reference == other.reference && this.descriptor.equals(other.descriptor)) {
				
                return true;
            }
        }
		
		return false;
	}
	

    public final int hashCode() {
		
        // Using reference.hashCode() agrees with equals, because equal keys hold the very same
        // object. A null reference or descriptor hash throws here.
        final int h = reference.hashCode();
		
		return h + descriptor.hash.hashCode();
	}
}
