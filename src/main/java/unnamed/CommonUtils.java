/*
 * Static helpers for an Android app cover several areas: theme colors and screen metrics, reaching
 * the WebView provider's class loader by reflection, and hashing files. Others copy files for a
 * sync, check free space, validate cloud file names, and handle text, fonts and Gson. The sync
 * path runs ensureFreeSpace, then copyFileChecked into a temp file, then a rename, all inside
 * safeCopyFile. The hashing and copy helpers end in sneakyThrow, so checked IOExceptions escape
 * without being declared. Subclasses supply debug logging, text transformation, input filters and
 * the cancelable and dismissible flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.webkit.WebView;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import io.grpc.ChannelLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CommonUtils {

    public static boolean initialized = true;
    /**
     * volatile makes a write from one thread visible to reads on other threads without locking.
     */
    public static volatile boolean enabled = true;
    /**
     * Each array's order fixes the index at which a TypedArray obtained with it holds each
     * attribute, so reordering entries shifts every index read from it.
     */
    public static final int[] vectorAttrs = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    public static final int[] groupAttrs = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };

    public static final int[] pathAttrs = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            android.R.attr.name,
            android.R.attr.pathData
    };

    public static final StackTraceElement[] EMPTY_STACK_TRACE = {};

    /**
     * A color of 0 counts as unresolved, so an attribute that resolves to fully transparent black
     * still falls back to fallbackRes.
     */
    public static int resolveThemeColor(int attrRes, int fallbackRes, Context context) {
        final TypedValue tv = new TypedValue();
        int color = 0;
        // If the attribute points at a color resource, its resourceId is looked up; otherwise
        // tv.data holds the literal color value.
        if (!context.getTheme().resolveAttribute(attrRes, tv, true)
                || ((color = tv.resourceId != 0
                ? androidx.core.content.ContextCompat.getColor(context, tv.resourceId)
                : tv.data) == 0)) {
            color = context.getResources().getColor(fallbackRes, context.getTheme());
        }
        return color;
    }

    public static ClassLoader getWebViewClassLoader() {
        // From API 28 the platform exposes the loader directly; older releases need the private
        // static getFactory method, whose returned provider object's class loader is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return WebView.getWebViewClassLoader();
        }
        try {
            Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
            getFactoryMethod.setAccessible(true);
            return getFactoryMethod.invoke(null).getClass().getClassLoader();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            ErrorLogger.log(e);
            // Callers get null when reflection fails, after the error is logged.
            return null;
        }
    }

    public abstract boolean isDebugEnabled();

    public abstract void logFormatted(ChannelLogger.ChannelLogLevel level, String format, Object... arguments);

    public abstract void logMessage(ChannelLogger.ChannelLogLevel level, String message);

    /**
     * Hashes the whole file in a single pass with the given algorithm.
     */
    public static String computeFileDigest(File file, String algorithm) {
        try {
            final MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }

            // The interrupt flag is checked once per 128 KiB chunk, so an interrupted thread stops
            // with InterruptedIOException within one chunk rather than after the whole file.
            try (final InputStream in = new FileInputStream(file)) {
                final byte[] buf = new byte[128 * 1024];
                int read;
                while ((read = in.read(buf)) != -1) {
                    if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("Sync cancelled");
                    messageDigest.update(buf, 0, read);
                }
            }
            return toHexString(messageDigest.digest());
        } catch (Throwable t) {
            // Checked exceptions such as IOException pass through unchanged, even though the
            // signature declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff", so
     * the result is twice md.length characters long.
     */
    public static String toHexString(byte[] md) {
        final StringBuilder hexString = new StringBuilder(md.length * 2);
        for (final byte b : md) {
            hexString.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return hexString.toString();
    }

    /**
     * Copies into a temp file beside dest, checks it, then renames it over dest.
     */
    public static void safeCopyFile(File source, File dest, Checkable2 isCancelled, Checkable2 requestCancellation) throws IOException {
        // Ensure the dest parent directory actually exists before creating any temp file.
        final File parentDir = dest.getAbsoluteFile().getParentFile();
        // A relative dest has no parent of its own, so the absolute path is used to find the
        // directory.
        if (parentDir == null || (!parentDir.isDirectory() && !parentDir.mkdirs())) {
            AppLog.throwIOException("Cannot create sync destination");
            // This return only runs if AppLog.throwIOException returns normally, and it stops
            // before any temp file exists.
            return;
        }

        ensureFreeSpace(parentDir, source.length());

        // The temp file sits in the same directory as dest, so the final renameTo stays on one
        // filesystem.
        File tmp = File.createTempFile(".sync-", ".part", parentDir);
        try {
            // Never rename unless these fresh temp bytes are verified.
            copyFileChecked(source, tmp, isCancelled);
            // A short copy would leave tmp smaller than source; the check rejects it before dest
            // is touched.
            if (source.length() != tmp.length()) {
                throw new IOException("Incomplete file copy");
            }

            // Both checks run after the copy and before the rename, so if either throws, dest
            // keeps its old content and the finally block removes the temp file.
            isCancelled.check();

            requestCancellation.check();

            if (!tmp.renameTo(dest)) throw new IOException("Cannot safely replace file");
        } finally {
            // After a successful rename tmp no longer exists, so this only removes a leftover
            // partial copy.
            if (tmp.exists()) tmp.delete();
        }
    }

    public static void copyFileChecked(File source, File dest, Checkable2 isCancelled) {
        try {
            // FileOutputStream truncates dest, and a cancellation partway through leaves a partial
            // file, which is why safeCopyFile copies into a temp file.
            try (InputStream in = new FileInputStream(source);
                 FileOutputStream out = new FileOutputStream(dest)) {
                final byte[] buf = new byte[128 * 1024];
                int length;
                while ((length = in.read(buf)) != -1) {
                    // The cancellation check runs before each chunk is written, so at most the
                    // chunks already written stay in dest.
                    isCancelled.check();
                    out.write(buf, 0, length);
                }
                // sync forces the written bytes to storage before the stream closes, so a rename
                // that follows works on durable data.
                out.getFD().sync();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Enough free space.
     */
    public static void ensureFreeSpace(File directory, long requiredBytes) {
        // Walk up until we reach an existing ancestor before reading the usable space.
        File probe = directory;
        while (probe != null && !probe.exists()) probe = probe.getParentFile();
        // The 32 MiB margin comes on top of requiredBytes, e.g. 100 MiB needs 132 MiB usable.
        // Negative sizes, sizes whose sum with the margin would overflow a long, and a path with
        // no existing ancestor are all rejected.
        if (probe == null || requiredBytes < 0 || requiredBytes > Long.MAX_VALUE - 32L * 1024 * 1024
                || probe.getUsableSpace() < requiredBytes + 32L * 1024 * 1024) {
            AppLog.throwIOException("Free device space to continue sync.");
        }
    }

    /**
     * SHA-256 over the SHA-256 digests of consecutive 4 MiB blocks of the file.
     */
    public static String computeSha256(File file) {
        try {
            final MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }

            try (final InputStream in = new FileInputStream(file)) {
                // Each read asks for at most the bytes left in the current block, so block edges
                // fall at exact 4 MiB offsets even when read returns short counts.
                final int blockSize = 4 * 1024 * 1024;
                final byte[] buffer = new byte[128 * 1024];
                boolean eof = false;
                while (!eof) {
                    final MessageDigest block = MessageDigest.getInstance("SHA-256");
                    int blockRead = 0;
                    for (int remaining = blockSize; remaining > 0; ) {
                        if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("Sync cancelled");
                        int length = in.read(buffer, 0, Math.min(remaining, buffer.length));
                        if (length < 0) {
                            eof = true;
                            break;
                        }
                        block.update(buffer, 0, length);
                        remaining -= length;
                        blockRead += length;
                    }
                    // A 10 MiB file feeds three 32-byte digests (4, 4 and 2 MiB) into the outer
                    // hash. For an exact 8 MiB file, the third pass hits end of file at once, and
                    // blockRead 0 keeps an empty block out. An empty file yields the SHA-256 of no
                    // input.
                    if (blockRead > 0) messageDigest.update(block.digest());
                }
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            return toHexString(messageDigest.digest());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static File resolveCloudFile(File cloudRoot, String name) throws IOException {
        // A single path component is required: separators, "." and "..", and the NUL character are
        // all refused before any filesystem access.
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")
                || name.contains("/") || name.contains("\\") || name.indexOf(0) >= 0) {
            AppLog.throwIOException("Invalid cloud file name");
            return null;
        }
        final File candidate = new File(cloudRoot, name);
        boolean isSymbolicLink = false;
        try {
            // java.nio.file is reached by reflection; when its classes or methods cannot be found,
            // Os.readlink serves instead, since it succeeds only on a symbolic link.
            final Class<?> pathClass = Class.forName("java.nio.file.Path");
            final Object path = File.class.getMethod("toPath").invoke(candidate);
            final Class<?> files = Class.forName("java.nio.file.Files");
            Method isSymbolicLinkMethod = files.getMethod("isSymbolicLink", pathClass);
            isSymbolicLink = (Boolean) isSymbolicLinkMethod.invoke(null, path);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            try {
                Class osClass = Class.forName("android.system.Os");
                Method readlink = osClass.getMethod("readlink", String.class);
                readlink.invoke(null, candidate.getPath());
                isSymbolicLink = true;
            } catch (InvocationTargetException ignored) {
                // readlink throws when the path is not a symbolic link.
            } catch (ReflectiveOperationException readlinkError) {
                ErrorLogger.log("Cannot validate cloud path", readlinkError);
                return null;
            }
        } catch (ReflectiveOperationException e) {
            ErrorLogger.log("Cannot validate cloud path", e);
            return null;
        }
        if (isSymbolicLink) {
            AppLog.throwIOException("Cloud file path is a symbolic link");
            return null;
        }
        // Comparing canonical paths ensures the resolved file's parent is cloudRoot itself, e.g. a
        // name that canonicalizes into another directory fails.
        if (!cloudRoot.getCanonicalFile().equals(candidate.getCanonicalFile().getParentFile())) {
            AppLog.throwIOException("Invalid cloud file path");
            return null;
        }
        return candidate;
    }

    // Montgomery reduction modulo 8380417.
    public static int mixHash(long value) {
        // The shift binds looser than the subtraction, so value minus t times 8380417 is computed
        // first, with t the low 32 bits of the product. Its upper 32 bits, taken by an unsigned
        // shift, become the result.
        return (int) (value - (int) (58728449L * value) * 8380417L >>> 32);
    }

    public static void trimTrailingNewline(final SpannableStringBuilder ssb) {
        try {
            String text = ssb.toString();
            // Only one newline is removed, e.g. "a\n\n" becomes "a\n".
            if (text.endsWith("\n"))
                ssb.replace(ssb.length() - 1, ssb.length(), "");
        } catch (Exception e) {
            /* disregard*/
        }
    }

    /**
     * Transformation method.
     */
    public abstract TransformationMethod applyTransformation(TransformationMethod transformationMethod);

    /**
     * Input filters.
     */
    public abstract InputFilter[] applyInputFilters(InputFilter[] defaultFilters);

    public abstract void setCancelable(boolean cancelable);

    public abstract void setDismissible(boolean dismissible);

    /**
     * The Gson that saves and restores an editor model: only its @Expose fields are written and
     * read, and reading fills target itself (Gson asks for an instance of its class and gets
     * target), so fromJson(json, target.getClass()) restores the saved values into target.
     */
    public static com.google.gson.Gson getDefaultGson(Object target) {
        // A new Gson is built on each call and stays bound to this target, so restoring into
        // another object needs another call.
        return new com.google.gson.GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(target.getClass(), (com.google.gson.InstanceCreator<Object>) type -> target)
                .create();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        // The scale is densityDpi relative to 160 dpi, e.g. 480 dpi and 10 dp give 30 px.
        return context.getResources().getDisplayMetrics().densityDpi / 160.0F * dp;
    }

    public static ArrayList listTextFonts() {
        ArrayList textFontsList = new ArrayList<>();
        // ModuleAppConfig.instance must already be set, because its assets are read here.
        Context context = ModuleAppConfig.instance;
        try {
            String[] list = context.getAssets().list("text_fonts");

            // Each asset under text_fonts becomes one SelectedItem with its asset path; no assets
            // or an IOException leaves the list empty.
            if (list != null && list.length > 0) {
                for (String fileName : list) {
                    textFontsList.add(new SelectedItem("text_fonts/" + fileName));
                }
            }

        } catch (IOException e) {
            ErrorLogger.log(e);
        }

        return textFontsList;
    }

    public static InvocationHandler createProviderFactory()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader = getWebViewClassLoader();
        // The glue class comes from the WebView provider's loader without being initialized, and
        // its static factory's result is cast to InvocationHandler.
        Class<?> factoryClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        Method method = factoryClass.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) method.invoke(null);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime. The RuntimeException return type
        // lets callers write "throw sneakyThrow(t)", so the compiler sees the branch end, though
        // the method never returns.
        throw (T) thrown;
    }
}
