/*
 * Descriptor that gives BaseDescriptor the string, client and options together with
 * ConcreteOperationB and TypedRoutingSpecCPage.
 */
package unnamed;

import java.util.List;

public class TypedRoutingSpecC extends BaseDescriptor {
    public TypedRoutingSpecC(final String s, final RequestClient c, final List<? extends Option> list) {
        super(s, c, list, ConcreteOperationB.class, TypedRoutingSpecCPage.class);
    }
}
