/*
 * Abstract BaseParent subclass implementing Labeled, with a zero flags constant.
 */
package unnamed;

public abstract class BaseComponent extends BaseParent implements Labeled {
    public static final int DEFAULT_FLAGS = 0;
}
