/*
 * Passes the string, client and options to BaseDescriptor, fixing TypedArgumentList and
 * TypedArgumentListPage as the two classes it works with.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequestBuilder5 extends BaseDescriptor {
    public ItemCollectionRequestBuilder5(String str, GraphServiceClient graphServiceClient, List<? extends RequestOption> list) {
        super(str, graphServiceClient, list, TypedArgumentList.class, TypedArgumentListPage.class);
    }
}
