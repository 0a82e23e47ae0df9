/*
 * BaseDescriptor subclass that passes its code, request URL and option list unchanged to the super
 * constructor.
 */
package unnamed;

import java.util.List;

public class FilterStatement extends BaseDescriptor {

    public FilterStatement(String safeCode, RequestUrl value, List<? extends RequestOption> filterDetails) {
        super(safeCode, value, filterDetails);
    }
}
