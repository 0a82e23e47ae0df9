/*
 * Graph request descriptor that can carry a filter-by-current-user option and adds it to the
 * request it builds. The second constructor stores the filter's on value as a CategoryItem named
 * "on", and buildRequest appends every stored item to the FilteredQueryRequest made by the
 * superclass.
 */
package unnamed;

import com.microsoft.graph.models.AssignmentScheduleInstanceFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"all"})
public class FilteredQuery extends AbstractCollectingSpec {
   public FilteredQuery(String methodName, GraphClient graphServiceClient, List<? extends FieldDescriptor> args) {
      super(methodName, graphServiceClient, args, FilteredQuery.class, FilteredQueryRequest.class);
   }

   public FilteredQuery(String methodName, GraphClient graphServiceClient, List<? extends FieldDescriptor> args, FilterByCurrentUserParameters filter) {
      super(methodName, graphServiceClient, args, FilteredQuery.class, FilteredQueryRequest.class);
      // A null filter adds nothing; with a filter, items is replaced by a new list first, which
      // stays empty when on is null.
      if (filter != null) {
         this.items = new ArrayList();
         AssignmentScheduleInstanceFilterByCurrentUserOptions on = filter.on;
         if (on != null) {
            this.items.add(new CategoryItem("on", on));
         }

      }
   }

   @Override
   public final CollectionRequestBuilder2 buildRequest(List options) {
      FilteredQueryRequest request = (FilteredQueryRequest) super.buildRequest(options);
      if (this.items != null) {
         Iterator iterator = this.items.iterator();

         while (iterator.hasNext()) {
            CategoryItem option = (CategoryItem) iterator.next();
            request.addOption(option);
         }
      }

      return request;
   }
}
