/*
 * ViewTarget that only holds the View it was constructed with.
 */
package unnamed;

import android.view.View;

public final class ViewReference implements ViewTarget {
    public final View view;

    public ViewReference(View view) {
        this.view = view;
    }
}
