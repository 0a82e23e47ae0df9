/*
 * Accepts only null: any non-null object triggers Errors.fail().
 */
package unnamed;

public final class NonNullConsumer
        implements Callback2 {
    @Override
    public final void accept(Object object) {
        if (object != null) {
            Errors.fail();
        }
    }
}
