/*
 * Holds one shared DefaultKey built from SignalSource.defaultSignal and a null second argument.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final DefaultKey DEFAULT_VALUE = new DefaultKey(SignalSource.defaultSignal, null);
}
