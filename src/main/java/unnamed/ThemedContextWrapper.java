/*
 * Abstract ContextWrapper created without a base context, plus a static check on whether a
 * context's resources are already ThemedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    public static void ensureResourcesWrapped(Context context) {
        if (!(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int wrapMode = ResourcesWrapper.wrapMode;
        }
    }

    protected ThemedContextWrapper() {
        // With a null base, any delegated Context call fails until a base context is attached.
        super((Context)null);
    }
}
