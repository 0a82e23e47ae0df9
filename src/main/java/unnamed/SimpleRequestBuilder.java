/*
 * Subclass of BaseDescriptor that only forwards its string, URL and option list.
 */
package unnamed;

import java.util.List;

public class SimpleRequestBuilder extends BaseDescriptor {
    public SimpleRequestBuilder(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list);
    }
}
