/*
 * Builds a collection request that carries optional category items. The constructor turns a
 * CategoryOptions body with a category into one "category" item, and build adds the stored items
 * to the request made by the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CategorizedTypedRequest extends AbstractCollectingSpec {

    public CategorizedTypedRequest(String ucDomain, RequestClient oDataClient, List<? extends RequestOption> requestOptions) {
        super(ucDomain, oDataClient, requestOptions, CategorizedTypedRequest.class, CategoryCollectionRequest.class);
    }

    public CategorizedTypedRequest(String ucDomain, RequestClient oDataClient, List<? extends RequestOption> requestOptions, CategoryOptions body) {
        super(ucDomain, oDataClient, requestOptions, CategorizedTypedRequest.class, CategoryCollectionRequest.class);
        // A null body leaves items as the superclass set them; a body with a null category gives
        // an empty list.
        if (body != null) {
            ArrayList array = new ArrayList();
            String category = body.category;
            if (category != null) {
                array.add(new CategoryItem("category", category));
            }
            items = array;
        }
    }

    @Override
    public final CollectionRequestBuilder2 build(List options) {
        CollectionRequestBuilder2 result = super.build(options);
        // super.build must return a CategoryCollectionRequest or this cast throws
        // ClassCastException.
        CollectionRequestBuilder2 request = (CategoryCollectionRequest) result;

        if (items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>) items) {
                request.addItem(item);
            }
        }
        return result;
    }
}
