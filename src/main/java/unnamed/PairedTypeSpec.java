/*
 * Fixes a BaseDescriptor's result and request-builder classes to PairedResult and
 * PairedRequestBuilder; the other arguments pass through unchanged.
 */
package unnamed;

import java.util.List;

public class PairedTypeSpec extends BaseDescriptor {
    public PairedTypeSpec(final String ctpTypeName,
                          final RequestClient ctpClient,
                          final List<? extends RequestOption> ctpOptions) {
        super(ctpTypeName, ctpClient, ctpOptions, PairedResult.class, PairedRequestBuilder.class);
    }
}
