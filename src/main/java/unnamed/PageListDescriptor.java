package unnamed;

import java.util.List;

/**
 * Builds requests for a page collection, pairing the typed list with its request class.
 */
public class PageListDescriptor extends BaseDescriptor {

   /**
    * The PageListDescriptor constructor
    * @param requestUrl The request URL
    * @param client The service client
    * @param requestVarOptions Any query options for the request
    */
    public PageListDescriptor(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestVarOptions) {
        super(requestUrl, client, requestVarOptions, TypedPageList.class, PageListCollectionRequest.class);
    }
}
