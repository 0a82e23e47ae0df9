/*
 * Wraps one object whose type depends on kind: a ContentInfo.Builder for kind 0, a ContentInfo for
 * kind 1, an atomic flag for kind 3, and a LogSessionId for other kinds made through the int
 * constructor. The builder setters and build apply to kind 0, the getters to kind 1, and
 * setLogSessionId to the session-id kinds. Each of these casts content, so a call made for the
 * wrong kind throws ClassCastException. addScrollCaptureTarget does not use content; it turns the
 * last-ranked scrollable semantics node into a ScrollCaptureTarget.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ContentInfoWrapper
implements ContentInfoBuilder,
ContentPayload {
    public Object content;
    public final int kind;

    public ContentInfoWrapper(int n) {
        this.kind = n;
        switch (n) {
            default: {
                this.content = Logger2.noneSessionId();
                return;
            }
            case 3: 
        }
        this.content = AtomicFlagFactory.create(Boolean.FALSE);
    }

    public ContentInfoWrapper(ClipData clipData, int n) {
        this.kind = 0;
        this.content = ContentInfoFactory.createBuilder(clipData, n);
    }

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.kind = 1;
        // getClass rejects a null ContentInfo with a NullPointerException before it is stored.
        contentInfo.getClass();
        this.content = contentInfo;
    }

    // Sorts the scrollable candidates, takes the last one and offers it as a scroll capture target.
    public void addScrollCaptureTarget(Clock2 view, SemanticsTree semantics, Continuation4 context, Consumer consumer) {
        // Candidates start in a 16-slot array and the visitor adds each one through the list's add
        // method; only the first size slots are sorted, since the rest of the array is unused
        // capacity.
        NodeList2 candidates = new NodeList2(new ScrollCaptureCandidate[16]);
        TaskEventHandler eventHandler = new TaskEventHandler(1, 8, NodeList2.class, candidates, "add", "add(Ljava/lang/Object;)Z");
        ScrollCandidates.visit(semantics.root(), 0, eventHandler);
        Function1[] selectors = {CandidateSelectors.depthSelector, CandidateOrder.heightSelector};
        SelectorComparator comparator = new SelectorComparator(selectors, 0);
        Arrays.sort(candidates.content, 0, candidates.size, comparator);
        int n = candidates.size;
        // After sorting by depthSelector and then heightSelector, the last candidate is chosen; an
        // empty list yields null and nothing is passed to the consumer.
        ScrollCaptureCandidate candidate = (ScrollCaptureCandidate)(n == 0 ? null : candidates.content[n - 1]);
        if (candidate == null) {
            return;
        }
        IntBounds bounds = candidate.viewportBoundsInWindow;
        ContextScope scope = ScopeFactory.create(context);
        FloatOwner floatOwner = new FloatOwner(candidate.node, bounds, scope, this, view);
        LayoutNodeRef coordinates = candidate.coordinates;
        BoundsF rootBounds = AppUtils2.findRootLayer(coordinates).localBoundsOf(coordinates, true);
        int left = bounds.left;
        // Packs the top-left corner of the viewport into one long.
        long position = bounds.top & 0xFFFFFFFFL | (long)left << 32;
        Rect rect = NodeUtil.toAndroidRect(BoxAppKeys.roundOut(rootBounds));
        // Unpacking reverses the packing above: left 10 and top 20 give position
        // 0x0000000A00000014 and Point(10, 20); masking top keeps a negative top from overwriting
        // the left half.
        Point point = new Point((int)(position >> 32), (int)(position & 0xFFFFFFFFL));
        ScrollCaptureTarget target = new ScrollCaptureTarget(view, rect, point, floatOwner);
        // The target's rect is the candidate's bounds in root-layer coordinates rounded outward,
        // while the scroll bounds are the viewport bounds in the window.
        target.setScrollBounds(NodeUtil.toAndroidRect(bounds));
        consumer.accept(target);
    }

    @Override
    public ContentInfoHolder build() {
        // The built ContentInfo goes into a kind-1 wrapper so the holder's getters can cast it.
        return new ContentInfoHolder(new ContentInfoWrapper(((ContentInfo.Builder)this.content).build()));
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo)this.content).getClip();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)this.content;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)this.content).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo)this.content).getSource();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder)this.content).setExtras(bundle);
    }

    @Override
    public void setFlags2(int n) {
        ((ContentInfo.Builder)this.content).setFlags(n);
    }

    @Override
    public void setLinkUri2(Uri uri) {
        ((ContentInfo.Builder)this.content).setLinkUri(uri);
    }

    public void setLogSessionId(LogSessionId logSessionId) {
        // Only the initial none session id may be replaced; once another id is stored, a later
        // call fails the state check.
        ObjectUtils.checkState(((LogSessionId)this.content).equals(Logger2.noneSessionId()));
        this.content = logSessionId;
    }

    @Override
    public String toString() {
        // Only kind 1 prints its ContentInfo; every other kind falls back to Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        return "ContentInfoCompat{" + (ContentInfo)this.content + "}";
    }
}
