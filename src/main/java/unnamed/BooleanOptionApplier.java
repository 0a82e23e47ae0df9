/*
 * Adds any non-null object's string form to the request params with a null value and the stored
 * flag; null objects are skipped.
 */
package unnamed;

public final class BooleanOptionApplier extends AdErrorBase {
    public final boolean enabled;

    public BooleanOptionApplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(RequestParams params, Object object) {
        if (object == null) {
            return;
        }
        params.add(object.toString(), null, enabled);
    }
}
