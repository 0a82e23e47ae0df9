/*
 * Passes its own class and CallResult to BaseOperation, and narrows createNode's result to
 * CallResult.
 */
package unnamed;

import java.util.List;

public class TypedCallExpr extends BaseOperation {
    public TypedCallExpr(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list, TypedCallExpr.class, CallResult.class);
    }

    @Override 
    public final hn0 createNode(List list) {
        // The cast fails with ClassCastException if the base createNode returns anything other
        // than a CallResult.
        return (CallResult) super.createNode(list);
    }
}
