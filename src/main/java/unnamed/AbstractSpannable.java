/*
 * Abstract base type that adds no members to Android's Spannable interface.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}
