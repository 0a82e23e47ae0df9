// Library cases of OrientationMetadata that no app code reaches (not compiled).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;
import java.nio.ByteBuffer;

public final class OrientationMetadata {
    /**
     * Creates an ExecutorFactory from the context and two handlers through the Media3 clock: one
     * on the given looper and one on the main looper.
     */
    public OrientationMetadata(final Context context, final Looper looper, final androidx.media3.common.util.Clock clock) {
        this.kind = 10;
        // The application context is used instead of the caller's, since it outlives any activity.
        new ExecutorFactory(context.getApplicationContext());
        clock.createHandler(looper, null);
        clock.createHandler(Looper.getMainLooper(), null);
    }

}
