/*
 * Builds one app-level object on each call to get, and the kind fixed at construction picks which
 * one. Each case reads its Context from the adapter's delegate, which must be an
 * ApplicationContextHolder or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

final public class AppInfoSupplier implements Supplier {
    public final int kind;
    public final DelegatingAdapter adapter;

    public AppInfoSupplier(DelegatingAdapter delegatingAdapter, int i) {
        this.kind = i;
        this.adapter = delegatingAdapter;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        DelegatingAdapter delegatingAdapter = this.adapter;
        // Kinds 0, 1 and 2 give ApplicationInfo2, a CacheInfoProvider or a meta-data string. Any
        // other kind goes to DeviceInfoUtil.create. Nothing is cached, so every call builds a new
        // object.
        switch (i) {
            case 0:
                Context context = ((ApplicationContextHolder) delegatingAdapter.delegate).context;
                ApplicationInfo2 applicationInfo2 = new ApplicationInfo2();
                context.getPackageName();
                return applicationInfo2;
            case 1:
                Context context2 = ((ApplicationContextHolder) delegatingAdapter.delegate).context;
                return new CacheInfoProvider(context2);
            case 2:
                Context context3 = ((ApplicationContextHolder) delegatingAdapter.delegate).context;
                try {
                    // Flag 128 asks the package manager to include the application's meta-data;
                    // without that flag metaData comes back null.
                    BaseBundle bundle = context3.getPackageManager().getApplicationInfo(context3.getPackageName(), 128).metaData;
                    // A null meta-data bundle, a missing "local_testing_dir" key and an unknown
                    // package name all return null rather than throwing.
                    if (bundle == null) {
                        return null;
                    }
                    return bundle.getString("local_testing_dir");
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            default:
                return DeviceInfoUtil.create(((ApplicationContextHolder) delegatingAdapter.delegate).context);
        }
    }
}
