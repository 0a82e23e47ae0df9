/*
 * Request descriptor that only forwards its string, URL and option list to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class ListBackedRequest extends BaseDescriptor {
    public ListBackedRequest(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list);
    }
}
