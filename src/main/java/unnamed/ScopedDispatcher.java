/*
 * A ProtoMessageBuilder made from a ClientContext, with nothing added.
 */
package unnamed;

public final class ScopedDispatcher extends ProtoMessageBuilder {
    public ScopedDispatcher(ClientContext clientContext) {
        super(clientContext);
    }
}
