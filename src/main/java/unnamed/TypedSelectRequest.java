/*
 * Passes the URL, client and options to BaseDescriptor together with the select collection
 * response and page classes.
 */
package unnamed;

import java.util.List;

public class TypedSelectRequest extends BaseDescriptor
{
    public TypedSelectRequest(final String requestUrl, final ServiceClient client, final List<? extends FieldDescriptor> requestOptions)
    {
        super(requestUrl, client, requestOptions, SelectCollectionResponse.class, SelectCollectionPage.class);
    }
}
