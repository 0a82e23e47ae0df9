/*
 * Builds a paged request for notification message templates. The constructor forwards URL, client
 * and options to CollectionRequestBase with the response class, the page class and, as the third
 * class, BaseNotificationMessageTemplateCollectionPage, so all behaviour comes from the base.
 */
package unnamed;

import com.microsoft.graph.requests.NotificationMessageTemplateCollectionPage;
import com.microsoft.graph.requests.NotificationMessageTemplateCollectionResponse;

import java.util.List;

public class NotificationMessageTemplateCollectionRequest extends CollectionRequestBase {
   public NotificationMessageTemplateCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(
         requestUrl,
         client,
         options,
         NotificationMessageTemplateCollectionResponse.class,
         NotificationMessageTemplateCollectionPage.class,
         BaseNotificationMessageTemplateCollectionPage.class
      );
   }
}
