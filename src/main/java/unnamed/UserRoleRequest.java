/*
 * Builds a request whose userId and role, when given, are stored as name-value options and then
 * attached to the request builder as function options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserRoleRequest extends AbstractCollectingSpec {
   public UserRoleRequest(String url, GraphServiceClient client, List<? extends RequestOption> options) {
      super(url, client, options, UserRoleRequest.class, UserRoleRequestBuilder.class);
   }

   public UserRoleRequest(String url, GraphServiceClient client, List<? extends RequestOption> options, UserRoleOptions roleOptions) {
      super(url, client, options, UserRoleRequest.class, UserRoleRequestBuilder.class);
      // A null roleOptions leaves items untouched, and each null field is skipped, so only values
      // that are present become options.
      if(roleOptions != null) {
         ArrayList functionOptions = new ArrayList();
         String userId = roleOptions.userId;
         if(userId != null) {
            OptionListHelper.addOption(functionOptions, "userId", userId);
         }

         String role = roleOptions.role;
         if(role != null) {
            OptionListHelper.addOption(functionOptions, "role", role);
         }

         this.items = functionOptions;
      }

   }

   @Override
   public final CollectionRequestBuilder2 buildRequest(List options) {
      UserRoleRequestBuilder request = (UserRoleRequestBuilder)super.buildRequest(options);
      ArrayList items = this.items;
      // When items is null, no function options are added and the builder from the superclass is
      // returned as it is.
      if(items != null) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            request.addFunctionOption((CategoryItem)iterator.next());
         }
      }

      return request;
   }
}
