/*
 * Holds one static ClassLogger, created when the class initializes; the initializer also
 * constructs a ThreadStateHolder without keeping it.
 */
package unnamed;

public abstract class Logs {
    public static final ClassLogger logger;

    static {
        // the built map is not kept
        com.google.common.collect.c mapBuilder = new com.google.common.collect.c();
        mapBuilder.b();
        mapBuilder.a();
        logger = new ClassLogger(Logs.class);
        new ThreadStateHolder();
    }
}
