/*
 * Returns a value chosen by the kind set at construction: the constant 1, a device build string,
 * or an object of one of several types. Each call for an object kind returns a new instance,
 * except kind 10, which returns an existing static value.
 */
package unnamed;

import android.os.Build;

import java.lang.ref.WeakReference;

public final class SwitchSupplier2 implements ImageLoadListener {
    public final int kind;

    public SwitchSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return new ConfigHolder();
            case 2:
                String fingerprint = Build.FINGERPRINT;
                // The build value is checked for null before it is returned; the same check
                // applies to Build.HOST in kind 5.
                FileHelper.checkNotNull(fingerprint);
                return fingerprint;
            case 3:
                // Each of the four fields starts as a WeakReference to null.
                ads_mobile_sdk.ua2 references = new ads_mobile_sdk.ua2();
                references.a = new WeakReference<>(null);
                references.b = new WeakReference<>(null);
                references.c = new WeakReference<>(null);
                references.d = new WeakReference<>(null);
                return references;
            case 4:
                return new CustomCloseHandler();
            case 5:
                String str = Build.HOST;
                FileHelper.checkNotNull(str);
                return str;
            case 6:
                return new ads_mobile_sdk.vq2();
            case 7:
                return new ResourceFactory();
            case 8:
                return new ads_mobile_sdk.w4();
            case 9:
                return new ViewFactory();
            case 10:
                return ads_mobile_sdk.p04.a$1;
            case 11:
                return new ServiceHolder();
            // Any kind outside 0 to 11 falls through to this default instance.
            default:
                return new ads_mobile_sdk.xq3();
        }
    }
}
