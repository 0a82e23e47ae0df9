/*
 * Builds request objects for the access-package collection by handing its generic base the URL,
 * client and options, plus the response, page and request classes.
 */
package unnamed;

import com.microsoft.graph.requests.AccessPackageCollectionPage;
import com.microsoft.graph.requests.AccessPackageCollectionResponse;

import java.util.List;

/**
 * The request builder for the AccessPackage collection
 **/
public class AccessPackageCollectionRequestBuilder extends CollectionRequestBuilder2 {

    public AccessPackageCollectionRequestBuilder(final String requestUrl, final zz4 client, final List<? extends FieldDescriptor> optionsList) {
        super(requestUrl, client, optionsList, AccessPackageCollectionResponse.class, AccessPackageCollectionPage.class, AccessPackageCollectionRequest.class);
    }
}
