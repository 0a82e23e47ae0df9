/*
 * Builds a scoped collection request: the superclass receives AnnotatedQuery and
 * ScopedCollectionRequest as its types, the second constructor turns a non-null scope into a
 * "scope" query option stored in items, and build adds each stored item to the request builder it
 * gets from the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AnnotatedQuery extends AbstractCollectingSpec {
   public AnnotatedQuery(String url, ApiClient client, List<? extends FieldDescriptor> options) {
      super(url, client, options, AnnotatedQuery.class, ScopedCollectionRequest.class);
   }

   public AnnotatedQuery(String url, ApiClient client, List<? extends FieldDescriptor> options, ScopeOptions scopeOptions) {
      super(url, client, options, AnnotatedQuery.class, ScopedCollectionRequest.class);
      if (scopeOptions != null) {
         ArrayList queryOptions = new ArrayList<>();
         String scope = scopeOptions.scope;
         if (scope != null) {
            ToastHelper.addQueryOption(queryOptions, "scope", scope);
         }

         // items is replaced whenever scopeOptions is non-null, so a null scope leaves an empty
         // list.
         this.items = queryOptions;
      }
   }

   @Override
   public final CollectionRequestBuilder2 build(List options) {
      CollectionRequestBuilder2 builder = (ScopedCollectionRequest)super.build(options);
      ArrayList items = this.items;
      if (items != null) {
         for (CategoryItem item : (ArrayList<CategoryItem>) items) {
            builder.addOption(item);
         }
      }

      return builder;
   }
}
