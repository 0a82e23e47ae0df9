/*
 * Named provider that turns a given output stream or input stream into another stream of the same
 * kind; either call may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ContentStreamProvider {
    String getName();

    OutputStream openOutputStream(OutputStream session) throws IOException;

    InputStream openInputStream(InputStream session) throws IOException;
}
