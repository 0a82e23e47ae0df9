/*
 * Request descriptor that passes its URL, client and options to BaseDescriptor with tp1 and rp1 as
 * the two class arguments, adding nothing else.
 */
package unnamed;

import java.util.List;

public class TypedEndpointRequest extends BaseDescriptor {

    public TypedEndpointRequest(final String requestUrl, final zz4 client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, tp1.class, rp1.class);
    }
}
