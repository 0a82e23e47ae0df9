/*
 * Adds nothing to BaseRequest; its constructor passes all three arguments straight through.
 */
package unnamed;

import java.util.List;

public class PipelineStep extends BaseRequest {

    public PipelineStep(String idString, BaseClient baseClient, List<? extends RequestOption> options) {
        super(idString, baseClient, options);
    }

}
