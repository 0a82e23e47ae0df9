/*
 * Captures a section id, model and item list, and on each invoke forwards them with the three
 * call-time arguments to OurAppsSectionKt.appItem.
 */
package unnamed;

import com.cv.docscanner.model.OurAppNewModel;
import com.cv.docscanner.model.OurAppsSectionKt;

import java.util.List;

public final class OurAppsSectionLambda implements TriFunction {
    public final long sectionId;
    public final OurAppNewModel model;
    public final List items;

    public OurAppsSectionLambda(long sectionId, OurAppNewModel model, List items) {
        this.sectionId = sectionId;
        this.model = model;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast to ItemScope, RenderState and Integer in that order; another type
        // throws ClassCastException, while null passes the casts unchanged.
        return OurAppsSectionKt.appItem(this.sectionId, this.model, this.items, (ItemScope) p1, (RenderState) p2, (Integer) p3);
    }
}
