/*
 * Collection request for managed device mobile app configurations. It passes the URL, client and
 * options to the base class together with the response type to parse, the page type to produce and
 * the matching request builder class.
 */
package unnamed;

import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationCollectionPage;
import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationCollectionResponse;

import java.util.List;

public class ManagedDeviceMobileAppConfigurationCollectionRequest extends BaseEntityCollectionRequest {

    public ManagedDeviceMobileAppConfigurationCollectionRequest(final String requestUrl, final IBaseClient client, final List<? extends Option> requestOptions) {
        super(
            requestUrl,
            client,
            requestOptions,
            ManagedDeviceMobileAppConfigurationCollectionResponse.class,
            ManagedDeviceMobileAppConfigurationCollectionPage.class,
            ManagedDeviceMobileAppConfigurationCollectionRequestBuilder.class);
    }
}
