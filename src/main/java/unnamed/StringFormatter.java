/*
 * Static helpers for string building, small integer formulas and hash-chain steps. Each is a
 * single step that callers combine. None of them keeps state.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class StringFormatter {
    /**
     * The multiply happens before the integer division, so (7, 3, 2, 1) gives 21 / 2 = 10, plus 1
     * = 11; a large value × multiplier can overflow first.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }
    public static void appendParts(StringBuilder sb, String prefix, int mid, String infix, int suffix) {
        sb.append(prefix);
        sb.append(mid);
        sb.append(infix);
        sb.append(suffix);
    }
    /**
     * The division truncates first: (7, 2, 3, 1) gives 3 × 3 + 1 = 10.
     */
    public static int divideMultiplyAdd(int dividend, int divisor, int scale, int offset) {
        return (dividend / divisor) * scale + offset;
    }
    /**
     * With bitsPerItem 1 and total 32 this gives the bit length: value 1 has 31 leading zeros,
     * giving 1; value 0 gives total − 32 × bitsPerItem.
     */
    public static int computeBitsOffset(int value, int bitsPerItem, int total) {
        return total - (Integer.numberOfLeadingZeros(value) * bitsPerItem);
    }
    /**
     * One step of a hash chain: the running seed is added to the element hash and then multiplied
     * by the prime.
     */
    public static int hashFloat(float value, int seed, int prime) {
        return (Float.hashCode(value) + seed) * prime;
    }
    public static int hashList(int seed, int prime, List list) {
        return (list.hashCode() + seed) * prime;
    }
    public static int hashArrayList(ArrayList list, int seed, int prime) {
        return (list.hashCode() + seed) * prime;
    }
    /**
     * Returns the exception rather than throwing it; calling getClass first means a null argument
     * throws NullPointerException instead.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }
    /**
     * Consumes one element from the iterator, so the iterator has advanced even though the
     * exception is only returned.
     */
    public static ClassCastException nextClassCastException(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }
    /**
     * An offset of 1 gives the last element; an offset of 0 or one greater than the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }
    /**
     * Drops trim characters from the end: (2, 1, "abcdef") gives "bcd".
     */
    public static String substringTrimmed(int trim, int start, String text) {
        return text.substring(start, text.length() - trim);
    }
    public static String concatIntPrefix(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
    public static String appendIntAndString(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    /**
     * Object content is appended through String.valueOf, so null becomes "null".
     */
    public static String concatWrapped(Object content, String prefix, String suffix) {
        return new StringBuilder(prefix).append(content).append(suffix).toString();
    }
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
    public static String concatThree(String first, String second, int value) {
        return first + second + value;
    }
    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }
    /**
     * The builder is appended to in place and its contents, including anything already in it, are
     * returned.
     */
    public static String appendAllAndToString(String first, String second, StringBuilder sb, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
    public static String appendFourAndToString(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }
    public static StringBuilder newBuilderIntBetween(int value, String between, String end) {
        return new StringBuilder(between).append(value).append(end);
    }
    public static StringBuilder newBuilderLongBetween(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
    /**
     * Copies first, so later changes to the source map do not show, and the returned view throws
     * on any write.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
    /**
     * Joins the three parts into one message logged at info level under the tag.
     */
    public static void logInfo(String prefix, String middle, String suffix, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(suffix);
        Logger.i(tag, sb.toString());
    }
    public static void appendFour(StringBuilder sb, int first, String second, int third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
    /**
     * Only first, second and fourth are appended, in that order.
     */
    public static void appendThree(String first, String second, StringBuilder sb, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(fourth);
    }
}
