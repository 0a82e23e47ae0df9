/*
 * Callable with two bodies, chosen by index, each casting the five captured objects its own way.
 * Index 0 handles a gesture step. It reads a pending Transform from the tracker's events and
 * composes it onto the held transform. It then recomputes the scale and records whether it moved
 * more than a negligible amount from the passed float. Any other index fills a ListScope with a
 * What's New screen: a header, one interval of visible items per feature section, and an optional
 * history item listing the other entries.
 */
package unnamed;

import com.cv.docscanner.activity.FeatureSection;
import com.cv.docscanner.activity.WhatsNewEntry;

import java.util.ArrayList;
import java.util.List;

public final class WhatsNewLambda implements UnaryFunction {
    /**
     * Chooses the branch in invoke: 0 for the gesture step, anything else for the list.
     */
    public final int index;
    public final Object entry;
    public final Object entries;
    public final Object entries2;
    public final Object expandedState;
    public final Object history;

    public WhatsNewLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.index = i;
        this.entry = obj;
        this.entries = obj2;
        this.entries2 = obj3;
        this.expandedState = obj4;
        this.history = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        // z is never changed, so the result is true exactly when a transform was read.
        boolean z = true;
        int i = this.index;
        Object obj2 = this.history;
        Object obj3 = this.expandedState;
        Object obj4 = this.entries2;
        Object obj5 = this.entries;
        Object obj6 = this.entry;
        switch (i) {
            case 0: {
                GestureTracker tracker = (GestureTracker) obj6;
                ObjectHolder transformHolder = (ObjectHolder) obj5;
                FloatHolder scaleHolder = (FloatHolder) obj4;
                ScaleCalculator calculator = (ScaleCalculator) obj3;
                BooleanHolder changedHolder = (BooleanHolder) obj2;
                // The argument is the previous scale, compared below with the newly computed one.
                float floatValue = ((Float) obj).floatValue();
                Transform transform = GestureTracker.readTransform((EventBuffer) tracker.events);
                if (transform != null) {
                    tracker.consume(transform);
                    // then composes the new step after the running total, and the holder keeps the
                    // combined transform for the next call.
                    Transform combined = ((Transform) transformHolder.value).then(transform);
                    transformHolder.value = combined;
                    float scale = calculator.normalize(calculator.extract(combined.values));
                    scaleHolder.value = scale;
                    // changed is set only when the new scale differs from the previous one by more
                    // than isNegligible allows.
                    changedHolder.value = !NumberChecks.isNegligible(scale - floatValue);
                }
                return Boolean.valueOf(transform == null ? false : z);
            }
            default: {
                WhatsNewEntry entry = (WhatsNewEntry) obj6;
                List entries = (List) obj5;
                List entries2 = (List) obj4;
                ObservableState expandedState = (ObservableState) obj3;
                ObservableState history = (ObservableState) obj2;
                ListScope lazyListScope = (ListScope) obj;
                String s = entry.getId();
                // Entries without an id get the shared fallbackHeader; otherwise the header is
                // built from the id, entries2 and expandedState.
                if (s != null) {
                    HeaderContent cb = new HeaderContent(s, entries2, expandedState, 1);
                    ListScope.addItem(lazyListScope, new TrackedLambda(774026250, true, cb));
                } else {
                    ListScope.addItem(lazyListScope, WhatsNewComposables.fallbackHeader);
                }

                // Feature sections
                for (FeatureSection section : entry.getFeatures()) {
                    Iterable<FeatureItem> items = (Iterable) section.getItem();
                    ArrayList filtered = new ArrayList<>();
                    for (Object element : items) {
                        // Only visible items are kept, and the interval gets the filtered count,
                        // so a section with no visible items adds an interval of size 0.
                        if (((FeatureItem) element).isVisible()) {
                            filtered.add(element);
                        }
                    }
                    int size = filtered.size();
                    ContentTypeLambda contentType = new ContentTypeLambda(filtered, 6);
                    FeatureItemsContent itemsContent = new FeatureItemsContent(filtered);
                    // The interval is appended straight to the scope's intervals with a null first
                    // argument, and the filtered list drives both content type and content.
                    TrackedLambda groupContent = new TrackedLambda(802480018, true, itemsContent);
                    ((ListContent) lazyListScope).intervals.add(size, new ListInterval(null, contentType, groupContent));
                }

                // History button
                if (entry.getShowHistory()) {
                    ArrayList previousEntries = new ArrayList<>();
                    // History lists every entry whose id differs from the current entry's id,
                    // compared with areEqual.
                    for (Object element : (Iterable) entries) {
                        if (!EqualityUtils.areEqual(((WhatsNewEntry) element).getId(), entry.getId())) {
                            previousEntries.add(element);
                        }
                    }
                    HistoryContent content = new HistoryContent(7, previousEntries, history);
                    ListScope.addItem(lazyListScope, new TrackedLambda(1454429118, true, content));
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}
