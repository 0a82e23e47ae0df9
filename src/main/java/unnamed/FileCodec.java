/*
 * Codec contract: it reports its value type, reads a value from a file and writes a value.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public interface FileCodec {

    public Class getType();

    public Object read(File file) throws FileNotFoundException;

    public void write(Object value);
}
