/*
 * TypedBaseDescriptor subclass that fixes the entry class to ResultEntry and the factory class to
 * ResultEntryFactory.
 */
package unnamed;

import java.util.List;

public class ResultSpec extends TypedBaseDescriptor {

    public ResultSpec(String safeCode, RequestUrl labelText, List<? extends RequestOption> value) {
        super(safeCode, labelText, value, ResultEntry.class, ResultEntryFactory.class);
    }
}
