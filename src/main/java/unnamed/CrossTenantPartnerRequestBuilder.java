/*
 * Graph collection request builder for cross-tenant access policy partners. It passes the URL,
 * client and options on unchanged, together with the partner collection response, page and
 * list-request classes that the base builder is given to work with.
 */
package unnamed;

import com.microsoft.graph.requests.CrossTenantAccessPolicyConfigurationPartnerCollectionPage;
import com.microsoft.graph.requests.CrossTenantAccessPolicyConfigurationPartnerCollectionResponse;

import java.util.List;

/**
 * The class for the Cross Tenant Partner Request Builder.
 */
public class CrossTenantPartnerRequestBuilder extends CollectionRequestBuilder2 {
    public CrossTenantPartnerRequestBuilder(final String requestUrl, final GraphApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, CrossTenantAccessPolicyConfigurationPartnerCollectionResponse.class, CrossTenantAccessPolicyConfigurationPartnerCollectionPage.class, CrossTenantPartnerListRequest.class);
    }
}
