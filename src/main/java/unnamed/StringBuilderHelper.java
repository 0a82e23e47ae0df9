/*
 * Static string and resource helpers. Most append values to a caller's StringBuilder and return
 * the builder's entire text, not just the appended part. Others build short strings, put values
 * into maps, or close a resource after checking its type. closeResource rethrows any failure
 * unchanged, through rethrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.misc.UtilBusEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.InternetHeaders;

public abstract class StringBuilderHelper {
    /**
     * Example: a builder holding "a" with prefix "x=" and value 5 returns "ax=5".
     */
    public static String appendIntAndString(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Lowercase hex with no prefix; negatives appear in two's complement, e.g. -1 gives
     * "ffffffff".
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Each part goes through string conversion, so a missing adapter or layout manager prints
        // as "null".
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String fileDescription(File file, String prefix) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException; a null
        // file appends "null".
        return new StringBuilder(prefix)
                .append(file)
                .toString();
    }

    public static String appendExceptionMessage(Exception exception, StringBuilder sb) {
        // A null exception message is appended as the text "null".
        sb.append(exception.getMessage());
        return sb.toString();
    }

    public static String concatWithFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return new StringBuilder(prefix)
                .append(fragment)
                .append(suffix)
                .toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static void putIntPairValues(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Both ints are autoboxed; if the two keys are equal, secondValue overwrites firstValue.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void closeResource(Cursor cursor) {
        try {
            // The value is matched by type and the first matching branch runs. A null value
            // matches no branch and reaches throwIllegalArgument.
            if (cursor instanceof AutoCloseable) {
                cursor.close();
                return;
            }
            if (cursor instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) cursor;
                // The shared common pool is never shut down, because other code uses it.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int interrupted = 0;
                        // Waits in one-day slices until the pool terminates. The first interrupt
                        // escalates to shutdownNow, and later interrupts only restart the wait.
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException interruptedException) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            // Restores the interrupt status swallowed by the wait loop, so the
                            // caller can still see it.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (cursor instanceof TypedArray) {
                ((TypedArray) cursor).recycle();
                return;
            }
            if (cursor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) cursor).release();
                return;
            }
            if ((Object) cursor instanceof MediaDrm) {
                ((MediaDrm) (Object) cursor).release();
                return;
            }
            RsaSsaKeyHandler.throwIllegalArgument();
        } catch (Throwable throwable) {
            // rethrow never returns: it throws the original throwable unchanged, checked ones
            // included, without wrapping.
            throw rethrow(throwable);
        }
    }

    public static void logWarningConcat(String prefix, String suffix, String tag) {
        CoroutineContextCheck.logWarning(tag, new StringBuilder(prefix)
                .append(suffix)
                .toString());
    }

    public static int multiplyAdd(int factor, int multiplier, int addend, int secondAddend) {
        // Example: 2, 3, 4, 5 gives 2*3+4+5 = 15; results past int range wrap around.
        return factor * multiplier + addend + secondAddend;
    }

    public static int scaledDifference(int minuend, int subtrahend, int factor, int offset) {
        // Example: 10, 4, 2, 1 gives (10-4)*2+1 = 13.
        return (minuend - subtrahend) * factor + offset;
    }

    /**
     * Stores value under the boxed key, then returns a new list with the given capacity that holds
     * only element.
     */
    public static ArrayList createListMap(int key, HashMap map, ArrayList value, int capacity, String element) {
        map.put(key, value);
        ArrayList list = new ArrayList(capacity);
        list.add(element);
        return list;
    }

    public static androidx.fragment.app.FragmentTransaction newTransaction(androidx.fragment.app.FragmentManager source, androidx.fragment.app.FragmentManager manager) {
        // getClass only null-checks source; the transaction is opened on manager.
        source.getClass();
        return manager.beginTransaction();
    }

    public static void postRefreshEvent(org.greenrobot.eventbus.EventBus bindings) {
        // A new RefreshMainList event is created and posted on each call.
        UtilBusEvent.RefreshMainList event = new UtilBusEvent.RefreshMainList();
        bindings.post(event);
    }

    /**
     * T is inferred as an unchecked type at the call site, so any throwable passes without a
     * throws clause; the cast is not checked at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
