/*
 * Text watcher that reformats a phone number field as the user types. beforeTextChanged and
 * onTextChanged watch for separators being replaced or inserted and set deleting, which suspends
 * formatting. Otherwise afterTextChanged runs formatNumber, which feeds the digits with a '+'
 * country prefix through the formatter and strips that prefix again, then rewrites the field and
 * places the cursor. The updating flag stops the nested callbacks caused by that rewrite.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class PhoneNumberFormatWatcher implements TextWatcher {
    public PhoneFormatter formatter;
    public boolean prefixDisabled;
    public boolean noPrefix;
    /**
     * Once set, it stays set until the field is emptied, since afterTextChanged recomputes it as
     * whether the text is non-empty.
     */
    public boolean deleting;
    public boolean updating;
    public Editable lastText;
    public int countryCode;

    public String formatNumber(Editable number) {
        formatter.clear();
        CharSequence numberClean = number;
        String phone = "+" + countryCode;

        // The "+countryCode" prefix is added when prefixDisabled is set, or when the number is
        // non-empty and does not start with '0'.
        if (prefixDisabled || (number.length() > 0 && number.charAt(0) != '0')) {
            numberClean = phone + number;
        }
        int len = numberClean.length();
        char key = 0;
        String formatted = "";
        // Each non-separator is handed to the formatter one step late, so the last one is fed
        // after the loop and formatted ends as the output for the whole number.
        for (int index = 0; index < len; index++) {
            char ch = numberClean.charAt(index);
            if (PhoneNumberUtils.isNonSeparator(ch)) {
                if (key != 0) {
                    formatted = formatter.inputDigit(key);
                }
                key = ch;
            }
        }
        if (key != 0) {
            formatted = formatter.inputDigit(key);
        }
        formatted = formatted.trim();

        // Strip the country prefix that was added for formatting.
        if (prefixDisabled || numberClean.length() == 0 || numberClean.charAt(0) != '0') {
            if (formatted.length() > phone.length()) {
                if (formatted.charAt(phone.length()) == ' ') {
                    formatted = formatted.substring(phone.length() + 1);
                } else {
                    formatted = formatted.substring(phone.length());
                }
            } else {
                formatted = "";
            }
        }
        if (TextUtils.isEmpty(formatted)) {
            formatted = "";
        }
        return formatted;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (updating || deleting || count <= 0) {
            return;
        }
        for (int index = start; index < start + count; index++) {
            if (!PhoneNumberUtils.isNonSeparator(charSequence.charAt(index))) {
                if (!noPrefix) {
                    deleting = true;
                    formatter.clear();
                }
                break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!updating && !deleting && count > 0) {
            for (int index = start; index < start + count; index++) {
                if (!PhoneNumberUtils.isNonSeparator(charSequence.charAt(index))) {
                    deleting = true;
                    formatter.clear();
                    break;
                }
            }
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (deleting) {
            deleting = s.length() != 0;
            return;
        }

        if (updating) {
            return;
        }

        int start = Selection.getSelectionEnd(s);
        // A cursor at the end counts as typing at the end, so the cursor simply goes to the end of
        // the new text.
        boolean added = start == s.length();

        String number = formatNumber(s);
        if (!number.equals(s.toString())) {
            if (!added) {
                // Keep the cursor after the same number of digits as before formatting.
                int count = 0;
                for (int a = 0; a < s.length(); a++) {
                    if (a >= start) {
                        break;
                    }
                    if (PhoneNumberUtils.isNonSeparator(s.charAt(a))) {
                        count++;
                    }
                }
                // In "21255" with the cursor at 4, count is 4; in "212-55" the fourth digit ends
                // at index 5, so the cursor goes to 5.
                int value = 0;
                start = number.length();
                for (int a = 0; a < number.length(); a++) {
                    if (value == count) {
                        start = a;
                        break;
                    }
                    if (PhoneNumberUtils.isNonSeparator(number.charAt(a))) {
                        value++;
                    }
                }
            } else {
                start = number.length();
            }
        }
        if (!added) {
            // Moves the cursor back over trailing separators so it rests right after a digit,
            // stopping at index 1.
            do {
                if (start - 1 <= 0) {
                    break;
                }
                if (PhoneNumberUtils.isNonSeparator(number.charAt(start - 1))) {
                    break;
                }
                start--;
            } while (true);
        }

        try {

            // updating is raised around replace so the callbacks that the rewrite triggers return
            // early instead of formatting again.
            updating = true;
            s.replace(0, s.length(), number, 0, number.length());
            updating = false;
            lastText = s;
            Selection.setSelection(s, start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
