/*
 * Request for Teams app definition collections; the constructor only forwards the URL, client and
 * options to CollectionRequestBuilder2 with this collection's response, page and builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.TeamsAppDefinitionCollectionPage;
import com.microsoft.graph.requests.TeamsAppDefinitionCollectionResponse;

import java.util.List;

public class TeamsAppDefinitionCollectionRequest extends CollectionRequestBuilder2 {
    public TeamsAppDefinitionCollectionRequest(String url, GraphRequestClient client, List<? extends FieldDescriptor> options) {
        super(url, client, options, TeamsAppDefinitionCollectionResponse.class, TeamsAppDefinitionCollectionPage.class, TeamsAppDefinitionCollectionBuilder.class);
    }
}
