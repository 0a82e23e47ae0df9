/*
 * Passes its request string, URL and options unchanged to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class ChildRequestBuilder extends BaseDescriptor {
    public ChildRequestBuilder(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list);
    }
}
