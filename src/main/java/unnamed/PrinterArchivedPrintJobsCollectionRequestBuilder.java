/*
 * Builds requests for a printer's archived print jobs. It hands the URL, the client and the
 * options to CollectionRequestBuilder2 together with the archived-print-jobs response and page
 * classes and PrintJobQuery as the per-item request type.
 */
package unnamed;

import com.microsoft.graph.requests.ReportRootGetPrinterArchivedPrintJobsCollectionPage;
import com.microsoft.graph.requests.ReportRootGetPrinterArchivedPrintJobsCollectionResponse;

import java.util.List;

public class PrinterArchivedPrintJobsCollectionRequestBuilder extends CollectionRequestBuilder2 {
   public PrinterArchivedPrintJobsCollectionRequestBuilder(String requestUrl, ServiceClient client, List<? extends FieldDescriptor> requestOptions) {
      super(
         requestUrl,
         client,
         requestOptions,
         ReportRootGetPrinterArchivedPrintJobsCollectionResponse.class,
         ReportRootGetPrinterArchivedPrintJobsCollectionPage.class,
         PrintJobQuery.class
      );
   }
}
