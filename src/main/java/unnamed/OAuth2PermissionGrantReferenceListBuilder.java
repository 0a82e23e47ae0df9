package unnamed;

import com.microsoft.graph.requests.OAuth2PermissionGrantCollectionResponse;
import com.microsoft.graph.requests.OAuth2PermissionGrantCollectionWithReferencesPage;

import java.util.List;

/**
 * The class for the OAuth2 Permission Grant Collection Request Builder.
 */
public class OAuth2PermissionGrantReferenceListBuilder extends ReferenceCollectionBuilderBase {

    /**
     * The request builder for the OAuth 2 Permission Grant Collection
     *
     * @param requestUrl The request URL
     * @param client The service client
     * @param requestOptions The options
     */
    public OAuth2PermissionGrantReferenceListBuilder(
          final String requestUrl,
          final ServiceClient client,
          final List<? extends RequestOptionEntry> requestOptions) {
        // Passes the permission-grant response and with-references page types, plus
        // ValueTrackingNode, to the base. This subclass adds no state or behaviour.
        super(requestUrl, client, requestOptions, OAuth2PermissionGrantCollectionResponse.class, OAuth2PermissionGrantCollectionWithReferencesPage.class, ValueTrackingNode.class);
    }
}
