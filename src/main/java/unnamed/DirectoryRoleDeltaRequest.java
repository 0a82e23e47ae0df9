/*
 * Builds a Microsoft Graph delta request for directory roles by handing the base class the
 * response, page and builder types it uses to read and page results.
 */
package unnamed;

import com.microsoft.graph.requests.DirectoryRoleDeltaCollectionPage;
import com.microsoft.graph.requests.DirectoryRoleDeltaCollectionResponse;

import java.util.List;

public class DirectoryRoleDeltaRequest
extends DeltaRequestBase {
    public DirectoryRoleDeltaRequest(String url, RequestClient requestClient, List<? extends RequestOption> options) {
        super(url, requestClient, options, DirectoryRoleDeltaCollectionResponse.class, DirectoryRoleDeltaCollectionPage.class, DirectoryRoleDeltaRequestBuilder.class);
    }
}
