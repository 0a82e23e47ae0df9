/*
 * Abstract base that adds no members to Closeable; subclasses supply close.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource implements Closeable {}
