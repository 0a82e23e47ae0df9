package unnamed;

import com.microsoft.graph.requests.DeviceCompliancePolicySettingStateSummaryCollectionPage;
import com.microsoft.graph.requests.DeviceCompliancePolicySettingStateSummaryCollectionResponse;

import java.util.List;

/**
 * The class for the Device Compliance Policy Setting State Summary Collection Request.
 */
public class PolicySettingStateSummaryCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the Device Compliance Policy Setting State Summary Collection Request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public PolicySettingStateSummaryCollectionRequest(@javax.annotation.Nonnull final String requestUrl,
                                                      @javax.annotation.Nonnull final GraphClient client,
                                                      @javax.annotation.Nullable final List<? extends RequestOption> requestOptions) {
        // The response, page and builder classes tell the base request which types belong to this
        // collection. All three must refer to the same collection type.
        super(requestUrl, client, requestOptions, DeviceCompliancePolicySettingStateSummaryCollectionResponse.class, DeviceCompliancePolicySettingStateSummaryCollectionPage.class, PolicySettingStateSummaryCollectionRequestBuilder.class);
    }

}
