/*
 * Operator whose map casts the transform to ExceptionMapper and applies it to the value; accept
 * stores the value as the result.
 */
package unnamed;

public final class MapOperator extends AbstractOperator {

    @Override
    public final Object map(Object transform, Object value) {
        return ((ExceptionMapper) transform).apply(value);
    }

    @Override
    public final void accept(Object value) {
        setResult(value);
    }

    public MapOperator(Future2 upstream, Object transform) {
        super(upstream, transform);
    }

}
