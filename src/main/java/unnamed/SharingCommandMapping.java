/*
 * Builds a table, when the class loads, from SharingCommand ordinals to the case numbers 1 to 3
 * for START, STOP and STOP_AND_RESET_REPLAY_CACHE. Any ordinal left unset stays 0.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class SharingCommandMapping {
    // Maps SharingCommand ordinals to switch case numbers.
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

    static {
        int[] mapping = new int[SharingCommand.values().length];
        try {
            mapping[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand = mapping;
    }
}
