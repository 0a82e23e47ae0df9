/*
 * Adapts a receiver to a no-argument callable. Kinds 0 and 1 both read the receiver as a
 * ValueHolder, and any other kind returns the receiver's simple class name. computeReflected reads
 * ReflectionUtil.factory and returns this object.
 */
package unnamed;

/**
 * Property reference whose invoke returns the receiver's value for kinds 0 and 1,
 * and the receiver's simple class name otherwise.
 */
public final class PropertyGetterAdapter extends ze8 implements PropertyReferenceMarker, ej4 {
    public final int kind;

    public PropertyGetterAdapter(int flags, int kind, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, flags);
        this.kind = kind;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionUtil.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1 the receiver must implement ValueHolder, or the cast fails.
                value = ((ValueHolder) this.receiver).getValue();
                break;
            case 1:
                value = ((ValueHolder) this.receiver).getValue();
                break;
            default:
                value = this.receiver.getClass().getSimpleName();
                break;
        }
        return value;
    }
}
