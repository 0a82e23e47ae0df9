/*
 * Proto message builder that adds nothing of its own and passes its client context straight to the
 * base class.
 */
package unnamed;

public final class LinkRequestBuilder extends ProtoMessageBuilder {
   public LinkRequestBuilder(ClientContext context) {
      super(context);
   }
}
