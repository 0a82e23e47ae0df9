/*
 * Abstract base that shares one constant ContextKey, EMPTY_KEY, with its subclasses.
 */
package unnamed;

public abstract class BaseKeyedResource extends LayoutNodeFlag implements ElementInterceptor {
    public static final ContextKey EMPTY_KEY = new ContextKey((byte) 0, 9);
}
