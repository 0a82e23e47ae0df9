/*
 * Android input filter that rejects an entire inserted text, replacing it with an empty string, if
 * any code point in it is disallowed; returning null accepts the input unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class InvalidCharInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        while (charSequence != null && start < end) {
            int codePointAt = Character.codePointAt(charSequence, start);
            if (CharFilter.isDisallowed(codePointAt)) {
                return "";
            }
            // Stepping by charCount keeps surrogate pairs together, so each supplementary
            // character is checked once as a whole code point.
            start += Character.charCount(codePointAt);
        }
        return null;
    }
}
