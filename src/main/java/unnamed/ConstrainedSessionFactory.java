/*
 * Turns a map of stream configurations to surfaces into a capture session: it gathers every
 * surface in map order and asks the session to submit them with the callback. If that is refused,
 * it logs a warning, calls a() on the callback and returns the shared SessionFailure result.
 * Otherwise it returns SessionCreated with a surface map built from the same stream map and the
 * stored StreamGraph.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConstrainedSessionFactory implements SessionFactory {
	public final StreamGraph configProvider;

	public ConstrainedSessionFactory(StreamGraph configProvider, CameraPipeline pipeline) {
		this.configProvider = configProvider;
	}

	@Override
	public final SessionResult createSession(CaptureSessionInterface session, Map streamConfigMap, androidx.camera.camera2.pipe.compat.b callback) {
		List surfaces = new ArrayList(streamConfigMap.size());
		Iterator iterator = streamConfigMap.entrySet().iterator();

		while (iterator.hasNext()) {
			surfaces.add((Surface) ((Map.Entry) iterator.next()).getValue());
		}
		// Surface order follows the map's entry iteration order.
		if (!session.submitBurst(surfaces, callback)) {
			Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + session + " for " + callback + "!");
			callback.a();
			return SessionFailure.result;
		}
		return new SessionCreated(Alignment.defaultAlignment,
				DocNameHolder.buildSurfaceMap(streamConfigMap, this.configProvider));
	}
}
