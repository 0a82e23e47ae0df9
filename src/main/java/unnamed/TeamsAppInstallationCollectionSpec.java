/*
 * Binds the collection request builder to the Microsoft Graph user-scope Teams app installation
 * response and page classes, with ColumnCollectionRequest as the request class.
 */
package unnamed;

import com.microsoft.graph.requests.UserScopeTeamsAppInstallationCollectionPage;
import com.microsoft.graph.requests.UserScopeTeamsAppInstallationCollectionResponse;

import java.util.List;

public class TeamsAppInstallationCollectionSpec extends CollectionRequestBuilder2 {
    public TeamsAppInstallationCollectionSpec(String params, BaseClient result, List<? extends FieldDescriptor> error) {
        super(params, result, error, UserScopeTeamsAppInstallationCollectionResponse.class,
                UserScopeTeamsAppInstallationCollectionPage.class, ColumnCollectionRequest.class);
    }
}
