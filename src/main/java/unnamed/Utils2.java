/*
 * Groups small static helpers: string builders and concatenations, integer arithmetic that mixes a
 * hash code with an offset and multiplier, a one-entry map, and closeQuietly for releasing
 * resources. The helpers keep no state. Those that take a StringBuilder append to the caller's
 * builder and change it.
 */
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

    /**
     * The log line is the builder's full content after the append, including any text it already
     * held, written at verbose level.
     */
    public static void appendAndLog(StringBuilder stringBuilder, String first, String second, IronLog ironLog) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        ironLog.verbose(stringBuilder.toString());
    }

    /**
     * Appends to the caller's builder and returns nothing; the caller reads the builder
     * afterwards.
     */
    public static void appendFour(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);

    }

    /**
     * new StringBuilder(null) throws NullPointerException, so first must not be null; a null
     * second is appended as the text null.
     */
    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Integer.hashCode(value) is value itself, so this equals (value + offset) * multiplier; for
     * example (2 + 3) * 4 = 20. Overflow wraps silently.
     */
    public static int hashMixInt(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    /**
     * Integer division truncates toward zero: (10 - 3) / 2 + 1 = 4. A zero step throws
     * ArithmeticException.
     */
    public static int divideOffset(int value, int start, int step, int offset) {
        return (value - start) / step + offset;
    }

    /**
     * Scales value by width/height, adds offset, and never returns less than minimum:
     * (100 * 50) / 200 + 5 = 30, then max(30, 40) = 40. The multiplication happens first, so
     * large values can overflow, and a zero height throws.
     */
    public static int scaleClamp(int value, int width, int height, int offset, int minimum) {
        return Math.max((width * value) / height + offset, minimum);
    }

    /**
     * Long.hashCode folds the upper 32 bits into the lower ones with XOR, so small non-negative
     * values hash to themselves. Value 5, offset 1 and multiplier 2 give (5 + 1) * 2 = 12.
     */
    public static int hashMixLong(int offset, int multiplier, long value) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

    /**
     * Uses String.hashCode, so a null text throws. "a" hashes to 97, and offset 3 with multiplier
     * 2 gives (97 + 3) * 2 = 200.
     */
    public static int hashMixString(int offset, int multiplier, String text) {
        return (text.hashCode() + offset) * multiplier;
    }

    /**
     * Prefix first, then the numbers joined by the separator: 3, 4, "(" and "," give "(3,4".
     */
    public static String buildIntPair(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Same as buildIntPair with a suffix added, so a ")" suffix gives "(3,4)".
     */
    public static String buildIntTriple(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String buildLongString(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends the file's path to the caller's builder and returns the whole builder content, not
     * just the path.
     */
    public static String appendFilePath(File file, StringBuilder stringBuilder) {
        stringBuilder.append(file.getPath());
        return stringBuilder.toString();
    }

    /**
     * Uses the runtime class, so an Integer gives "java.lang.Integer" followed by suffix; a null
     * number throws.
     */
    public static String classNameConcat(String suffix, Number number) {
        return number.getClass().getName().concat(suffix);
    }

    /**
     * The + operator turns a null operand into the text null, so unlike concatTwo a null first
     * does not throw.
     */
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatStrings3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatStrings5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The float is written in Float.toString form, so 1.5f with '%' appends "1.5%".
     */
    public static String appendFloatChar(StringBuilder stringBuilder, float valueToAppend, char endChar) {
        stringBuilder.append(valueToAppend);
        stringBuilder.append(endChar);
        return stringBuilder.toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    /**
     * The boolean is written as true or false before the suffix.
     */
    public static String appendBoolString(StringBuilder stringBuilder, boolean value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder instead of a string so the caller can keep appending.
     */
    public static StringBuilder buildIntBuilder(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder buildMixedBuilder(String first, String second, String third, int value, String suffix) {
        return new StringBuilder(first).append(second).append(third).append(value).append(suffix);
    }

    public static StringBuilder buildStringBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Returns a new mutable raw HashMap holding one entry, which the caller may change; a later
     * put with the same key replaces the value.
     */
    public static HashMap singletonMap(String key, String value) {
        final HashMap map = new HashMap();
        map.put(key, value);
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

            // Waits in one-day slices until the executor ends. The first interrupt forces
            // shutdownNow; later ones are swallowed and the wait goes on.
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
            // The catch cleared the thread's interrupt flag, so it is set again here and callers
            // can still see the interrupt.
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
