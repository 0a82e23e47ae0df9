/*
 * Abstract subclass of CaptureSessionStore that declares no members of its own.
 */
package unnamed;

public abstract class AbstractDataObject extends CaptureSessionStore {
}
