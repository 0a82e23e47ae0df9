/*
 * Another BaseDescriptor subtype whose constructor only forwards name, RequestUrl and options,
 * adding no state.
 */
package unnamed;

import java.util.List;

public class ListedFilterRuleVariant extends BaseDescriptor {
    public ListedFilterRuleVariant(String name, RequestUrl description, List<? extends RequestOption> carouselNotification) {
        super(name, description, carouselNotification);
    }
}
