/*
 * Builds a collection request for an approval filter function and can attach the current-user
 * options to it as a function option named "on". The constructor that takes params turns them into
 * a list of function options stored in items. buildRequest then builds the superclass request and
 * adds each stored option to it.
 */
package unnamed;

import com.microsoft.graph.models.ApprovalFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFilterRequestBuilder2 extends CollectionRequestBuilder2 {
    public ApprovalFilterRequestBuilder2(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ApprovalFilterRequestBuilder2.class, ApprovalFilterRequestBuilder.class);
    }

    public ApprovalFilterRequestBuilder2(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions, final ApprovalFilterParams params) {
        super(requestUrl, client, requestOptions, ApprovalFilterRequestBuilder2.class, ApprovalFilterRequestBuilder.class);

        // With null params, items is left as the superclass set it.
        if (params != null) {
            ArrayList<FunctionOption> options = new ArrayList<>();
            ApprovalFilterByCurrentUserOptions currentUserOptions = params.currentUserOptions;
            if (currentUserOptions != null) {
                options.add(new FunctionOption("on", currentUserOptions));
            }
            // Assigned even when currentUserOptions is null, in which case the list is empty and
            // buildRequest adds nothing.
            this.items = options;
        }
    }

    @Override
    public final BaseCollectionRequest buildRequest(final List requestOptions) {
        // The superclass result is cast, so a result of any other type fails here with
        // ClassCastException.
        BaseCollectionRequest request = (ApprovalFilterRequestBuilder) super.buildRequest(requestOptions);
        ArrayList options = this.items;
        // A null items list returns the request with no options added.
        if (options != null) {
            for (FunctionOption option : (ArrayList<FunctionOption>) options) {
                request.addCategory(option);
            }
        }
        return request;
    }
}
