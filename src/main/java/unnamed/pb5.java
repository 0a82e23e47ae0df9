/*
 * Subclass of i96, built on a j67 coordinator, that answers alignment-line, intrinsic-size and
 * measure requests by forwarding to objects reached through its fields. h0 raises state flags,
 * runs cVar.q(), then reads the alignment value. H sets each child's usage to NotUsed before
 * measuring. The four intrinsic methods pass the same three arguments to four different policy
 * methods.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode$LayoutState;
import androidx.compose.ui.node.LayoutNode$UsageByParent;

public final class pb5 extends i96 {
    @Override
    public final int h0(dn alignmentLine) {
        Integer num;
        androidx.compose.ui.node.c cVar = o.o.H.q;
        kt5 lookaheadState = cVar.f;
        LayoutNode$LayoutState layoutState = lookaheadState.d;
        LayoutNode$LayoutState layoutNode$LayoutState = LayoutNode$LayoutState.LookaheadMeasuring;
        ht5 measureState = cVar.q;
        // Which flags are raised depends on whether the lookahead state reads LookaheadMeasuring.
        // The two extra lookaheadState flags are set only when measureState.b is already true.
        if (layoutState == layoutNode$LayoutState) {
            measureState.d = true;
            if (measureState.b) {
                lookaheadState.f = true;
                lookaheadState.g = true;
            }
        } else {
            measureState.e = true;
        }
        g96 placeholderState = cVar.y().R;
        if (placeholderState != null) {
            // The k flag is true only while cVar.q() runs and is cleared afterwards. When R is
            // null, both steps are skipped.
            placeholderState.k = true;
        }
        cVar.q();
        g96 placeholderState2 = cVar.y().R;
        if (placeholderState2 != null) {
            placeholderState2.k = false;
        }
        Integer num2 = (Integer) measureState.g.get(alignmentLine);
        if (num2 != null) {
            num = num2;
        } else {
            // A line missing from measureState.g gives Integer.MIN_VALUE instead of null.
            num = Integer.MIN_VALUE;
        }
        t.g(num, alignmentLine);
        return num.intValue();
    }

    @Override
    public final void z0() {
        androidx.compose.ui.node.c cVar = o.o.H.q;
        cVar.n0();
    }

    @Override
    public final int d(int i) {
        dv3 owner = o.o.t();
        hk6 policy = owner.G();
        androidx.compose.ui.node.b bVar = (androidx.compose.ui.node.b) owner.b;
        return policy.i((j67) bVar.G.e, bVar.l(), i);
    }

    @Override
    public final int u(int i) {
        dv3 owner = o.o.t();
        hk6 policy = owner.G();
        androidx.compose.ui.node.b bVar = (androidx.compose.ui.node.b) owner.b;
        return policy.j((j67) bVar.G.e, bVar.l(), i);
    }

    @Override
    public final int A(int i) {
        dv3 owner = o.o.t();
        hk6 policy = owner.G();
        androidx.compose.ui.node.b bVar = (androidx.compose.ui.node.b) owner.b;
        return policy.h((j67) bVar.G.e, bVar.l(), i);
    }

    @Override
    public final int E(int i) {
        dv3 owner = o.o.t();
        hk6 policy = owner.G();
        androidx.compose.ui.node.b bVar = (androidx.compose.ui.node.b) owner.b;
        return policy.a((j67) bVar.G.e, bVar.l(), i);
    }

    @Override
    public final v18 H(long j) {
        b0(j);
        j67 coordinator = this.o;
        lz6 children = coordinator.o.y();
        int i = children.c;
        Object[] objArr = children.a;
        // Only the first c slots of the array are visited; slots past c are not read.
        for (int i2 = 0; i2 < i; i2++) {
            androidx.compose.ui.node.c cVar = ((androidx.compose.ui.node.b) objArr[i2]).H.q;
            cVar.j = LayoutNode$UsageByParent.NotUsed;
        }
        androidx.compose.ui.node.b bVar = coordinator.o;
        // The measure result from bVar.x.b goes to i96.y0, and the method returns this instead of
        // that result.
        i96.y0(this, bVar.x.b(this, bVar.l(), j));
        return this;
    }

    public pb5(j67 coordinator) {
        super(coordinator);
    }
}
