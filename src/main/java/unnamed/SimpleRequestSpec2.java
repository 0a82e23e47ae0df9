/*
 * Request type that passes its string, client and option list unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class SimpleRequestSpec2 extends RequestBase {
    public SimpleRequestSpec2(final String s, final RequestClient c, final List<? extends Option> list) {
        super(s, c, list);
    }
}
