/*
 * Contract that takes a Missing value and a character sequence and returns an iterator of results.
 */
package unnamed;

import java.util.Iterator;

public interface PatternFinder {
    Iterator findAll(Missing missing, CharSequence charSequence);
}
