/*
 * Provides twelve stateless ConstantKey constants. With no fields and no equals override,
 * instances differ only by identity, so each constant is told apart from the others by reference
 * alone, and any new instance equals none of them.
 */
package unnamed;

public final class SingletonKey implements ConstantKey {
    public SingletonKey() {
    }

    public static final SingletonKey kind1 = new SingletonKey();
    public static final SingletonKey kind2 = new SingletonKey();
    public static final SingletonKey kind3 = new SingletonKey();
    public static final SingletonKey kind4 = new SingletonKey();
    public static final SingletonKey kind5 = new SingletonKey();
    public static final SingletonKey kind6 = new SingletonKey();
    public static final SingletonKey kind7 = new SingletonKey();
    public static final SingletonKey kind8 = new SingletonKey();
    public static final SingletonKey kind9 = new SingletonKey();
    public static final SingletonKey kind10 = new SingletonKey();
    public static final SingletonKey kind11 = new SingletonKey();
    public static final SingletonKey kind12 = new SingletonKey();

}
