/*
 * Forwards the URL, client and option list unchanged to BaseRequest and adds no behavior.
 */
package unnamed;

import java.util.List;

public class SimpleCollectionRequest2 extends BaseRequest {
    public SimpleCollectionRequest2(final String requestUrl, final GraphServiceClient client, final List <? extends FieldDescriptor> optionList) {
        super(requestUrl, client, optionList);
    }
}
