/*
 * Wraps a camera's internal state, stored as a plain Object, and prints it as [Result: <Value:
 * state>].
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;

public final class CameraStateResult {
    public final Object state;


    public CameraStateResult(CameraInternal.State state) {
        this. state= state;
    }


    @Override
    public final String toString() {
        return "[Result: <" + ("Value: " + this. state) + ">]";
    }
}
