/*
 * Abstract Contract that is also AutoCloseable, with close declaring no exceptions.
 */
package unnamed;

public abstract class CloseableResource2 implements Contract, AutoCloseable {
   @Override
   public abstract void close();
}
