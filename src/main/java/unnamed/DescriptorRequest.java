package unnamed;

import java.util.List;

/**
 * Adds nothing to BaseRequest. The url, client and options all go to the base constructor.
 */
public class DescriptorRequest extends BaseRequest {
    /**
     * Instantiates a new Descriptor request.
     *
     * @param requestUrl the request url
     * @param client     the client
     * @param options    the options
     */
    public DescriptorRequest(final String requestUrl,
                             final RequestClient client,
                             final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
