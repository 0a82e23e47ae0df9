/*
 * View that draws nothing: dispatchDraw and dispatchGetDisplayList are empty, so child views are
 * never drawn through it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoOpDrawView extends BaseView {
    public NoOpDrawView(Context context) {
        super(context);
    }

    @Override // android.view.View
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
