package unnamed;

import com.microsoft.graph.core.ClientException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The class for the Item Request Builder.
 */
public class ItemRequestBuilder2 extends GraphRequestBuilder {

    /**
     * The request builder for the ItemRequestBuilder
     * @param requestUrl the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public ItemRequestBuilder2(final String requestUrl, final GraphApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

    /**
     * Creates the request
     *
     * @param requestOptions the options for this request
     * @return the GraphDriveItemRequest instance
     */
    public GraphDriveItemRequest buildRequest(final RequestOption... requestOptions) {
        // Options passed here are merged with the builder's own before the request is made.
        List options = getOptions(requestOptions);
        return new GraphDriveItemRequest((String) requestUrl,
                (GraphApiClient) client,
                options);

    }

    public ChainedRequest content() {
        // Appends the content segment so the chained request addresses the item's raw content.
        return new ChainedRequest(appendSegment("content"), (GraphApiClient) client, null);
    }

    // The path is URL-encoded with spaces written as %20
    public ItemRequestBuilder2 itemById(final String driveId) {
        String encoded;
        try {
            // URLEncoder writes spaces as "+", which a URL path would not read as a space, so they
            // become %20; "my file.pdf" gives "my%20file.pdf".
            encoded = URLEncoder.encode(driveId, StandardCharsets.UTF_8.toString()).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new ClientException("unsupported encoding", e);
        }
        // The path is wrapped as ":/path:" after the current URL; request options are not carried
        // over.
        return new ItemRequestBuilder2((String) requestUrl + ":/" + encoded + ":", (GraphApiClient) client, null);
    }
}
