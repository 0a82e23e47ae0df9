/*
 * Drag callback shared by three sheet behaviors, with kind choosing which one. Kind 0 casts the
 * sheet to AnchorSheetBehavior, kind 1 to BottomSheetBehavior, and any other value to
 * SideSheetBehavior in most methods, so a kind that does not match the sheet's class fails with
 * ClassCastException. Each callback reads that behavior's fields to decide whether a touched view
 * may be captured, where it may move, and which state it settles into on release. On release the
 * anchor case posts its own SettleRunnable, while the bottom and side cases pass the chosen state
 * to t or h.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.hardsoftstudio.widget.AnchorSheetBehavior;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class SheetDragCallback extends IntentUtils {
    public final int kind;
    public final LayoutBehavior sheet;

    public SheetDragCallback(LayoutBehavior sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(int newState) {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        // Acts only when newState is 1. The anchor case always calls h(1), while the bottom and
        // side cases call r(1) or f(1) only when K or g is set.
        switch (kind) {
            case 0:
                if (newState == 1) {
                    AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                    anchorSheetBehavior.h(1);
                }
                return;
            case 1:
                if (newState == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.r(1);
                    }
                }
                return;
            default:
                if (newState == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.f(1);
                    }
                }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        // Kind 1 forwards the new top to h. The side case passes the layout params of the view
        // held in q, with the dragged view's left and right, to a.a0 and sets them back on that
        // view; it then passes left to a.i when v is not empty.
        switch (kind) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                View view3 = (View) anchorSheetBehavior.p.get();
                return;
            case 1:
                ((BottomSheetBehavior) sheet).h(top);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                View sideSheet = sideSheetBehavior.q != null ? (View) sideSheetBehavior.q.get() : null;
                if (sideSheet != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sideSheet.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.a0(marginLayoutParams, view.getLeft(), view.getRight());
                        sideSheet.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.v;
                if (!set.isEmpty()) {
                    sideSheetBehavior.a.i(left);
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        throw StringHelper.nextClassCastException(it);
                    }
                }
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        switch (kind) {
            case 0: {
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                int top;
                int targetState;
                // Anchor case: an upward fling (negative yVelocity) goes to whichever of e and g
                // is nearer the released top, and ties go to g. For example, top 400 with e 100
                // and g 300 compares 300 with 100, so top becomes g with state 6.
                if (yVelocity < 0.0F) {
                    int cur = releasedChild.getTop();
                    if (Math.abs(cur - anchorSheetBehavior.e) >= Math.abs(cur - anchorSheetBehavior.g)) {
                        top = anchorSheetBehavior.g;
                        targetState = 6;
                    } else {
                        top = anchorSheetBehavior.e;
                        targetState = 3;
                    }
                } else if (anchorSheetBehavior.h && anchorSheetBehavior.i(releasedChild, yVelocity)) {
                    top = anchorSheetBehavior.o;
                    targetState = 5;
                } else if (yVelocity == 0.0F) {
                    int cur = releasedChild.getTop();
                    if (Math.abs(cur - anchorSheetBehavior.e) >= Math.abs(cur - anchorSheetBehavior.g)) {
                        if (Math.abs(cur - anchorSheetBehavior.g) < Math.abs(cur - anchorSheetBehavior.f)) {
                            top = anchorSheetBehavior.g;
                            targetState = 6;
                        } else {
                            top = anchorSheetBehavior.f;
                            targetState = 4;
                        }
                    } else {
                        top = anchorSheetBehavior.e;
                        targetState = 3;
                    }
                } else {
                    top = anchorSheetBehavior.f;
                    targetState = 4;
                }
                // When k.q returns true for the left edge and target top, the state becomes 2 and
                // a SettleRunnable carrying targetState is posted for the next animation frame;
                // otherwise targetState is applied at once.
                if (anchorSheetBehavior.k.q(releasedChild.getLeft(), top)) {
                    anchorSheetBehavior.h(2);
                    SettleRunnable settleRunnable = new SettleRunnable(anchorSheetBehavior, releasedChild, targetState, 1);
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    releasedChild.postOnAnimation(settleRunnable);
                } else {
                    anchorSheetBehavior.h(targetState);
                }
                return;
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // Bottom case: starts from state 6 and only overrides it; whatever is chosen goes
                // to t with true.
                int targetState = 6;
                // An upward fling gives 3 when b is set or the top is at or above E (top <= E),
                // and 6 otherwise.
                if (yVelocity < 0.0F) {
                    if (bottomSheetBehavior.b) {
                        targetState = 3;
                    } else {
                        int cur = releasedChild.getTop();
                        SystemClock.uptimeMillis();
                        if (cur <= bottomSheetBehavior.E) {
                            targetState = 3;
                        }
                    }
                } else if (bottomSheetBehavior.I && bottomSheetBehavior.s(releasedChild, yVelocity)) {
                    if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.d)) {
                        int cur = releasedChild.getTop();
                        if (cur > (bottomSheetBehavior.l() + bottomSheetBehavior.V) / 2) {
                            targetState = 5;
                        } else {
                            if (bottomSheetBehavior.b || Math.abs(releasedChild.getTop() - bottomSheetBehavior.l()) < Math.abs(releasedChild.getTop() - bottomSheetBehavior.E)) {
                                targetState = 3;
                            }
                        }
                    } else {
                        targetState = 5;
                    }
                } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int cur = releasedChild.getTop();
                    if (bottomSheetBehavior.b || Math.abs(cur - bottomSheetBehavior.E) >= Math.abs(cur - bottomSheetBehavior.G)) {
                        targetState = 4;
                    }
                } else {
                    // With no velocity or a mostly horizontal one: under b, the result is 3 if the
                    // top is nearer D than G, else 4. Without b, a top above E gives 3 only when
                    // it is smaller than its distance to G, and a top at or below E gives 4 when
                    // it is at least as near G as E.
                    int cur = releasedChild.getTop();
                    if (bottomSheetBehavior.b) {
                        if (Math.abs(cur - bottomSheetBehavior.D) < Math.abs(cur - bottomSheetBehavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 4;
                        }
                    } else if (cur < bottomSheetBehavior.E) {
                        if (cur < Math.abs(cur - bottomSheetBehavior.G)) {
                            targetState = 3;
                        }
                    } else if (Math.abs(cur - bottomSheetBehavior.E) >= Math.abs(cur - bottomSheetBehavior.G)) {
                        targetState = 4;
                    }
                }
                bottomSheetBehavior.t(releasedChild, targetState, true);
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // Side case: starts from 3. If a.D(xVelocity) is true it stays 3. If a.W returns
                // true, the result is 5 only when a.F or a.E is also true. A release with no
                // velocity or a mostly vertical one gives 5 when left is at least as near a.t() as
                // a.s(), and any other fling gives 5. The result goes to h with true.
                int targetState = 3;
                if (sideSheetBehavior.a.D(xVelocity)) {
                    targetState = 3;
                } else if (sideSheetBehavior.a.W(releasedChild, xVelocity)) {
                    if (sideSheetBehavior.a.F(xVelocity, yVelocity) || sideSheetBehavior.a.E(releasedChild)) {
                        targetState = 5;
                    }
                } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int left = releasedChild.getLeft();
                    if (Math.abs(left - sideSheetBehavior.a.s()) >= Math.abs(left - sideSheetBehavior.a.t())) {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
                sideSheetBehavior.h(releasedChild, targetState, true);
            }
        }
    }

    @Override
    public final boolean tryCapture(int pointerId, View view) {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        switch (kind) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                // Anchor case: refuses while j is 1 or v is set. When j is 3 and the pointer
                // matches t, it also refuses if the view in q can still scroll up
                // (canScrollVertically(-1)). Otherwise only the view held in p is captured.
                if (anchorSheetBehavior.j != 1 && !anchorSheetBehavior.v) {
                    if (anchorSheetBehavior.j == 3 && anchorSheetBehavior.t == pointerId) {
                        View nestedScroll = (View) anchorSheetBehavior.q.get();
                        if (nestedScroll != null && nestedScroll.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    if (anchorSheetBehavior.p != null && anchorSheetBehavior.p.get() == view) {
                        return true;
                    }
                }
                return false;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // Bottom case: follows the same rules with N, d0, b0, X and W, and checks X and W
                // for null first.
                if (bottomSheetBehavior.N != 1 && !bottomSheetBehavior.d0) {
                    if (bottomSheetBehavior.N == 3 && bottomSheetBehavior.b0 == pointerId) {
                        View view3 = bottomSheetBehavior.X != null ? (View) bottomSheetBehavior.X.get() : null;
                        if (view3 != null && view3.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    if (bottomSheetBehavior.W != null && bottomSheetBehavior.W.get() == view) {
                        return true;
                    }
                }

                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // Side case: refuses only while h is 1; otherwise it captures the view held in p.
                if (sideSheetBehavior.h != 1) {
                    if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() == view) {
                        return true;
                    }
                }

                return false;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        // Anchor and bottom sheets return the current left, so they never move sideways; the side
        // sheet passes left with a.v() and a.u() to BoxAppKeys.clamp.
        switch (this.kind) {
            case 0:
                return view.getLeft();
            case 1:
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                return BoxAppKeys.clamp(left, sideSheetBehavior.a.v(), sideSheetBehavior.a.u());
        }
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        // The anchor case passes e and, depending on h, either o or f as the bounds. The bottom
        // case passes l() and the value of getViewVerticalDragRange. The side sheet keeps its
        // current top, so it never moves vertically.
        switch (kind) {

            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                return BoxAppKeys.clamp(top, anchorSheetBehavior.e, anchorSheetBehavior.h ? anchorSheetBehavior.o : anchorSheetBehavior.f);

            case 1:
                return BoxAppKeys.clamp(top, ((BottomSheetBehavior) sheet).l(), this.getViewVerticalDragRange());

            default:
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        // Only kind 2 returns l + o, so l 300 and o 16 give 316; any other kind uses the
        // superclass value.
        switch (this.kind) {
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        int kind = this.kind;
        LayoutBehavior sheet = this.sheet;
        switch (kind) {
            case 0:
                AnchorSheetBehavior anchorSheetBehavior = (AnchorSheetBehavior) sheet;
                if (anchorSheetBehavior.h) {
                    return anchorSheetBehavior.o - anchorSheetBehavior.e;
                } else {
                    return anchorSheetBehavior.f - anchorSheetBehavior.e;
                }


            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                if (bottomSheetBehavior.I) {
                    return bottomSheetBehavior.V;
                } else {
                    return bottomSheetBehavior.G;
                }
            default:
                return super.getViewVerticalDragRange();
        }
    }
}
