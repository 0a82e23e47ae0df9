/*
 * Passes the request URL, client and options unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class TypedListRequest2 extends RequestBase
{
    public TypedListRequest2(final String requestUrl, final ServiceClient client, final List<? extends FieldDescriptor> requestOptions)
    {
        super(requestUrl, client, requestOptions);
    }
}
