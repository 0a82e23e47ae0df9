/*
 * Keeps one broadcast receiver registered on the application context while keepRegistered is true
 * or the receivers set is non-empty. Callers change either condition and then call
 * updateRegistration. That method creates and registers a RegistrationReceiver when one is needed
 * and none exists, and unregisters and drops it once both conditions are false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public abstract class ObserverSet {
    public final Checksum listener;
    public final Context appContext;
    public final IntentFilter intentFilter;
    public final HashSet receivers = new HashSet();
    public RegistrationReceiver receiver = null;
    public volatile boolean keepRegistered = false;

    public abstract void handleIntent(Intent intent);

    public ObserverSet(Checksum checksum, IntentFilter intentFilter, Context context) {
        this.listener = checksum;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = applicationContext == null ? context : applicationContext;
    }

    /**
     * Calling this repeatedly without changing keepRegistered or receivers does nothing after the
     * first call, because each branch checks whether receiver already exists.
     */
    public final void updateRegistration() {
        if ((this.keepRegistered || !this.receivers.isEmpty()) && this.receiver == null) {
            RegistrationReceiver registrationReceiver = new RegistrationReceiver(this, 6);
            this.receiver = registrationReceiver;
            // From API 33 the overload taking an export flag is used; RECEIVER_EXPORTED lets
            // broadcasts from other apps that match the filter reach the receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                this.appContext.registerReceiver(registrationReceiver, this.intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                this.appContext.registerReceiver(registrationReceiver, this.intentFilter);
            }
        }
        if (!this.keepRegistered && this.receivers.isEmpty()) {
            RegistrationReceiver registrationReceiver2 = this.receiver;
            if (registrationReceiver2 != null) {
                this.appContext.unregisterReceiver(registrationReceiver2);
                this.receiver = null;
            }
        }
    }

}
