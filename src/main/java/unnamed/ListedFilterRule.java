/*
 * A BaseDescriptor subtype that passes its name, RequestUrl and option list straight to the
 * superclass.
 */
package unnamed;

import java.util.List;

public class ListedFilterRule extends BaseDescriptor {
    public ListedFilterRule(String name, RequestUrl description, List<? extends RequestOption> carouselNotification) {
        super(name, description, carouselNotification);
    }
}
