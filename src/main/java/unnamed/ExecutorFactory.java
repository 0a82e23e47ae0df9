/*
 * Bundles several unrelated small roles in one class. Only create depends on kind: kind 12 yields
 * a PlaceholderObject, and every other kind yields a new single-thread executor that is first
 * handed to ThemeSettings.trackExecutor. The other instance methods return fixed results, wrap
 * binders as HpoaService or read elapsed realtime. The static helpers handle attestation setup,
 * class-file paths and library names.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory implements AmountInfo, TimeSource, ComponentMarker, ObjectFactory, ServiceMarker, BinderConverter {
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 12:
                return new PlaceholderObject();
            default:
                // Each call builds a separate executor, so repeated calls never share a thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory(6));
                ThemeSettings.trackExecutor(executorService);
                return executorService;
        }
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local implementation in the same process is returned directly; otherwise calls go
        // through an HpoaServiceProxy over the binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        return localInterface instanceof HpoaService ? (HpoaService) localInterface : new HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }

    @Override
    public long now() {
        // elapsedRealtime counts from boot, including deep sleep, and does not change when the
        // wall clock is set.
        return SystemClock.elapsedRealtime();
    }

    public ExecutorFactory(Context context) {
        // The context is not used; this constructor only fixes kind at 10.
        this.kind = 10;
    }

    public static ads_mobile_sdk.zs0 createAttestationMechanism(Context context, String str) {
        try {
            // Null inputs, unmatched strings and any exception all give null; exceptions are
            // logged under the OMIDLIB tag.
            if (str == null || context == null) {
                return null;
            }
            if ("".equals(str)) {
                return new ads_mobile_sdk.zs0(context);
            }
            return null;
        } catch (Exception e) {
            Log.e("OMIDLIB", "Error creating attestation mechanism: ".concat(str), e);
            return null;
        }
    }

    /**
     * Returns true unless the last path segment ends with ".class"; for example "a/B.class" gives
     * the name "B.class" and so false.
     */
    public static final boolean isNotClassFile(FilePath path) {
        // Take the part after the last separator as the file name.
        ByteSeq name = path.bytes;
        int index = ByteSeq.lastIndexOf(name, PathSeparators.SLASH);
        if (index == -1) {
            index = ByteSeq.lastIndexOf(path.bytes, PathSeparators.BACKSLASH);
        }
        if (index != -1) {
            name = ByteSeq.substringDefault(name, index + 1, 0, 2);
        } else if (path.volumeLetter() != null && name.size() == 2) {
            name = ByteSeq.EMPTY;
        }
        return !StringMatching.endsWith(name.utf8(), ".class", true);
    }

    public static String libraryFileName(String str) {
        if (!str.startsWith("lib") || !str.endsWith("")) {
            // Names that fail the check are mapped through System.mapLibraryName, which turns a
            // bare name such as foo into libfoo.so on Linux-based systems; others are returned
            // unchanged.
            str = System.mapLibraryName(str);
        }
        return str;
    }
}
