/*
 * Passes its string, client and list to SchemaBase with QueryResultEntity and QueryResultPage.
 */
package unnamed;

import java.util.List;

public class ReportQuery extends SchemaBase {
    public ReportQuery(String str, ServiceClient serviceClient, List<? extends FieldDescriptor> list) {
        super(str, serviceClient, list, QueryResultEntity.class, QueryResultPage.class);
    }
}
