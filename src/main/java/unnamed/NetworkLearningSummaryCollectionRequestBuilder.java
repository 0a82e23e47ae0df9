package unnamed;

import com.microsoft.graph.requests.WindowsInformationProtectionNetworkLearningSummaryCollectionPage;
import com.microsoft.graph.requests.WindowsInformationProtectionNetworkLearningSummaryCollectionResponse;

import java.util.List;

/**
 * The class for the Windows Information Protection Network Learning Summary Collection Request.
 */
public class NetworkLearningSummaryCollectionRequestBuilder extends hn0 {

    /**
     * Instantiates a new NetworkLearningSummaryCollectionRequestBuilder for the Windows Information Protection Network Learning Summary Collection Request
     * @param requestUrl the request URL
     * @param client the client used to send the request
     * @param options the options for the Windows Information Protection Network Learning Summary Collection request
     */
    public NetworkLearningSummaryCollectionRequestBuilder(String requestUrl, RequestClient client, List<? extends ch7> options) {
        // The three class arguments must stay the network learning summary collection response,
        // the collection page and NetworkLearningSummaryCollectionPageRequestBuilder, matching
        // this collection.
        super(requestUrl, client, options, WindowsInformationProtectionNetworkLearningSummaryCollectionResponse.class, WindowsInformationProtectionNetworkLearningSummaryCollectionPage.class, NetworkLearningSummaryCollectionPageRequestBuilder.class);
    }
}
