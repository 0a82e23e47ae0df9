/*
 * Service connection that turns a bound Custom Tabs binder into a session object and hands it to
 * the subclass callback. setApplicationContext must be called before the service connects;
 * otherwise onServiceConnected fails through ErrorUtils.fail instead of creating a session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName componentName, uj2 customTabsClient);

    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }


    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        CustomTabsSessionImpl customTabsSession;
        if (mApplicationContext != null) {
            int i = CustomTabsConstants.VERSION;
            e05 customTabsService = (e05) null;
            if (iBinder != null) {
                // An in-process implementation is used directly; any other binder, such as one
                // from another process, is wrapped in a proxy that forwards over it.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(e05.np);
                if (queryLocalInterface == null || !(queryLocalInterface instanceof e05)) {
                    CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                    proxy.binder = iBinder;
                    customTabsService = proxy;
                } else {
                    customTabsService = (e05) queryLocalInterface;
                }
            }
            // A null binder leaves the service null, and a session is still built and delivered.
            customTabsSession = new CustomTabsSessionImpl(customTabsService, componentName);
            onCustomTabsServiceConnected(componentName, customTabsSession);
            return;
        }
        ErrorUtils.fail("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }
}
