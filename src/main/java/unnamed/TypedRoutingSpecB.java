/*
 * Descriptor that gives BaseDescriptor the string, client and options together with
 * TypedRoutingSpecBRequest and TypedRoutingSpecBPage.
 */
package unnamed;

import java.util.List;

public class TypedRoutingSpecB extends BaseDescriptor {
    public TypedRoutingSpecB(final String s, final RequestClient c, final List<? extends Option> list) {
        super(s, c, list, TypedRoutingSpecBRequest.class, TypedRoutingSpecBPage.class);
    }
}
