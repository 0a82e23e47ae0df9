/*
 * Pairs a Context with a string key as final fields, and also exposes a shared static HashMap
 * named registry.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ScopedContext2 {
    public static final HashMap registry = new HashMap();
    public final Context context;
    public final String key;

    public  ScopedContext2(@NotNull Context context, @NotNull String key) {
        this.context = context;
        this.key = key;
    }
}
