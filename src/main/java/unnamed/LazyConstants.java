/*
 * Exposes one shared LazyRef, made by ResultUtils.bridge with LazyThreadSafetyMode.NONE.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyConstants {

    public static final LazyRef lazyValue =
            ResultUtils.bridge(LazyThreadSafetyMode.NONE, DefaultLocalProvider.mainHandlerDefault);
}
