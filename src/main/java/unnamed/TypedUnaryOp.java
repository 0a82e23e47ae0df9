/*
 * Hands the name, URL and options to BaseDescriptor unchanged and adds no behaviour of its own.
 */
package unnamed;

import java.util.List;

public class TypedUnaryOp extends BaseDescriptor {
    public TypedUnaryOp(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list);
    }
}
