/*
 * Collection request that passes its own class and ResultPage to the base and narrows
 * createFromList's result to ResultPage; any other result type throws ClassCastException.
 */
package unnamed;

import java.util.List;

public class PageCollectionFactory extends CollectionRequestBase {
    public PageCollectionFactory(final String value, final ServiceClient serviceClient, final List<? extends RequestOptionBase> list) {
        super(value, serviceClient, list, PageCollectionFactory.class, ResultPage.class);
    }

    @Override
    public final BasePage createFromList(final List list) {
        return (ResultPage) super.createFromList(list);
    }
}
