/*
 * Passes the name, URL and options to BaseOperation along with BinaryLeftOperand and
 * BinaryRightOperand as its two classes.
 */
package unnamed;

import java.util.List;

public class TypedBinaryOp extends BaseOperation {
    public TypedBinaryOp(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list, BinaryLeftOperand.class, BinaryRightOperand.class);
    }
}
