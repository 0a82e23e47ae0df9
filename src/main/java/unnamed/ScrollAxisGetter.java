/*
 * Exposes a view's horizontal or vertical scroll offset as a named property value, with the axis
 * chosen at construction.
 */
package unnamed;

import android.view.View;

public final class ScrollAxisGetter extends NamedProperty {

    public final int axis;

    public ScrollAxisGetter(String str, int i) {
        super(str);
        this.axis = i;
    }

    @Override
    public final Object get(Object obj) {
        // Axis 0 reads scrollX and any other value reads scrollY; both read the view obtained from
        // ViewHandle.of rather than the argument itself, and return 0 when its reference yields
        // null.
        switch (this.axis) {
            case 0:
                View view = (View) obj;
                ViewHandle handle = ViewHandle.of(view);
                View view2 = (View) handle.viewRef.get();
                return view2 != null ? Integer.valueOf(view2.getScrollX()) : 0;
            default:
                View view3 = (View) obj;
                ViewHandle handle2 = ViewHandle.of(view3);
                View view4 = (View) handle2.viewRef.get();
                return view4 != null ? Integer.valueOf(view4.getScrollY()) : 0;
        }
    }
}
