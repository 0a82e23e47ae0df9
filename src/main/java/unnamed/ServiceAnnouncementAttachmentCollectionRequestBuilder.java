/*
 * Collection request builder for service announcement attachments. It passes the URL, client and
 * options to CollectionRequestBuilder2 with the matching response, page and per-item builder
 * classes, and defines nothing else.
 */
package unnamed;

import com.microsoft.graph.requests.ServiceAnnouncementAttachmentCollectionPage;
import com.microsoft.graph.requests.ServiceAnnouncementAttachmentCollectionResponse;

import java.util.List;

public class ServiceAnnouncementAttachmentCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public ServiceAnnouncementAttachmentCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ServiceAnnouncementAttachmentCollectionResponse.class, ServiceAnnouncementAttachmentCollectionPage.class, ServiceAnnouncementAttachmentRequestBuilder.class);
    }
}
