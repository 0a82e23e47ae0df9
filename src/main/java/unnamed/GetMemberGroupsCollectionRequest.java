/*
 * Builds a Graph collection request from a URL, a client and options. It fixes the base builder to
 * the DirectoryObjectGetMemberGroups response and page classes and to MemberGroupsRequest.
 */
package unnamed;

import com.microsoft.graph.requests.DirectoryObjectGetMemberGroupsCollectionPage;
import com.microsoft.graph.requests.DirectoryObjectGetMemberGroupsCollectionResponse;

import java.util.List;

public class GetMemberGroupsCollectionRequest extends CollectionRequestBuilder2 {

    public GetMemberGroupsCollectionRequest(final String requestUrl, final GraphServiceClient client, final List <? extends FieldDescriptor> optionList) {
        super(requestUrl, client, optionList, DirectoryObjectGetMemberGroupsCollectionResponse.class, DirectoryObjectGetMemberGroupsCollectionPage.class, MemberGroupsRequest.class);
    }
}
