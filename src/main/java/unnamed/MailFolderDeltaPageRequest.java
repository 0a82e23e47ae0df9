/*
 * A delta page request for mail folders. It hands the URL, client and options to
 * DeltaPageRequestBase, bound to the mail folder delta response, page and builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.MailFolderDeltaCollectionPage;
import com.microsoft.graph.requests.MailFolderDeltaCollectionResponse;

import java.util.List;

public class MailFolderDeltaPageRequest extends DeltaPageRequestBase {

   public MailFolderDeltaPageRequest(String requestUrl, GraphRequestClient client, List<? extends RequestParameter> options) {
      super(requestUrl, client, options, MailFolderDeltaCollectionResponse.class, MailFolderDeltaCollectionPage.class, MailFolderDeltaPageRequestBuilder.class);
   }
}
