/*
 * Builds once, at class load, a table indexed by each Lifecycle.Event ordinal that gives a fixed
 * case number from 1 to 7, so switch code keeps working if the enum's order changes.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event constants to the case numbers used by switches over them.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the enum at run time; any ordinal left without an entry stays 0 and matches
        // no case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // Each entry is guarded on its own: a constant missing from the enum at run time
            // throws NoSuchFieldError and skips only that entry.
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
