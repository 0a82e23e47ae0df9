/*
 * Holds one static LazyHolder, built at class load from IndexedFactory(16).
 */
package unnamed;

public abstract class SharedStateHolder {

    public static final LazyHolder DEFAULT_POOL;

    static {
        IndexedFactory config = new IndexedFactory(16);
        DEFAULT_POOL = new LazyHolder(config);
    }
}
