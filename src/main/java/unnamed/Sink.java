/*
 * A byte sink written from a Buffer2; its close and flush declare no checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    TimeoutNone timeout();

    void write(Buffer2 source, long byteCount);
}
