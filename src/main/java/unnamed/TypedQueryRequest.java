/*
 * Passes the URL, client and options to BaseDescriptor together with the query collection response
 * and page classes.
 */
package unnamed;

import java.util.List;

public class TypedQueryRequest extends BaseDescriptor
{
    public TypedQueryRequest(final String requestUrl, final ServiceClient client, final List<? extends FieldDescriptor> requestOptions)
    {
        super(requestUrl, client, requestOptions, QueryCollectionResponse.class, QueryCollectionPage.class);
    }
}
