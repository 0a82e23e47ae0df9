/*
 * Orders strings the way people read numbers: runs of digits compare by numeric value and other
 * characters compare ignoring case, so "file9" sorts before "file10". Ties left after that are
 * broken by the length of each digit run including its leading zeros, and then by
 * String.compareTo. As a result, a compare returns 0 only for equal strings. INSTANCE sorts
 * ascending and REVERSE_ORDER descending. skipDigits and countCodePoints step by code point, so a
 * surrogate pair counts as one character.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    
	public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    
    /**
     * Reverses INSTANCE, so larger strings come first and nulls come last.
     */
    public static final Comparator REVERSE_ORDER = Collections.reverseOrder(NaturalOrderComparator.INSTANCE);

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        // Casts both arguments to String, so any other type throws ClassCastException.
        return compareNatural((String) first, (String) second);
    }

    /**
     * The same reference, including two nulls, compares as 0. Otherwise a null sorts before any
     * string.
     */
    public static int compareNatural(String first, String second) {
        int lengthResult = 0;
        if (first == second) {
            return 0;
        }
        int result = -1;
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        int firstIndex = 0;
        int secondIndex = 0;
        while (true) {
            // One side ran out. The string that still has characters sorts after, and result keeps
            // -1 when first ended first.
            if (firstIndex >= first.length() || secondIndex >= second.length()) {
                if (firstIndex == first.length() && secondIndex == second.length()) {
                    result = 0;
                } else if (firstIndex != first.length()) {
                    result = 1;
                }
                break;
            }
            int firstCodePoint = first.codePointAt(firstIndex);
            int secondCodePoint = second.codePointAt(secondIndex);
            boolean isDigit = Character.isDigit(firstCodePoint);
            // For "a1" against "1a", first holds the non-digit, so result is compare('0', 'a') =
            // -1. It is then negated to 1, and "a1" sorts after "1a".
            if (isDigit != Character.isDigit(secondCodePoint)) {
                // a digit sorts against the other side's character as '0' would
                result = Integer.compare('0',
                        Character.toLowerCase(Character.toUpperCase(isDigit ? secondCodePoint : firstCodePoint)));
                if (!isDigit) {
                    result = -result;
                }
                break;
            }
            if (isDigit) {
                // Leading zeros are skipped on both sides. The run with more remaining digits is
                // then the larger number. "007" and "7" both leave one digit and tie at this step,
                // and "000" leaves none.
                int firstDigitsEnd = skipDigits(firstIndex, first);
                int secondDigitsEnd = skipDigits(secondIndex, second);
                int firstLeading;
                for (; firstIndex < firstDigitsEnd; firstIndex += Character.charCount(firstLeading)) {
                    firstLeading = first.codePointAt(firstIndex);
                    if (Character.digit(firstLeading, 10) != 0) {
                        break;
                    }
                }
                int secondLeading;
                for (; secondIndex < secondDigitsEnd; secondIndex += Character.charCount(secondLeading)) {
                    secondLeading = second.codePointAt(secondIndex);
                    if (Character.digit(secondLeading, 10) != 0) {
                        break;
                    }
                }
                int compare = Integer.compare(countCodePoints(firstIndex, firstDigitsEnd, first), countCodePoints(secondIndex, secondDigitsEnd, second));
				if (compare == 0) {
					 // When both runs have the same length, digits are compared left to right by
					 // value and the first difference decides. For example, "12" against "19"
					 // gives -1.
					 while (true) {
						 if (firstIndex >= firstDigitsEnd || secondIndex >= secondDigitsEnd) {
							 compare = 0;
							 break;
						 }
						 int firstDigit = first.codePointAt(firstIndex);
						 int secondDigit = second.codePointAt(secondIndex);
						 compare = Integer.compare(Character.digit(firstDigit, 10), Character.digit(secondDigit, 10));
						 if (compare != 0) {
							 break;
						 }
						 firstIndex += Character.charCount(firstDigit);
						 secondIndex += Character.charCount(secondDigit);
					 }
				}
			    if (compare != 0) {
					 result = compare;
					 break;
				 }
                 // When the numbers are equal, both indexes jump to the end of their runs, past
                 // any digits the loops above did not reach.
                 firstIndex = firstDigitsEnd;
                 secondIndex = secondDigitsEnd;
                 continue;
            }
            // Folding through upper case and then lower case makes 'B' and 'b' equal at this step.
            // Case is decided only by the final compareTo.
            int firstFolded = Character.toLowerCase(Character.toUpperCase(firstCodePoint));
            int secondFolded = Character.toLowerCase(Character.toUpperCase(secondCodePoint));
            if (firstFolded != secondFolded) {
                result = Integer.compare(firstFolded, secondFolded);
                break;
            }
            firstIndex += Character.charCount(firstCodePoint);
            secondIndex += Character.charCount(secondCodePoint);
        }
        if (result != 0) {
            return result;
        }
        // tie-break on the length of digit runs including leading zeros
        int j = 0;
        int next;
        // This loop runs only when the main pass found the strings equal. For example, "a01" and
        // "a1" tie above, but here their runs have lengths 2 and 1, giving 1, so "a1" comes first.
        for (int k = 0; k < first.length() && j < second.length(); k = next) {
            int firstCodePoint = first.codePointAt(k);
            int secondCodePoint = second.codePointAt(j);
            if (Character.isDigit(firstCodePoint) && Character.isDigit(secondCodePoint)) {
                next = skipDigits(k, first);
                int secondEnd = skipDigits(j, second);
                int compare = Integer.compare(countCodePoints(k, next, first), countCodePoints(j, secondEnd, second));
                if (compare != 0) {
                    lengthResult = compare;
                    break;
                }
                j = secondEnd;
            } else {
                // At non-digit positions each side advances by its own code point width.
                next = Character.charCount(firstCodePoint) + k;
                j = Character.charCount(secondCodePoint) + j;
            }
        }
        if (lengthResult != 0) {
            return lengthResult;
        }
        // The last resort is exact UTF-16 order, so "A" (65) sorts before "a" (97).
        return first.compareTo(second);
    }

    /**
     * Returns the index just past the digit run that starts at index, or index itself when there is no
     * digit there.
     */
    public static int skipDigits(int index, String text) {
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            if (Character.isDigit(codePoint)) {
                index += Character.charCount(codePoint);
            } else {
                return index;
            }
        }
        return index;
    }

    /**
     * Counts the code points in [index, end). Counting code points rather than chars keeps digit
     * runs with surrogate pairs comparable by character count.
     */
    public static int countCodePoints(int index, int end, String text) {
        int count = 0;
        while (index < end) {
            index += Character.charCount(text.codePointAt(index));
            count++;
        }
        return count;
    }
    
}
