/*
 * Collection request for attribute sets; the constructor only forwards the URL, client and options
 * to cn0, together with the AttributeSetCollectionResponse and AttributeSetCollectionPage classes
 * and m90.class.
 */
package unnamed;

import com.microsoft.graph.requests.AttributeSetCollectionPage;
import com.microsoft.graph.requests.AttributeSetCollectionResponse;

import java.util.List;

public class AttributeSetCollectionRequest extends cn0 {

    public AttributeSetCollectionRequest(final String requestUrl,
                                         final zz4 client,
                                         final List<? extends qg7> requestOptions) {
        super(
                requestUrl,
                client,
                requestOptions,
                AttributeSetCollectionResponse.class,
                AttributeSetCollectionPage.class,
                m90.class
        );
    }
}
