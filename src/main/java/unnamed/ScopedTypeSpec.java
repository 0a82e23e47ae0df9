/*
 * Fixes a BaseDescriptor's result and request-builder classes to ScopedResult and
 * ScopedRequestBuilder; the other arguments pass through unchanged.
 */
package unnamed;

import java.util.List;

public class ScopedTypeSpec extends BaseDescriptor {
    public ScopedTypeSpec(final String ctpTypeName,
                          final RequestClient ctpClient,
                          final List<? extends RequestOption> ctpOptions) {
        super(ctpTypeName, ctpClient, ctpOptions, ScopedResult.class, ScopedRequestBuilder.class);
    }
}
