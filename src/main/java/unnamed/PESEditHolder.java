/*
 * Holds a mutable PESEditActivity reference, null until set.
 */
package unnamed;

import com.cv.bellafen.editor.activity.PESEditActivity;

public final class PESEditHolder
{
    public PESEditActivity activity;
}
