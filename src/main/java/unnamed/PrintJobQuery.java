/*
 * Builds print-job collection requests. The filter constructor turns each non-null printerId,
 * startDateTime and endDateTime into a CategoryItem kept in items. buildRequest adds those options
 * to every rp8 request the superclass creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PrintJobQuery extends AbstractCollectingSpec {

    public PrintJobQuery(final String requestUrl, final zz4 client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PrintJobQuery.class, rp8.class);
    }

    public PrintJobQuery(final String requestUrl, final zz4 client, final List<? extends FieldDescriptor> requestOptions, final PrintJobFilter value) {
        super(requestUrl, client, requestOptions, PrintJobQuery.class, rp8.class);
        // A null filter leaves items unset, so buildRequest adds nothing; a filter whose fields
        // are all null still sets an empty list.
        if (value != null) {
            final java.util.ArrayList<CategoryItem> item = new java.util.ArrayList<CategoryItem>();
            if (value.printerId != null) {
                // printerId goes through ToastHelper.addStringOption, while the two dates are
                // added directly as CategoryItems.
                ToastHelper.addStringOption(item, "printerId", value.printerId);
            }
            if (value.startDateTime != null) {
                item.add(new CategoryItem("startDateTime", value.startDateTime));
            }
            if (value.endDateTime != null) {
                item.add(new CategoryItem("endDateTime", value.endDateTime));
            }
            this.items = item;
        }
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List list) {
        // rp8.class is passed to both superclass constructors, and the result is cast to it here.
        CollectionRequestBuilder2 request = (rp8) super.buildRequest(list);
        if (this.items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>) this.items) {
                request.addOption(item);
            }
        }
        return request;
    }
}
