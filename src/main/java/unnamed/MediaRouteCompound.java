package unnamed;

/**
 * Request builder that passes the item and collection request classes to the base descriptor.
 */
public class MediaRouteCompound extends BaseDescriptor {

    /**
     * The public constructor
     *
     * @param requestUrl    the request URL
     * @param client        the {@link GraphServiceClient} for the request
     * @param functionOptions the options for this request
     */
    public MediaRouteCompound(final String requestUrl, final GraphServiceClient client, final java.util.List<? extends FieldDescriptor> functionOptions) {
        super(requestUrl, client, functionOptions, ItemRequestBuilder2.class, ChildrenRequest.class);
    }
}
