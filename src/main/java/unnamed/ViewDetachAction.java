/*
 * Implements three one-argument lambdas over an AndroidViewWrapper, with variant picking the body.
 * Variant 0 detaches the view from a compose owner and clears its children, variant 1 stores the
 * argument as the view's callback, and variant 2 routes a MotionEvent to touch or generic-motion
 * dispatch. Variants 0 and 1 return Unit, and variant 2 returns the dispatch result as a Boolean.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

public final class ViewDetachAction extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final AndroidViewWrapper view;

    public ViewDetachAction(AndroidViewWrapper view, int i) {
        super(1);
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object contentFn) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AndroidViewWrapper view0 = this.view;
        ComposeOwnerView composeView;
        switch (i) {
            case 0:
                // Only a ComposeOwnerView has an android views handler; any other owner, or null,
                // skips straight to clearing the children.
                Owner ownerArg = (Owner) contentFn;
                if (ownerArg instanceof ComposeOwnerView) {
                    composeView = (ComposeOwnerView) ownerArg;
                } else {
                    composeView = null;
                }
                if (composeView != null) {
                    composeView.getAndroidViewsHandler$ui().removeViewInLayout(view0);
                    HashMap<androidx.compose.ui.node.LayoutNode, ViewMeasureUtils> dispatchable = composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // Removes the mapping in both directions: the holder's entry yields its layout
                    // node, and that node is then removed from the node-to-holder map.
                    Object layoutNode = composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(view0);
                    TypeCasts.asMutableMap(dispatchable).remove(layoutNode);
                    // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                    view0.setImportantForAccessibility(0);
                }
                view0.removeAllViewsInLayout();
                break;
            case 1:
                view0.callback = (UnaryFunction) contentFn;

                break;
            default:
                MotionEvent motionEvent = (MotionEvent) contentFn;
                // Masked actions 0 to 6 (DOWN, UP, MOVE, CANCEL, OUTSIDE, POINTER_DOWN,
                // POINTER_UP) go to dispatchTouchEvent; any other action, such as HOVER_MOVE (7)
                // or SCROLL (8), goes to dispatchGenericMotionEvent.
                switch (motionEvent.getActionMasked()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return Boolean.valueOf(view0.dispatchTouchEvent(motionEvent));
                }
                return Boolean.valueOf(view0.dispatchGenericMotionEvent(motionEvent));

        }
        return unit;
    }
}
