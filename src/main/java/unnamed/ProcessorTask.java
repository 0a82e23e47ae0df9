/*
 * Request type that passes its path, client and option list to the RequestBase constructor without
 * changes.
 */
package unnamed;

import java.util.List;

public class ProcessorTask extends RequestBase {
    public ProcessorTask(final String path,
                                     final RequestClient client,
                                     final List<? extends RequestOption> options) {
        super(path, client, options);
    }
}
