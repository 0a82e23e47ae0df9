/*
 * Runs a font load as a Callable so it can be handed to an executor. The type field decides how
 * payload becomes the list of sources passed to FontLoader.loadFont, along with path, context and
 * option.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncLoadCallable implements Callable {
    public final int type;
    public final String path;
    public final Context context;
    public final Object payload;
    public final int option;

    public AsyncLoadCallable(String path, Context context, Object payload, int option, int type) {
        this.type = type;
        this.path = path;
        this.context = context;
        this.payload = payload;
        this.option = option;
    }

    @Override
    public final Object call() {
        int type = this.type;
        int option = this.option;
        Object payload = this.payload;
        Context context = this.context;
        String path = this.path;
        switch (type) {
            case 0:
                // Type 0 wraps a single FontSource payload in an unmodifiable one-element list. A
                // null payload fails at requireNonNull, before the loader runs.
                FontSource[] fontSources = {(FontSource) payload};
                final ArrayList sources = new ArrayList(1);
                Object source = fontSources[0];
                Objects.requireNonNull(source);
                sources.add(source);
                final List unmodifiableList = Collections.unmodifiableList(sources);
                return FontLoader.loadFont(path, context, unmodifiableList, option);
            default:
                try {
                    // Any other type casts payload to a ready ArrayList of sources. Any Throwable
                    // from the cast or the load is returned as a FontResult with code -3 instead
                    // of being thrown.
                    return FontLoader.loadFont(path, context, (ArrayList) payload, option);
                } catch (Throwable t) {
                    return new FontResult(-3);
                }
        }
    }
}
