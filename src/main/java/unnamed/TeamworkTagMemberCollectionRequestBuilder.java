/*
 * Builder for the tag-member collection request. It passes URL, client and options to
 * CollectionRequestBuilder2 together with the TeamworkTagMemberCollectionResponse,
 * TeamworkTagMemberCollectionPage and ResourceCollectionRequestBuilder classes it is built around.
 */
package unnamed;

import com.microsoft.graph.requests.TeamworkTagMemberCollectionPage;
import com.microsoft.graph.requests.TeamworkTagMemberCollectionResponse;

import java.util.List;

public class TeamworkTagMemberCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public TeamworkTagMemberCollectionRequestBuilder(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, TeamworkTagMemberCollectionResponse.class, TeamworkTagMemberCollectionPage.class, ResourceCollectionRequestBuilder.class);
    }
}
