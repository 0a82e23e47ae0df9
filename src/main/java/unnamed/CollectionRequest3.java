/*
 * Builds a collection request whose options can come from FilterByCurrentUserParams and attaches
 * them when the request is built. The constructors fix the collection and request classes passed
 * to AbstractCollectingSpec, and buildRequest later replays the stored items onto the built
 * request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectionRequest3 extends AbstractCollectingSpec {
    public CollectionRequest3(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        super(requestUrl, client, requestOptions, CollectionRequest3.class, FilterByCurrentUserRequest.class);
    }

    public CollectionRequest3(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions, FilterByCurrentUserParams searchByOpts) {
        super(requestUrl, client, requestOptions, CollectionRequest3.class, FilterByCurrentUserRequest.class);
        // Null params build no option list here; a non-null value for on becomes one option named
        // on.
        if (searchByOpts != null) {
            items = new ArrayList<>();

            if (searchByOpts.on != null) {
                items.add(new CategoryItem("on", searchByOpts.on));
            }
        }
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
        final CollectionRequestBuilder2 request = (FilterByCurrentUserRequest) super.buildRequest(requestOptions);
        if (items != null) {
            for (final CategoryItem item : (ArrayList<CategoryItem>) items) {

                request.addOption(item);

            }
        }
        return request;
    }
}
