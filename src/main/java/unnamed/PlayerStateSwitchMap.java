/*
 * Static lookup table that maps each PlayerState ordinal to a case number: ENDED is 1, PAUSED is
 * 2, PLAYING is 3, and every other state is 0. The table is built once when the class loads, so a
 * switch can branch on the mapped value.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState;

    static {
        int[] map = new int[PlayerConstants.PlayerState.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            map[PlayerConstants.PlayerState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerConstants.PlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerConstants.PlayerState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState = map;
    }
}
