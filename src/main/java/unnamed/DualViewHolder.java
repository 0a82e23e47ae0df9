/*
 * A holder carrying two view references on top of HolderBase.
 */
package unnamed;

import android.view.View;

public final class DualViewHolder extends HolderBase {
    public View firstView, secondView;
}
