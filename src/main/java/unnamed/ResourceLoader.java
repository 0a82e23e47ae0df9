/*
 * Abstraction for opening a named resource as an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceLoader {
    InputStream openResource(String name);
}
