/*
 * Builds a collection request for mobile app categories by passing the URL, client and options to
 * cn0. It also passes the Graph response and page classes and ct6.class.
 */
package unnamed;

import com.microsoft.graph.requests.MobileAppCategoryCollectionPage;
import com.microsoft.graph.requests.MobileAppCategoryCollectionResponse;

import java.util.List;

public class bt6 extends cn0 {

    public bt6(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, MobileAppCategoryCollectionResponse.class, MobileAppCategoryCollectionPage.class, ct6.class);
    }

}
