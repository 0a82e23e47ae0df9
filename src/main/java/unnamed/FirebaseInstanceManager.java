/*
 * Keeps the context, the settings, two task executors and a token provider, and starts with an
 * empty instances map. The constructor calls ensureActive on the settings first. It adds itself to
 * their listeners only after every field is set, so listeners never see a half-built manager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;

public final class FirebaseInstanceManager {
    public final Context context;
    public final TaskExecutor blockingExecutor;
    public final TaskExecutor uiExecutor;
    public final TokenProvider tokenProvider;
    public final HashMap instances;
    public final InstanceSettings settings;

    public FirebaseInstanceManager(Context context, InstanceSettings instanceSettings, TaskExecutor blockingExecutor, TaskExecutor uiExecutor, TokenProvider tokenProvider) {
        this.instances = new HashMap();
        this.context = context;
        this.settings = instanceSettings;
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
        this.tokenProvider = tokenProvider;
        instanceSettings.ensureActive();
        Preconditions.checkNotNull(this);
        instanceSettings.listeners.add(this);
    }
}
