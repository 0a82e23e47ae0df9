/*
 * Registers CallableSpec and CallableSpecPage with the collecting base class and narrows
 * buildPage's result to CallableSpecPage.
 */
package unnamed;

import java.util.List;

public class CallableSpec extends AbstractCollectingSpec {
    public CallableSpec(String requestUrl, GraphServiceClient client, List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions, CallableSpec.class, CallableSpecPage.class);
    }
    @Override
    public final CollectionPage buildPage(List options) {
        return (CallableSpecPage) super.buildPage(options);
    }
}
