/*
 * A function bound to a view that casts its argument to the InMobi type and passes both to one of
 * two InMobi helpers, picked by mode: 0 for the first and any other mode for the second.
 */
package unnamed;

import android.view.View;

public final class InMobiViewAction implements ActionFunction {
    public final int mode;
    public final View view;

    public InMobiViewAction(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return com.inmobi.media.tl0.a(this.view, (com.inmobi.media.l70) obj);
            default:
                return com.inmobi.media.tl0.b(this.view, (com.inmobi.media.l70) obj);
        }
    }
}
