/*
 * Reference collection request for printer shares that hands the base class the printer share
 * response, page and refs builder classes, and adds no behaviour of its own.
 */
package unnamed;

import com.microsoft.graph.requests.PrinterShareCollectionResponse;
import com.microsoft.graph.requests.PrinterShareCollectionWithReferencesPage;

import java.util.List;

public class PrinterShareCollectionRequest extends ReferenceCollectionRequestBase {
    public PrinterShareCollectionRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        super(requestUrl, client, requestOptions, PrinterShareCollectionResponse.class, PrinterShareCollectionWithReferencesPage.class, PrinterShareRefsRequestBuilder.class);
    }
}
