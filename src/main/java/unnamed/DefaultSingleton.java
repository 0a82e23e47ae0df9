/*
 * Provides one shared instance of this BaseVariant subclass, created when the class is
 * initialized.
 */
package unnamed;

public final class DefaultSingleton extends BaseVariant {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
