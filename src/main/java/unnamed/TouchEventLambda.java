/*
 * A one-argument function object bound to a PointerInputNode. invoke casts its argument to a
 * MotionEvent, hands it to the node's onTouchEvent action and returns Unit. index selects a switch
 * case, but both cases run the same code, and an unset onTouchEvent makes either case throw
 * through throwUninitialized.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchEventLambda extends LambdaBase implements ActionFunction {
    public final int index;
    public final PointerInputNode owner;

    public TouchEventLambda(PointerInputNode pointerInputNode, int i) {
        super(1);
        this.index = i;
        this.owner = pointerInputNode;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        PointerInputNode pointerInputNode = this.owner;
        switch (i) {
            case 0:
                MotionEvent it = (MotionEvent) obj;
                ViewDetachAction viewDetachAction = pointerInputNode.onTouchEvent;
                if (viewDetachAction != null) {
                    viewDetachAction.invoke(it);
                    return unit;
                }
                ObjectUtils.throwUninitialized("onTouchEvent");
                // This throw only ends the branch in case throwUninitialized returns.
                throw null;
            default:
                MotionEvent it2 = (MotionEvent) obj;
                ViewDetachAction viewDetachAction2 = pointerInputNode.onTouchEvent;
                if (viewDetachAction2 != null) {
                    viewDetachAction2.invoke(it2);
                    return unit;
                }
                ObjectUtils.throwUninitialized("onTouchEvent");
                throw null;
        }
    }
}
