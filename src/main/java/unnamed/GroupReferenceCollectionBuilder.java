/*
 * Configures a reference collection builder for groups. It hands its base the string, client and
 * option list together with the group response, referenced page and GroupReferenceRequest classes.
 */
package unnamed;

import com.microsoft.graph.requests.GroupCollectionResponse;
import com.microsoft.graph.requests.GroupCollectionWithReferencesPage;

import java.util.List;

public class GroupReferenceCollectionBuilder
extends ReferenceCollectionBuilderBase {
    public GroupReferenceCollectionBuilder(String string, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(string, graphClient, list, GroupCollectionResponse.class, GroupCollectionWithReferencesPage.class, GroupReferenceRequest.class);
    }
}
