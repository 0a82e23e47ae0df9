/*
 * A RequestBase subclass that only forwards path, client and default options.
 */
package unnamed;

import java.util.List;

public class TypedRecord extends RequestBase {
    public TypedRecord(String path, BaseClient client, List<? extends RequestOption> defaultOptions) {
        super(path, client, defaultOptions);
    }
}
