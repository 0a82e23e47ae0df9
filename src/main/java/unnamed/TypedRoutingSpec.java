/*
 * Descriptor that gives BaseDescriptor the string, client and options together with
 * TypedRoutingSpecRequest and TypedRoutingSpecPage.
 */
package unnamed;

import java.util.List;

public class TypedRoutingSpec extends BaseDescriptor {
    public TypedRoutingSpec(final String s, final RequestClient c, final List<? extends Option> list) {
        super(s, c, list, TypedRoutingSpecRequest.class, TypedRoutingSpecPage.class);
    }
}
