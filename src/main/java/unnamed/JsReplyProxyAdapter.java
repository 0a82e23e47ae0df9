/*
 * Wraps a Chromium support-library JsReplyProxyBoundaryInterface so it can be passed around as a
 * ReplyProxy; the class adds no behaviour of its own.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyAdapter extends ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.boundaryInterface = jsReplyProxyBoundaryInterface;
    }

}
