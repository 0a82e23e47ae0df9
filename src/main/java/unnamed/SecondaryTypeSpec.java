/*
 * Fixes a BaseDescriptor's result and request-builder classes to SecondaryResult and
 * SecondaryRequestBuilder; the other arguments pass through unchanged.
 */
package unnamed;

import java.util.List;

public class SecondaryTypeSpec extends BaseDescriptor {
    public SecondaryTypeSpec(final String ctpTypeName,
                             final RequestClient ctpClient,
                             final List<? extends RequestOption> ctpOptions) {
        super(ctpTypeName, ctpClient, ctpOptions, SecondaryResult.class, SecondaryRequestBuilder.class);
    }
}
