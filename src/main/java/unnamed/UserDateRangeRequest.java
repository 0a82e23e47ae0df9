/*
 * A collection request for archived print jobs, filtered by an optional user id and date range.
 * The four-argument constructor turns each non-null option into a query option and stores the list
 * in items. createCall then adds every stored option to the builder that the base class creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UserDateRangeRequest extends AbstractCollectingSpec {
    public UserDateRangeRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, UserDateRangeRequest.class, ArchivedPrintJobsCollectionRequestBuilder.class);
    }

    public UserDateRangeRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions, UserDateRangeOptions options) {
        super(requestUrl, client, requestOptions, UserDateRangeRequest.class, ArchivedPrintJobsCollectionRequestBuilder.class);
        if (options != null) {
            ArrayList<Option> optionsList = new ArrayList<>();
            if (options.userId != null) {
                // The user id goes through MathUtils.addQueryOption, while the two date bounds are
                // added directly as Option objects.
                MathUtils.addQueryOption(optionsList, "userId", options.userId);
            }
            if (options.startDateTime != null) {
                optionsList.add(new Option("startDateTime", options.startDateTime));
            }
            if (options.endDateTime != null) {
                optionsList.add(new Option("endDateTime", options.endDateTime));
            }
            // items is replaced only when options is non-null; with null options it keeps whatever
            // the base constructor left.
            this.items = optionsList;
        }
    }

    @Override
    public final CollectionRequestBuilder2 createCall(List requestBuilders) {
        // The cast expects the base to build an ArchivedPrintJobsCollectionRequestBuilder, the
        // builder class passed to super.
        CollectionRequestBuilder2 requestBuilder = (ArchivedPrintJobsCollectionRequestBuilder) super.createCall(requestBuilders);
        ArrayList items = this.items;
        // items can be null when no options were given, in which case the builder is returned
        // unchanged.
        if (items != null) {
            for (Option item : (ArrayList<Option>) items) {
                requestBuilder.addOption(item);
            }
        }
        return requestBuilder;
    }
}
