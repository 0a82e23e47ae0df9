/*
 * Collection request builder for swap-shifts change requests, which passes its string, client and
 * options to the base builder with the response, page and list-request classes to use.
 */
package unnamed;

import com.microsoft.graph.requests.SwapShiftsChangeRequestCollectionPage;
import com.microsoft.graph.requests.SwapShiftsChangeRequestCollectionResponse;

import java.util.List;

public class SwapShiftsChangeRequestBuilder extends BaseCollectionRequestBuilder {
    public SwapShiftsChangeRequestBuilder(String str, BaseClient baseClient, List<? extends RequestOption> list) {
        super(str, baseClient, list, SwapShiftsChangeRequestCollectionResponse.class, SwapShiftsChangeRequestCollectionPage.class, SwapShiftsChangeRequestListRequest.class);
    }
}
