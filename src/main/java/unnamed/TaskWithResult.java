/*
 * A request spec that passes its own class and TaskResultImpl to AbstractCollectingSpec, which
 * builds the result from a collected list.
 */
package unnamed;

import java.util.List;

public class TaskWithResult extends AbstractCollectingSpec {
    public TaskWithResult(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, TaskWithResult.class, TaskResultImpl.class);
    }

    @Override
    public final CollectionRequestBuilder2 createResult(List list) {
        // The base result is cast to TaskResultImpl, so it must be of that type.
        return (TaskResultImpl) super.createResult(list);
    }
}
