/*
 * Provider whose get returns a different object for each kind code given to the constructor, from
 * 0 through 28, and a default service for any other code. Most kinds build a fresh instance on
 * every call. Others return shared instances, fixed numbers or strings, or a new random UUID. Kind
 * 2 builds a fixed table of method specs, each pairing two strings with the parameter types of the
 * method, then wraps the table in a list and verifies it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.UUID;

public final class ServiceFactory implements ImageLoadListener {
    public final int kind;

    /**
     * The kind is fixed at construction, so each factory serves a single code.
     */
    public ServiceFactory(int constructor) {
        this.kind = constructor;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return CategoryDbUtils.createChannel(0, null, null, 7);
            case 1:
                return new SdkSettings();
            case 2:
                // Sixteen specs, each made of two opaque strings followed by zero or more
                // parameter classes.
                Object[] specs = new Object[]{new ads_mobile_sdk.ReflectedMethodSpec("CIeNhw6+7t3ApArY3mRpxKnbe5id7tLfig7cBpoEl52N7bm9/1zpcehGlPH8fqVD", "mLeLYksDw4uDDeBXlMQHrQmn8B3Jyg/LHOObp+CcYTY=", Context.class), new ads_mobile_sdk.ReflectedMethodSpec("hMkj0t0+w7SKOMnFkwdvDNF1Ms+QhRHWbJ+FGIkiQLoang7SxPclmuWT6+c07JSj", "mVJ2OPDHvgIM1F9BWpIkt0HPBMbd+LmU9gtT7anAEa0="), new ads_mobile_sdk.ReflectedMethodSpec("Gwq7+0iolT2lO/IDrZeOLl9S23NftYM5DoPpZ/YhrTH0FMGsmmqdHMntjov9P5+I", "SFWbzBEYTkbgMNCDWPlcr5JpS++sGmV09RRzPJsqDXs=", NetworkCapabilities.class, Long.class, Long.class), new ads_mobile_sdk.ReflectedMethodSpec("XExKoplhiFoQ6D+FyQcvlHzgS0jUpNviENaLPG0KW1TR1MrayWqJh0DMQ6sXoXgw", "2kQXgYJBdBqp5gITuiT3acKgg6NbD9vCXWHeCLBHO2Y=", String.class), new ads_mobile_sdk.ReflectedMethodSpec("Adcdzrv48l/TkF8sLVxmg9j/G3lOIQT8EWqZgd0EuyNmW0QNqKHZlXVwIJd7f4Tj", "0gEJqNNqKytHRW0GBgnSoA6h1kry2KdnM8fx3ivlHV8=", View.class, Activity.class), new ads_mobile_sdk.ReflectedMethodSpec("IxOeGt3RzLN/nmn71CinACaKXl5YN9OL8yhH4nbd/0qkMz44t+9X3HJ7kBC7MMnD", "8dLGV4YB8prY5NPzgI74YL3Sp26MZYQFrLRKWjdhACU=", DisplayMetrics.class, View.class), new ads_mobile_sdk.ReflectedMethodSpec("bqx+oqOAI5mSrPkjjmg6XfcA/t6MZ9wl8Wd5Krx19fEy7sFJbWm9uYNjohihwl5F", "Q1uuhF44d6LJg9VRUP9NgL8/35MpSd5kJlexgvXHx3g=", Long[].class, Integer.class), new ads_mobile_sdk.ReflectedMethodSpec("Gt/zlZD+fuiro3D5eYSJpMJ43zgVXhW0YO0klwSL9tryoeln6LTnq9zxDInW+wii", "xjzvi0yiVfVP2AbdeLUw4+yFuZH/f3opD5HsHWHSc6U="), new ads_mobile_sdk.ReflectedMethodSpec("2I9VpGbZ3aVnkktvi0wKv/jfcpL3Tw0ZSPUvkDQpYNuOEUKpK+eq+nlrs37ns9lz", "75+R290mmmpcR/G9IrawPof+cWQNpJdzVcDXvMmNSyk=", Context.class, Integer.class), new ads_mobile_sdk.ReflectedMethodSpec("cDTRnLGiqlTcZwpDje4VLsyAutBWTxiPKb2Eeoq3U2+R1IGkY5xzZ3EmGnVJz02P", "WicHLQ1C4oN73qRwwIKy9WGLAhPbeE/BDIR70wIxbKE=", Integer.class, Context.class, Boolean.class), new ads_mobile_sdk.ReflectedMethodSpec("ladMtfjZrK9AtkfclyUNbtLJU69l1RlVU7lIFe3hJ4B9OuA94D0KVKYrORiHfxo3", "8KwYTSRnQo2h9q0XXz1M6241QqXR5FzixNLEykIq8ET=", Context.class), new ads_mobile_sdk.ReflectedMethodSpec("AfTPRHmiiVXsSkbLUSJnuM+mE9dpV/pj71pIZ+8hoxM4iOr+Upv93NlszdDkScbQ", "q2NmicCrz2jeofdRvOMlpJaSWD0wkb2hIJ4ib0hvpTc=", Context.class), new ads_mobile_sdk.ReflectedMethodSpec("JnRQoMUdKwZ1gNCRuvAhgu8y4x6EZWJ+4cC+q/6mlrj526qBMoSP0oc1Q031sjgW", "FA/I71grpzqal981PrDCqiE88nW4VH/YYaZBEZQZCCE=", MotionEvent.class, DisplayMetrics.class), new ads_mobile_sdk.ReflectedMethodSpec("jebY3TUbo8AAN2Z8quvlwWKSWWq/7qGxVCvk7X+IdPRwmnGjbWC3doK99cPeSjET", "hezPkyPWhAFumFvJg5ABJFM278OcSGkYiGIoP+z+VHQ=", MotionEvent.class, DisplayMetrics.class), new ads_mobile_sdk.ReflectedMethodSpec("Qhaf24ZGN+HCKb11O/jpBM9PDLT8EPGyP+Ddm5KbZ51LO2wHND6n8pIFh3eiyL6E", "9Ruye5gbm14hA32JAEZTUMU/XyyQ6fBkMKK/f5cwShw=", List.class), new ads_mobile_sdk.ReflectedMethodSpec("QaUH6aaptCg0WA7YKdg57Dywom2JYCek9kByPOrDtQs10UpJxEomCO3TBaWkGjZL", "3Bd98Etna9BIwBYUzqCUcJY7k+I6d7Mr6kxTIxU0Asa=", InputEvent.class, Context.class)};
                int sizeHint = ArrayBackedList.sizeHint;
                // 16 is the number of specs in the array above; keep the two in step when editing
                // the table.
                ArrayBackedList specList = ArrayBackedList.fromArray(16, specs);
                ListChecks.verify(specList);
                return specList;
            case 3:
                return new SessionTracker();
            case 4:
                return new ads_mobile_sdk.AdLoaderFactory();
            case 5:
                // Returned boxed as Integer 1.
                return 1;
            case 6:
                return new ads_mobile_sdk.PingSender();
            case 7:
                return new ads_mobile_sdk.AppStateMonitor();
            case 8:
                return new ads_mobile_sdk.ConsentReader();
            case 9:
                return new ads_mobile_sdk.AdIdProvider();
            case 10:
                return new EventQueue();
            case 11:
                return new ads_mobile_sdk.DeviceInfoCollector();
            case 12:
                return new RequestRegistry();
            case 13:
                return new ads_mobile_sdk.NetworkMonitor();
            case 14:
                return new ResponseCache();
            case 15:
                return new TaskScheduler();
            case 16:
                // Returns the same shared object on every call, unlike the kinds that construct
                // anew.
                return ads_mobile_sdk.SharedInstances.PRIMARY;
            case 17:
                return new ConfigStore();
            case 18:
                return new ads_mobile_sdk.OverlayTracker();
            case 19:
                return new ads_mobile_sdk.ClickHandler();
            case 20:
                return ads_mobile_sdk.SharedInstances.SECONDARY;
            case 21:
                return new ads_mobile_sdk.PreferenceStore();
            case 22:
                // Each call yields a new random id, so two calls never share one.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 23:
                return new ClockSource((byte) 0, 0);
            case 24:
                return new MetricsRecorder();
            case 25:
                return new LoggerSink();
            case 26:
                ads_mobile_sdk.JsRuntimeHolder holder = new ads_mobile_sdk.JsRuntimeHolder();
                holder.runtime = ads_mobile_sdk.JsRuntime.JS_RUNTIME_UNSPECIFIED;
                // Each get for this kind also resets the global RuntimeConfig.jsRuntime to
                // unspecified as a side effect.
                RuntimeConfig.jsRuntime = holder.runtime;
                return holder;
            case 27:
                // the version is read only so that VersionHolder is initialized
                ads_mobile_sdk.Version version = ads_mobile_sdk.VersionHolder.current;
                // Returns a fixed number boxed as Integer, whatever the version read above.
                return 300000000;
            case 28:
                // Mirrors kind 27, but returns a fixed version string.
                ads_mobile_sdk.Version currentVersion = ads_mobile_sdk.VersionHolder.current;
                return "1.6.0";
            default:
                // Covers every code outside 0–28, including negative ones.
                return new ads_mobile_sdk.DefaultService();
        }
    }
}
