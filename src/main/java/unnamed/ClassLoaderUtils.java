/*
 * Creates a DelegateLastClassLoader over a dex path, which searches that path before asking the
 * parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {

    public static void warmUp() {}

    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
