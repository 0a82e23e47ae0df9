/*
 * Builds requests for a reference-capable collection of mobile app categories. It hands the
 * string, client and options to the base builder together with the response, page and ReportQuery
 * classes.
 */
package unnamed;

import com.microsoft.graph.requests.MobileAppCategoryCollectionResponse;
import com.microsoft.graph.requests.MobileAppCategoryCollectionWithReferencesPage;

import java.util.List;

public class MobileAppCategoryCollectionRequestBuilder2 extends ReferencesCollectionRequestBuilder
{
    public MobileAppCategoryCollectionRequestBuilder2(final String s, final GraphClient graphClient, final List<? extends Option> list) {
        super(s, graphClient, list, MobileAppCategoryCollectionResponse.class, MobileAppCategoryCollectionWithReferencesPage.class, ReportQuery.class);
    }
}
