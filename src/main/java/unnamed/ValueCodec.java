/*
 * Contract for supplying a default T, reading a T from a file stream and writing a T to an
 * OutputSink.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface ValueCodec<T> {
    T getDefaultValue();

    T readFrom(FileInputStream input);

    void writeTo(T value, OutputSink output) throws IOException;
}
