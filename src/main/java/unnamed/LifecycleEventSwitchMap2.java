/*
 * Builds a table, once during static initialization, that maps each Lifecycle.Event ordinal to a
 * case number from 1 to 7. Code can then switch on an int derived from the event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Maps each lifecycle event to its switch case index.
public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized to the runtime enum, so every ordinal fits, and any slot left unset
        // stays 0.
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            // Each guard catches NoSuchFieldError, so a missing constant leaves its slot at 0
            // instead of failing class initialization.
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
