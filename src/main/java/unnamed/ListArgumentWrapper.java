/*
 * A request type that passes its name, client and option list unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class ListArgumentWrapper extends RequestBase {
    public ListArgumentWrapper(String name, BaseClient client, List<? extends RequestOption> options) {
        super(name, client, options);
    }
}
