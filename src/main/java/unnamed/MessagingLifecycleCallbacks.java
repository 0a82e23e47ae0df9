/*
 * Activity lifecycle callbacks with two behaviors, selected by the constructor. In mode 0 the
 * callbacks keep a weak-keyed set of launch intents, handle each intent's notification analytics
 * data once when its activity is created, and forget the intent when a finishing activity pauses.
 * In mode 1 they save each activity's HsdpSession into the instance-state bundle, rebuild it from
 * that bundle on creation, and on destroy drop the session and the activity's component callbacks.
 * Every override switches on mode, and the default branch handles mode 1.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class MessagingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 for the no-argument constructor and 1 for the HsdpSessionManager one; state is then the
     * intent set or the manager, and each callback casts it accordingly.
     */
    public final int mode;
    public final Object state;

    public MessagingLifecycleCallbacks() {
        this.mode = 0;
        // Weak keys let intents of activities that are no longer referenced drop out even without
        // the removal done in onActivityPaused.
        this.state = Collections.newSetFromMap(new WeakHashMap());
    }

    public MessagingLifecycleCallbacks(HsdpSessionManager hsdpSessionManager) {
        this.mode = 1;
        this.state = hsdpSessionManager;
    }

    /**
     * Reads the "gcm.n.analytics_data" bundle from the intent extras; a RuntimeException while
     * reading is logged and treated as no data. Nothing happens unless that bundle exists and
     * "google.c.a.e" is "1". When "google.c.a.tc" is also "1", the campaign id from
     * "google.c.a.c_id" is set as the "_ln" user property and a "_cmp" event is logged. For
     * example, e=1 and tc=0 logs only the debug line and then the "_no" event.
     */
    public static void handleAnalyticsIntent(Intent intent) {
        Bundle bundle = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }
        if (bundle == null) {
            return;
        }
        if (!"1".equals(bundle.getString("google.c.a.e"))) {
            return;
        }
        if (bundle != null) {
            if ("1".equals(bundle.getString("google.c.a.tc"))) {
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) FirebaseApp.getInstance().get(AnalyticsConnector.class);
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                }
                if (analyticsConnector != null) {
                    String campaignId = bundle.getString("google.c.a.c_id");
                    AnalyticsConnectorImpl analyticsConnectorImpl = (AnalyticsConnectorImpl) analyticsConnector;
                    // The user property is set only when EventValidator accepts both the origin
                    // and the name; the "_cmp" event is logged either way.
                    if (EventValidator.isValidOrigin("fcm") && EventValidator.isValidName("fcm", "_ln")) {
                        analyticsConnectorImpl.appMeasurement.setUserProperty("fcm", "_ln", campaignId);
                    }
                    Bundle campaignParams = new Bundle();
                    campaignParams.putString("source", "Firebase");
                    campaignParams.putString("medium", "notification");
                    campaignParams.putString("campaign", campaignId);
                    analyticsConnectorImpl.logEvent("fcm", "_cmp", campaignParams);
                } else {
                    // Without an analytics connector no conversion data is recorded, but the "_no"
                    // event below is still logged.
                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                }
            } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
            }
        }
        CoroutineContextCheck.logAnalyticsEvent(bundle, "_no");
    }

    private final void noOpBeforeCreate(Activity activity) {
    }

    private final void noOpAfterCreate(Activity activity) {
    }

    private final void noOpBeforeStart(Activity activity) {
    }

    private final void noOpAfterStart(Activity activity) {
    }

    private final void noOpBeforeResume(Activity activity, Bundle bundle) {
    }

    private final void noOpAfterResume(Activity activity) {
    }

    private final void noOpBeforePause(Activity activity) {
    }

    private final void noOpAfterPause(Activity activity) {
    }

    private final void noOpBeforeStop(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // add returns false for an intent object that is already in the set, so each
                    // intent is processed only once, however many activities are created with it.
                    if (((Set) state).add(intent)) {
                        // On API level 25 and below, the intent goes to a DispatchRunnable posted
                        // on the main looper instead of being handled inline.
                        if (Build.VERSION.SDK_INT <= 25) {
                            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(18, this, intent));
                            return;
                        } else {
                            handleAnalyticsIntent(intent);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                HsdpSessionManager hsdpSessionManager = (HsdpSessionManager) state;
                // Restores a session only when the saved bundle holds "hsdp_session_state".
                // Missing strings become "", a missing timestamp becomes 0, and missing booleans
                // and ints fall back to Bundle's false and 0. The listener is looked up before the
                // session id is defaulted to "".
                if (bundle != null) {
                    Bundle sessionState = bundle.getBundle("hsdp_session_state");
                    if (sessionState != null) {
                        Log.i("HsdpLifecycleManager", "Restoring HSDP session state from bundle for ".concat(activity.getClass().getName()));
                        SessionListener sessionListener = (SessionListener) hsdpSessionManager.listeners.get(sessionState.getString("session_id"));
                        String sessionId = sessionState.getString("session_id");
                        if (sessionId == null) {
                            sessionId = "";
                        }
                        String targetPackage = sessionState.getString("target_package");
                        if (targetPackage == null) {
                            targetPackage = "";
                        }
                        String referrerValue = sessionState.getString("referrer");
                        String referrer = referrerValue != null ? referrerValue : "";
                        boolean autoTrigger = sessionState.getBoolean("auto_trigger");
                        long requestTimestampMs = sessionState.getLong("request_timestamp_ms", 0L);
                        int lastWidth = sessionState.getInt("last_width");
                        int lastHeight = sessionState.getInt("last_height");
                        byte[] configProtoBytes = sessionState.getByteArray("config_proto_bytes");
                        BaseBundle extraQueryParams = sessionState.getBundle("extra_query_params");
                        HashMap queryParams = null;
                        // Copies the saved parameters into a new map, replacing any null value
                        // with "". When none were saved, the session gets null.
                        if (extraQueryParams != null) {
                            HashMap paramsCopy = new HashMap();
                            Iterator<String> iterator = extraQueryParams.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = extraQueryParams.getString(key);
                                paramsCopy.put(key, value != null ? value : "");
                            }
                            queryParams = paramsCopy;
                        }
                        HsdpSession hsdpSession = new HsdpSession(targetPackage, referrer, sessionListener, queryParams, autoTrigger, requestTimestampMs, lastWidth, lastHeight, configProtoBytes, sessionId);
                        // Marks the session as rebuilt from saved state before it is stored under
                        // the new activity.
                        hsdpSession.restored = true;
                        hsdpSessionManager.sessions.put(activity, hsdpSession);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                return;
            default:
                HsdpSessionManager hsdpSessionManager = (HsdpSessionManager) state;
                // The session is always removed. Its listener is kept only across a configuration
                // change, so the recreated activity can find it again by session_id during
                // restore.
                HsdpSession session = (HsdpSession) hsdpSessionManager.sessions.remove(activity);
                if (session != null) {
                    if (activity.isChangingConfigurations()) {
                        Log.i("HsdpLifecycleManager", "Activity is destroying due to config change, keeping listener.");
                    } else {
                        Log.i("HsdpLifecycleManager", "Activity is destroying permanently, removing listener.");
                        hsdpSessionManager.listeners.remove(session.sessionId);
                    }
                }
                // Unregisters the component callbacks recorded for this activity, if any, so they
                // do not remain registered after it is destroyed.
                ComponentCallbacks componentCallbacks = (ComponentCallbacks) hsdpSessionManager.callbacks.remove(activity);
                if (componentCallbacks != null) {
                    activity.unregisterComponentCallbacks(componentCallbacks);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                // Only a finishing activity releases its intent; a pause that is not followed by
                // finishing keeps the intent marked as handled.
                if (activity.isFinishing()) {
                    ((Set) state).remove(activity.getIntent());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int mode = this.mode;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                return;
            default:
                // Writes every field under the same keys onActivityCreated reads. Config bytes and
                // extra parameters are written only when non-null, so they are restored as null.
                HsdpSession hsdpSession = (HsdpSession) ((HsdpSessionManager) state).sessions.get(activity);
                if (hsdpSession != null) {
                    Log.i("HsdpLifecycleManager", "Saving HSDP session state to bundle for ".concat(activity.getClass().getName()));
                    Bundle sessionState = new Bundle();
                    sessionState.putString("session_id", hsdpSession.sessionId);
                    sessionState.putString("target_package", hsdpSession.targetPackage);
                    sessionState.putString("referrer", hsdpSession.referrer);
                    sessionState.putBoolean("auto_trigger", hsdpSession.autoTrigger);
                    sessionState.putLong("request_timestamp_ms", hsdpSession.requestTimestampMs);
                    sessionState.putInt("last_width", hsdpSession.lastWidth);
                    sessionState.putInt("last_height", hsdpSession.lastHeight);
                    byte[] configProtoBytes = hsdpSession.configProtoBytes;
                    if (configProtoBytes != null) {
                        sessionState.putByteArray("config_proto_bytes", configProtoBytes);
                    }
                    Map<String, String> map = hsdpSession.extraQueryParams;
                    if (map != null) {
                        Bundle extraQueryParams = new Bundle();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            // A null value is stored as null here and comes back as "" on restore.
                            extraQueryParams.putString(entry.getKey(), entry.getValue());
                        }
                        sessionState.putBundle("extra_query_params", extraQueryParams);
                    }
                    bundle.putBundle("hsdp_session_state", sessionState);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int mode = this.mode;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int mode = this.mode;
    }
}
