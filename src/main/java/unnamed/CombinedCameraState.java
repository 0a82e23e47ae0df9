/*
 * Value pair of a camera state and an optional error, with equality, hashing and text output based
 * on both fields.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;

public final class CombinedCameraState {
    public final CameraInternal.State state;
    public final CameraError error;


    public CombinedCameraState(CameraInternal.State state, CameraError error) {
        // Throws NullPointerException when state is null, so state is never null, while error may
        // be null.
        state.getClass();
        this.state = state;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CombinedCameraState)) {
            return false;
        } else {
            CombinedCameraState that = (CombinedCameraState)other;
            // States are compared by reference, which is how enum constants are compared.
            if(this.state != that.state) {
                return false;
            } else {
                if(!ObjectUtils.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the state's hash plus the error's hash, or plus 0 when error is null.
        // For example, state hash 2 and no error gives 62.
        int result = this.state.hashCode() * 31;
        CameraError error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CombinedCameraState(state=");
        builder.append(this.state);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
