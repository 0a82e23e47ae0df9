/*
 * Runs one of several callback bodies, chosen by type, over two captured objects plus the accepted
 * argument. Type 0 releases a Surface and its SurfaceTexture. Types 1 and 2 close a
 * SurfaceOutputHandle and hand its mapped Surface back to the owner's GlRenderer. Any other type
 * reports an isolate termination to the engine and then calls engine.a. What first and second hold
 * depends on type, so each type must be constructed with the matching objects or the casts in
 * accept fail.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackConsumer implements Consumer3 {
    public final int type;
    public final Object first;
    public final Object second;

    public CallbackConsumer(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                SurfaceResult surfaceResult = (SurfaceResult) obj;
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                FlagHolder flagHolder = (FlagHolder) this.first;
                SurfaceOutputHandle output = (SurfaceOutputHandle) this.second;
                SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
                // The handle is closed even when it has no mapped Surface; remove both looks up
                // and forgets the Surface, so a repeated call finds null and releases nothing.
                output.close();
                Surface surface2 = (Surface) flagHolder.outputSurfaces.remove(output);
                if (surface2 != null) {
                    GlRenderer renderer = flagHolder.renderer;
                    // The renderer releases the Surface only after its initialized-flag and
                    // GL-thread checks pass.
                    StateChecks.checkFlag((AtomicBoolean) renderer.initialized, true);
                    StateChecks.checkThread((Thread) renderer.glThread);
                    renderer.releaseSurface(surface2, true);
                    return;
                }
                return;
            case 2:
                FlagRunner flagRunner = (FlagRunner) this.first;
                SurfaceOutputHandle output2 = (SurfaceOutputHandle) this.second;
                SurfaceEvent surfaceEvent2 = (SurfaceEvent) obj;
                output2.close();
                Surface surface3 = (Surface) flagRunner.outputSurfaces.remove(output2);
                if (surface3 != null) {
                    GlRenderer renderer2 = flagRunner.renderer;
                    StateChecks.checkFlag((AtomicBoolean) renderer2.initialized, true);
                    StateChecks.checkThread((Thread) renderer2.glThread);
                    renderer2.releaseSurface(surface3, true);
                    return;
                }
                return;
            default:
                ads_mobile_sdk.ff3 engine = (ads_mobile_sdk.ff3) this.first;
                SandboxIsolate sandboxIsolate = (SandboxIsolate) this.second;
                TerminationDetails details = (TerminationDetails) obj;
                String message = "JavaScriptIsolate terminated: " + details;
                ads_mobile_sdk.f11.c(message, null);
                engine.f.a("SandboxJavascriptEngine.onIsolateTerminated", new ads_mobile_sdk.fs1(message, null));
                int i = details.status;
                // The second argument is true only for status 2 or 3; for example status 1 passes
                // false.
                engine.a(sandboxIsolate, i == 2 || i == 3);
                return;
        }
    }
}
