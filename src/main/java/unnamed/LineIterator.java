/*
 * Iterates over the lines of a BufferedReader by reading one line ahead. hasNext fetches and
 * caches the next line, next hands it out and clears the cache, and once readLine returns null the
 * end flag stops any further reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, MappedMarker {
    @org.jetbrains.annotations.Nullable
    public String nextLine;
    public boolean endReached;

    @org.jetbrains.annotations.NotNull
    public final IterableHolder reader;

    public LineIterator(@org.jetbrains.annotations.NotNull IterableHolder reader) {
        this.reader = reader;
    }

    public boolean hasNext() {
        try {
            if (this.nextLine == null && !this.endReached) {
                // reader.source must be a BufferedReader; anything else fails this cast on the
                // first hasNext.
                this.nextLine = ((BufferedReader) this.reader.source).readLine();
                if (this.nextLine == null) {
                    this.endReached = true;
                }
            }

            return this.nextLine != null;
        } catch (Throwable e) {
            // An IOException from readLine is rethrown unchanged and unchecked, since hasNext
            // cannot declare it.
            throw sneakyThrow(e);
        }
    }

    @org.jetbrains.annotations.NotNull
    public Object next() {
        if (this.hasNext()) {
            String line = this.nextLine;
            // Clearing the cache makes the next hasNext read a fresh line; calling hasNext twice
            // without next reads only once.
            this.nextLine = null;
            return line;
        } else {
            IterationErrors.throwNoSuchElement();
            return null;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
