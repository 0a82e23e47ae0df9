/*
 * Holds one shared static IndexedFactory, built with the argument 3.
 */
package unnamed;

public abstract class ConfigHolder4 implements ConfigProvider {
    public static final IndexedFactory config = new IndexedFactory(3);
}
