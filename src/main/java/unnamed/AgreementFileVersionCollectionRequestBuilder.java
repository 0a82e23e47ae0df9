/*
 * Binds a collection request builder to the agreement file version response and page types plus
 * WipPolicyRequestBuilder, passing the URL, client and options straight through.
 */
package unnamed;

import com.microsoft.graph.requests.AgreementFileVersionCollectionPage;
import com.microsoft.graph.requests.AgreementFileVersionCollectionResponse;

import java.util.List;

public class AgreementFileVersionCollectionRequestBuilder extends CollectionRequestBuilder2 {
   public AgreementFileVersionCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
      super(requestUrl, client, options, AgreementFileVersionCollectionResponse.class, AgreementFileVersionCollectionPage.class, WipPolicyRequestBuilder.class);
   }
}
