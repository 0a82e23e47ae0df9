/*
 * Passes the URL, client and options to BaseDescriptor, with DescriptorRequest and
 * DescriptorResponse as its fixed class pair.
 */
package unnamed;

import java.util.List;

public class ListRequestWithPage extends BaseDescriptor {

    public ListRequestWithPage(final String requestUrl, final GraphServiceClient client, final List <? extends FieldDescriptor> optionList) {
        super(requestUrl, client, optionList, DescriptorRequest.class, DescriptorResponse.class);
    }
}
