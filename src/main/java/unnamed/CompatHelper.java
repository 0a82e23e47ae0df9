/*
 * Bundles unrelated helpers in one class that implements many callback interfaces. Each instance
 * carries an integer kind, and the public static constants give one shared instance per kind. Only
 * toString reads the kind, so every other method behaves the same on every instance. The methods
 * share no state: byte escaping and unescaping, float packing, encoder and component registration,
 * fixed-answer callbacks, quiet closing, a JSON reader name step, native library lookup inside the
 * app's APK files, and adding window insets to view padding.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.stream.JsonToken;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;

public final class CompatHelper implements ContentBase, ByteRangeCopier, EncoderConfig, Transformer, StateReleaser, AsciiMarshaller, RegistrarProcessor, InsetsListener, EquivalencePolicy, OperationCallback, ValueMapper, TaskCallback, LifecycleHook, Scale2, IntCallback, ErrorContext {
    public static final CompatHelper INSTANCE = new CompatHelper(1);
    public static final CompatHelper INSTANCE_KIND_2 = new CompatHelper(2);
    public static final CompatHelper INSTANCE_KIND_3 = new CompatHelper(3);
    public static final CompatHelper INSTANCE_KIND_4 = new CompatHelper(4);
    public static final CompatHelper INSTANCE_KIND_6 = new CompatHelper(6);
    public static final CompatHelper INSTANCE_KIND_7 = new CompatHelper(7);
    public static final CompatHelper INSTANCE_KIND_8 = new CompatHelper(8);
    /**
     * Sixteen digit bytes indexed by a four-bit value; toAsciiString writes two of them after each
     * marker byte 37.
     */
    public static final byte[] hexDigits = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final CompatHelper INSTANCE_KIND_10 = new CompatHelper(10);
    public static volatile CompatHelper instance;
    /**
     * Read only by toString, where kind 21 is the one value given a fixed name.
     */
    public final int kind;

    public CompatHelper(int i) {
        this.kind = i;
    }

    /**
     * Computes one float scale and stores its raw bits in both the high and low 32 bits, so either
     * half unpacks to the same value; a scale of 1.0f (bits 0x3F800000) gives 0x3F8000003F800000.
     */
    @Override
    public final long computeScaleFactor(long j, long j2) {
        int i = ScaleConstants.DEFAULT;
        float relativeScale = CategoryDbUtils.relativeScale(j, j2);
        return (((long) Float.floatToRawIntBits(relativeScale)) << 32) | (((long) Float.floatToRawIntBits(relativeScale)) & 4294967295L);
    }

    /**
     * i is the start offset and i2 the count: i = 2, i2 = 3 copies bytes 2, 3 and 4, and
     * Arrays.copyOfRange pads with zeros past the end.
     */
    @Override
    public final byte[] copyRange(int i, int i2, byte[] bArr) {
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    /**
     * Returns the UTF-8 bytes unchanged unless a byte is below 32, at or above 126, or equal to
     * 37; bytes above 127 are negative as signed bytes, so they also count as below 32.
     */
    @Override
    public final byte[] toAsciiString(Object obj) {
        byte[] bytes = ((String) obj).getBytes(AppCharsets.UTF_8);
        int i = 0;
        while (true) {
            if (i >= bytes.length) {
                break;
            }
            byte b = bytes[i];
            // At the first byte that needs escaping, the clean prefix is copied once and only the
            // rest is rewritten, so strings with nothing to escape allocate no second array.
            if (b < 32 || b >= 126 || b == 37) {
                int i2 = i;
                byte[] bArr = new byte[StringBuilderHelper.scaledDifference(bytes.length, i2, 3, i2)];
                if (i != 0) {
                    System.arraycopy(bytes, 0, bArr, 0, i);
                }
                int i4 = i;
                for (int i5 = i; i5 < bytes.length; i5++) {
                    byte b2 = bytes[i5];
                    if (b2 < 32 || b2 >= 126 || b2 == 37) {
                        bArr[i4] = (byte) 37;
                        byte[] bArr2 = hexDigits;
                        // Masking with 15 drops the sign bits a signed shift brings in; byte 10
                        // becomes 37, hexDigits[0], hexDigits[10], three bytes for one.
                        bArr[i4 + 1] = bArr2[(b2 >> 4) & 15];
                        bArr[i4 + 2] = bArr2[b2 & 15];
                        i4 += 3;
                    } else {
                        bArr[i4] = b2;
                        i4++;
                    }
                }
                // The buffer is sized by a helper, so the result is trimmed to the i4 bytes
                // actually written.
                bytes = Arrays.copyOf(bArr, i4);
                break;
            }
            i++;
        }
        return bytes;
    }

    /**
     * Reverses toAsciiString: if all bytes are in 32..125 and no 37 has two bytes after it, each
     * byte becomes one char directly; otherwise decoding restarts from the beginning in a buffer.
     */
    @Override
    public final Object parseAsciiString(byte[] bArr) {
        int i = 0;
        while (true) {
            if (i >= bArr.length) {
                return new String(bArr, 0);
            }
            byte b = bArr[i];
            if (b >= 32 && b < 126 && (b != 37 || i + 2 >= bArr.length)) {
                i++;
            } else {
                ByteBuffer allocate = ByteBuffer.allocate(bArr.length);
                int i2 = 0;
                while (i2 < bArr.length) {
                    // A 37 within the last two bytes has no room for two digits and is kept as is,
                    // which the fast-path check also allows.
                    if (bArr[i2] != 37 || i2 + 2 >= bArr.length) {
                        allocate.put(bArr[i2]);
                    } else {
                        try {
                            allocate.put((byte) Integer.parseInt(new String(bArr, i2 + 1, 2, AppCharsets.US_ASCII), 16));
                            i2 += 3;
                            continue;
                        } catch (NumberFormatException unused) {
                            // When the two bytes are not base-16 digits only the marker is kept,
                            // and those bytes are then copied on the following passes.
                            allocate.put(bArr[i2]);
                        }
                    }
                    i2++;
                }
                // Decoded bytes are read as UTF-8, so escaped multi-byte sequences rebuild their
                // characters.
                return new String(allocate.array(), 0, allocate.position(), AppCharsets.UTF_8);
            }
        }
    }

    /**
     * Both the type and its Impl class map to the same encoder instance.
     */
    @Override
    public final void configure(EncoderRegistry encoderRegistry) {
        encoderRegistry.registerEncoder(LogRequest.class, LogRequestEncoder.INSTANCE);
        encoderRegistry.registerEncoder(LogRequestImpl.class, LogRequestEncoder.INSTANCE);
        encoderRegistry.registerEncoder(LogRequestEntry.class, LogRequestEntryEncoder.INSTANCE);
        encoderRegistry.registerEncoder(LogRequestEntryImpl.class, LogRequestEntryEncoder.INSTANCE);
        encoderRegistry.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        encoderRegistry.registerEncoder(ClientInfoImpl.class, ClientInfoEncoder.INSTANCE);
        encoderRegistry.registerEncoder(AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE);
        encoderRegistry.registerEncoder(AndroidClientInfoImpl.class, AndroidClientInfoEncoder.INSTANCE);
        encoderRegistry.registerEncoder(LogEvent.class, LogEventEncoder.INSTANCE);
        encoderRegistry.registerEncoder(LogEventImpl.class, LogEventEncoder.INSTANCE);
        encoderRegistry.registerEncoder(NetworkConnectionInfo.class, NetworkConnectionInfoEncoder.INSTANCE);
        encoderRegistry.registerEncoder(NetworkConnectionInfoImpl.class, NetworkConnectionInfoEncoder.INSTANCE);
    }

    /**
     * Copies the components in order; getClass throws NullPointerException on a null entry, so no
     * null reaches the list.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDescriptor component : (List<ComponentDescriptor>) componentRegistrar.getComponents()) {
            component.getClass();
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final void accept(int i) {
    }

    @Override
    public final void clear(ClearableState state) {
        state.clear();
    }

    /**
     * Reports no pair as equivalent, even the same object twice.
     */
    @Override
    public final boolean equivalent(Object obj, Object obj2) {
        return false;
    }

    @Override
    public final void onSuccess() {
    }

    /**
     * Closes the body unread; the converted result is always null.
     */
    @Override
    public final Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return null;
    }

    public final int mapKind(int code) {
        if (code == 7) {
            return 6;
        }
        return 3;
    }

    @Override
    public final void onError(Exception exception) {
        ErrorLogger.log(exception);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 21:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so a failed close goes unseen.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * A tree reader takes the next entry from the iterator on top of its stack and pushes value,
     * then key, so the key is on top and read first.
     */
    public static void prepareName(JsonStreamReader reader) {
        if (reader instanceof JsonTreeStreamReader) {
            JsonTreeStreamReader treeReader = (JsonTreeStreamReader) reader;
            treeReader.expect(JsonToken.NAME);
            Map.Entry entry = (Map.Entry) ((Iterator) treeReader.peekStack()).next();
            treeReader.push(entry.getValue());
            treeReader.push(new JsonPrimitiveValue((String) entry.getKey()));
            return;
        }
        // A peeked value of 0 forces doPeek; codes 13, 12 and 14 become 9, 8 and 10, and any other
        // code throws.
        int i = reader.peeked;
        if (i == 0) {
            i = reader.doPeek();
        }
        if (i == 13) {
            reader.peeked = 9;
        } else if (i == 12) {
            reader.peeked = 8;
        } else if (i == 14) {
            reader.peeked = 10;
        } else {
            throw reader.unexpectedTokenError("a name");
        }
    }

    /**
     * The base APK comes first, then the split APKs in listed order; with no splits the array has
     * one element.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[(strArr.length + 1)];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    /**
     * Searches each APK in getApkPaths order for lib/<dir>/<str>, trying the directories of strArr
     * in order, and returns the first hit in a BottomMenuHost holding the still-open ZipFile and
     * its entry, which the caller then owns. Files without a match are closed, and null means no
     * APK had one.
     */
    public static BottomMenuHost findLibraryInApk(Context context, String[] strArr, String str) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return null;
            }
            String str2 = apkPaths[i];
            ZipFile zipFile = null;
            int i2 = 0;
            // Opening is tried up to five times with IOExceptions swallowed; if every try fails
            // the APK is skipped.
            while (true) {
                int i3 = i2 + 1;
                if (i2 >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(str2), 1);
                    break;
                } catch (IOException unused) {
                    i2 = i3;
                }
            }
            if (zipFile != null) {
                int i4 = 0;
                while (true) {
                    int i5 = i4 + 1;
                    if (i4 >= 5) {
                        break;
                    }
                    for (String str3 : strArr) {
                        String concat = "lib" + File.separatorChar + str3 + File.separatorChar + str;
                        SelectionManager.debugLog("Looking for %s in APK %s...", concat, str2);
                        ZipEntry entry = zipFile.getEntry(concat);
                        if (entry != null) {
                            BottomMenuHost bottomMenuHost = new BottomMenuHost(18, false);
                            bottomMenuHost.zipFile = zipFile;
                            bottomMenuHost.entry = entry;
                            return bottomMenuHost;
                        }
                    }
                    i4 = i5;
                }
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
            i++;
        }
    }

    /**
     * Collects each distinct directory X for which some APK has lib/X/<str>; an APK that fails to
     * open is skipped, and the order is the HashSet's, not the APKs'.
     */
    public static String[] findLibraryNames(Context context, String str) {
        // The captured group cannot hold the separator, so only entries exactly one directory
        // below lib count.
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + str);
        HashSet hashSet = new HashSet();
        for (String str2 : getApkPaths(context)) {
            try {
                ZipFile zipFile = new ZipFile(new File(str2), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(((ZipEntry) entries.nextElement()).getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Adds the insets to the stored padding and applies it: bottom gets the bottom inset, and in
     * right-to-left layout (direction 1) start gets the right inset and end the left, the reverse
     * otherwise. Left-to-right with start 8 and left inset 16 gives start 24. Top is unchanged,
     * and because padding is updated in place, each call adds on top of the last.
     */
    @Override
    public final WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets, RelativePadding padding) {
        int i = padding.bottom;
        padding.bottom = insets.getBottom() + i;
        int layoutDirection = view.getLayoutDirection();
        boolean z = true;
        if (layoutDirection != 1) {
            z = false;
        }
        int left = insets.getLeft();
        int right = insets.getRight();
        int i2 = padding.start;
        int i3 = i2 + (z ? right : left);
        padding.start = i3;
        int i4 = padding.end;
        if (!z) {
            left = right;
        }
        int i5 = i4 + left;
        padding.end = i5;
        view.setPaddingRelative(i3, padding.top, i5, padding.bottom);
        return insets;
    }
}
