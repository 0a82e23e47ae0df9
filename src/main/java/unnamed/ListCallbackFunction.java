/*
 * Wraps a list, and on invoke either passes it with an AppSectionItem argument to
 * OurAppsSectionKt.handleAppItem (kind 0) or, for any other kind, calls cleanUp on every
 * CleanupHandler in the list and returns UnitValue.INSTANCE.
 */
package unnamed;

import com.cv.docscanner.model.OurAppsSectionKt;

import java.util.List;

public final class ListCallbackFunction implements ActionFunction {
    public final int kind;
    public final List items;

    public ListCallbackFunction(final List items, final int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                return OurAppsSectionKt.handleAppItem(this.items, (AppSectionItem)o);
            }
            default: {
                final Throwable t = (Throwable)o;
                // Handlers run in list order; an element that is not a CleanupHandler throws
                // ClassCastException partway through, after earlier handlers have run.
                for (final CleanupHandler handler : (List<CleanupHandler>)this.items) {
                    handler.cleanUp();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
