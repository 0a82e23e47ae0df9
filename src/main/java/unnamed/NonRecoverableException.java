/*
 * Interface for objects that expose an underlying Throwable through getThrowable.
 */
package unnamed;

public interface NonRecoverableException {

    public Throwable getThrowable();
}
