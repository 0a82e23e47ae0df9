package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.ironsource.mediationsdk.logger.IronLog;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Utils2 {

    public static void appendAndLog(StringBuilder stringBuilder, String string, String string2, IronLog ironLog) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        ironLog.verbose(stringBuilder.toString());
    }

    public static void appendFour(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);

    }

    public static String concatTwo(String string, String string2) {
        return new StringBuilder(string).append(string2).toString();
    }

    public static String concatThree(String string, String string2, String string3) {
        return new StringBuilder(string).append(string2).append(string3).toString();
    }

    /**
     * Integer.hashCode(i2) is i2 itself, so this equals (i2 + i3) * i4; for example (2 + 3) * 4 =
     * 20. Overflow wraps silently.
     */
    public static int hashMix3(int i2, int i3, int i4) {
        return (Integer.hashCode(i2) + i3) * i4;
    }

    /**
     * Integer division truncates toward zero: (10 - 3) / 2 + 1 = 4. A zero i3 throws
     * ArithmeticException.
     */
    public static int divideOffset(int i, int i2, int i3, int i4) {
        return (i - i2) / i3 + i4;
    }

    /**
     * Scales i by width/height, adds i5, and never returns less than i6: (100 * 50) / 200 + 5 =
     * 30, then max(30, 40) = 40. The multiplication happens first, so large values can overflow,
     * and a zero height throws.
     */
    public static int scaleClamp(int i, int width, int height, int i5, int i6) {
        return Math.max((width * i) / height + i5, i6);
    }

    public static int hashMixLong(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int hashMixString(int i, int i2, String string) {
        return (string.hashCode() + i) * i2;
    }

    public static String buildIntPair(int i, int i2, String string, String string2) {
        return new StringBuilder(string).append(i).append(string2).append(i2).toString();
    }

    public static String buildIntTriple(int i, int i2, String string, String string2, String string3) {
        return new StringBuilder(string).append(i).append(string2).append(i2).append(string3).toString();
    }

    public static String buildLongString(long j, String string) {
        return new StringBuilder(string).append(j).toString();
    }

    public static String appendFilePath(File file, StringBuilder stringBuilder) {
        stringBuilder.append(file.getPath());
        return stringBuilder.toString();
    }

    public static String classNameConcat(String string, Number number) {
        return number.getClass().getName().concat(string);
    }

    public static String concatStrings(String string, String string2) {
        return string + string2;
    }

    public static String concatStrings3(String string, String string2, String string3) {
        return string + string2 + string3;
    }

    public static String concatStrings5(String string, String string2, String string3, String string4, String string5) {
        return new StringBuilder(string).append(string2).append(string3).append(string4).append(string5).toString();
    }

    public static String appendFloatChar(StringBuilder stringBuilder, float valueToAppend, char endChar) {
        stringBuilder.append(valueToAppend);
        stringBuilder.append(endChar);
        return stringBuilder.toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String string, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        return stringBuilder.toString();
    }

    public static String appendBoolString(StringBuilder stringBuilder, boolean bl, String string) {
        stringBuilder.append(bl);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    public static StringBuilder buildIntBuilder(int i, int i2, String string, String string2, String string3) {
        return new StringBuilder(string).append(i).append(string2).append(i2).append(string3);
    }

    public static StringBuilder buildMixedBuilder(String string, String string2, String string3, int i, String string4) {
        return new StringBuilder(string).append(string2).append(string3).append(i).append(string4);
    }

    public static StringBuilder buildStringBuilder(String string, String string2, String string3, String string4, String string5) {
        return new StringBuilder(string).append(string2).append(string3).append(string4).append(string5);
    }

    public static HashMap singletonMap(String string, String string2) {
        final HashMap map = new HashMap();
        map.put(string, string2);
        return map;
    }

    /**
     * The parameter type is already AutoCloseable, so any non-null value takes the first branch
     * and calls close(); the later branches run only for types that are not AutoCloseable. A null
     * value reaches the IllegalArgumentException at the end.
     */
    public static void closeQuietly(AutoCloseable ownerClosable) throws Exception {

        if (ownerClosable instanceof AutoCloseable) {
            ownerClosable.close();
        } else if (ownerClosable instanceof ExecutorService) {
            final ExecutorService es = (ExecutorService) ownerClosable;
            //not something that should be closed.
            if (es == ForkJoinPool.commonPool()) return;
            if (es.isTerminated()) return;

            es.shutdown();
            boolean interrupted = false;
            boolean terminated = false;

            // Waits until the executor ends. On the first interrupt it calls shutdownNow once and
            // keeps waiting, then restores the interrupt flag afterwards so callers still see it.
            while (!terminated) {
                try {
                    terminated = es.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignore) {
                    //force the shutdown once when interrupted
                    if (!interrupted) {
                        es.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        else if (ownerClosable instanceof TypedArray) {
            //recycle it
            ((TypedArray) ownerClosable).recycle();
        }
        else if (ownerClosable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) ownerClosable).release();
        }
        else if (ownerClosable instanceof MediaDrm) {
            ((MediaDrm) ownerClosable).release();
        }
        else {
            throw new IllegalArgumentException("Unsupported closeable: " + ownerClosable);
        }
    }

}
