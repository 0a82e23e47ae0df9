/*
 * Supplies one AsnPrimitive on demand; reading may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoSupplier {
    
    public abstract AsnPrimitive get() throws IOException;
}
