/*
 * Collection request builder whose two class arguments are fixed to ActionRequest and
 * ExtensionResultPage; url, client and options pass through unchanged.
 */
package unnamed;

import java.util.List;

public class ExtensionTransform extends BaseItemCollectionRequestBuilder {
   public ExtensionTransform(String url, BaseClient client, List<? extends RequestOption> options) {
      super(url, client, options, ActionRequest.class, ExtensionResultPage.class);
   }
}
