package unnamed;

import java.util.Collections;
import java.util.Comparator;

/**
 * Natural order: runs of digits compare by numeric value and other characters compare
 * case-insensitively, so "a2" sorts before "a10".
 */
public final class NaturalOrderComparator implements Comparator {
    
	public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    
    public static final Comparator REVERSE_ORDER = Collections.reverseOrder(NaturalOrderComparator.INSTANCE);

    @Override // java.util.Comparator
    public int compare(Object str, Object str2) {
        return compareNatural((String) str, (String) str2);
    }

    public static int compareNatural(String str, String str2) {
        int lengthResult = 0;
        // The same reference, including two nulls, compares equal. Otherwise null sorts first.
        if (str == str2) {
            return 0;
        }
        int result = -1;
        if (str == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        int i2 = 0;
        int i3 = 0;
        while (true) {
            // One side ran out. The string that still has characters sorts after, and result keeps
            // -1 when str ended first.
            if (i2 >= str.length() || i3 >= str2.length()) {
                if (i2 == str.length() && i3 == str2.length()) {
                    result = 0;
                } else if (i2 != str.length()) {
                    result = 1;
                }
                break;
            }
            int codePoint = str.codePointAt(i2);
            int codePoint2 = str2.codePointAt(i3);
            boolean isDigit = Character.isDigit(codePoint);
            if (isDigit != Character.isDigit(codePoint2)) {
                // a digit sorts against the other side's character as '0' would
                result = Integer.compare(48,
                        Character.toLowerCase(Character.toUpperCase(isDigit ? codePoint2 : codePoint)));
                if (!isDigit) {
                    result = -result;
                }
                break;
            }
            if (isDigit) {
                int skipDigits = skipDigits(i2, str);
                int skipDigits2 = skipDigits(i3, str2);
                int zeroCodePoint;
                // Leading zeros are skipped, so "007" and "7" compare by value alone.
                for (; i2 < skipDigits; i2 += Character.charCount(zeroCodePoint)) {
                    zeroCodePoint = str.codePointAt(i2);
                    if (Character.digit(zeroCodePoint, 10) != 0) {
                        break;
                    }
                }
                int zeroCodePoint2;
                for (; i3 < skipDigits2; i3 += Character.charCount(zeroCodePoint2)) {
                    zeroCodePoint2 = str2.codePointAt(i3);
                    if (Character.digit(zeroCodePoint2, 10) != 0) {
                        break;
                    }
                }
                // Without leading zeros, a longer digit run is the larger number; "12" beats "9"
                // by 2 digits to 1. Runs are never parsed, so they cannot overflow.
                int compare = Integer.compare(countCodePoints(i2, skipDigits, str), countCodePoints(i3, skipDigits2, str2));
				if (compare == 0) {
					 while (true) {
						 if (i2 >= skipDigits || i3 >= skipDigits2) {
							 compare = 0;
							 break;
						 }
						 int codePointAt = str.codePointAt(i2);
						 int codePointAt2 = str2.codePointAt(i3);
						 compare = Integer.compare(Character.digit(codePointAt, 10), Character.digit(codePointAt2, 10));
						 if (compare != 0) {
							 break;
						 }
						 i2 += Character.charCount(codePointAt);
						 i3 += Character.charCount(codePointAt2);
					 }
				}
			    if (compare != 0) {
					 result = compare;
					 break;
				 }
                 i2 = skipDigits;
                 i3 = skipDigits2;
                 continue;
            }
            // Folding through upper and then lower case makes case variants compare equal.
            int lowerCase = Character.toLowerCase(Character.toUpperCase(codePoint));
            int lowerCase2 = Character.toLowerCase(Character.toUpperCase(codePoint2));
            if (lowerCase != lowerCase2) {
                result = Integer.compare(lowerCase, lowerCase2);
                break;
            }
            i2 += Character.charCount(codePoint);
            i3 += Character.charCount(codePoint2);
        }
        if (result != 0) {
            return result;
        }
        // tie-break on the length of digit runs including leading zeros
        int j = 0;
        int next;
        for (int k = 0; k < str.length() && j < str2.length(); k = next) {
            int codePointAt = str.codePointAt(k);
            int codePointAt2 = str2.codePointAt(j);
            if (Character.isDigit(codePointAt) && Character.isDigit(codePointAt2)) {
                next = skipDigits(k, str);
                int end2 = skipDigits(j, str2);
                int compare = Integer.compare(countCodePoints(k, next, str), countCodePoints(j, end2, str2));
                if (compare != 0) {
                    lengthResult = compare;
                    break;
                }
                j = end2;
            } else {
                next = Character.charCount(codePointAt) + k;
                j = Character.charCount(codePointAt2) + j;
            }
        }
        if (lengthResult != 0) {
            return lengthResult;
        }
        // Final tie-break, so two different strings never compare as 0; "A" and "a" differ here.
        return str.compareTo(str2);
    }

    /**
     * Returns the index just past the digit run that starts at i, or i itself when there is no
     * digit there.
     */
    public static int skipDigits(int i, String str) {
        while (i < str.length()) {
            int codePointAt = str.codePointAt(i);
            if (Character.isDigit(codePointAt)) {
                i += Character.charCount(codePointAt);
            } else {
                return i;
            }
        }
        return i;
    }

    /**
     * Counts code points, not chars, so a digit outside the basic plane counts once.
     */
    public static int countCodePoints(int i, int i2, String str) {
        int i3 = 0;
        while (i < i2) {
            i += Character.charCount(str.codePointAt(i));
            i3++;
        }
        return i3;
    }
    
}
