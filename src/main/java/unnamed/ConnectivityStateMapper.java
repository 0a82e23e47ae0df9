/*
 * Builds a lookup table from each gRPC ConnectivityState ordinal to a fixed case number from 1 to
 * 4. A switch over these states can then key on these stable numbers rather than on ordinals,
 * which depend on the order in which the enum declares its constants.
 */
package unnamed;

import io.grpc.ConnectivityState;

public abstract class ConnectivityStateMapper {
    // Maps each connectivity state to its switch case index
    public static final int[] $SwitchMap$io$grpc$ConnectivityState = new int[ConnectivityState.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the ConnectivityState
        // loaded at runtime only leaves its slot at 0, which matches no case, instead of aborting
        // class initialization.
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.TRANSIENT_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
