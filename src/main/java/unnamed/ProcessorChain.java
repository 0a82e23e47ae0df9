/*
 * Request type that hands its URL, client and options to BaseDescriptor together with the
 * ItemCollectionResponse and ItemCollectionPage classes.
 */
package unnamed;

import java.util.List;

public class ProcessorChain extends BaseDescriptor {
    public ProcessorChain(String requestUrl, GraphClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemCollectionResponse.class, ItemCollectionPage.class);
    }
}
