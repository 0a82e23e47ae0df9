package unnamed;

/**
 * Request with no extra behaviour beyond its base class.
 */
public class MediaRouteSimple extends BaseRequest {

    /**
     * The public constructor
     *
     * @param requestUrl    the request URL
     * @param client        the {@link GraphServiceClient} for the request
     * @param functionOptions the options for this request
     */
    public MediaRouteSimple(final String requestUrl, final GraphServiceClient client, final java.util.List<? extends FieldDescriptor> functionOptions) {
        super(requestUrl, client, functionOptions);
    }
}
