/*
 * Adds nothing to BaseDescriptor and passes the name, URL and request options straight to its
 * constructor.
 */
package unnamed;

import java.util.List;

public class NamedListModel extends BaseDescriptor {
    public NamedListModel(String aName, RequestUrl aUrl, List<? extends RequestOption> aRequestOptions) {
        super(aName, aUrl, aRequestOptions);
    }
}
