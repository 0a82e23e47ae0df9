/*
 * Passes the URL, client and options to SchemaBase, with ParamsRequest and UserListRequestBuilder
 * as its two class arguments.
 */
package unnamed;

import java.util.List;

public class CollectionRequest5 extends SchemaBase {
   public CollectionRequest5(@javax.annotation.Nonnull String requestUrl, @javax.annotation.Nonnull GraphClient client, @javax.annotation.Nullable List<? extends RequestOption> requestOptions) {
      super(requestUrl, client, requestOptions, ParamsRequest.class, UserListRequestBuilder.class);
   }
}
