/*
 * Builds collection requests for organizational branding localizations: the constructor passes the
 * URL, client and options up, along with the response, page and item classes the base builder
 * needs.
 */
package unnamed;

import com.microsoft.graph.requests.OrganizationalBrandingLocalizationCollectionPage;
import com.microsoft.graph.requests.OrganizationalBrandingLocalizationCollectionResponse;

import java.util.List;

public class BrandingLocalizationRequest extends BaseCollectionRequestBuilder {
    public BrandingLocalizationRequest(String requestUrl, BaseClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, OrganizationalBrandingLocalizationCollectionResponse.class, OrganizationalBrandingLocalizationCollectionPage.class, BrandingLocalization.class);
    }
}
