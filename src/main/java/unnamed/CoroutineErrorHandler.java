/*
 * Handler interface that receives a context and a throwable, and may throw.
 */
package unnamed;

public interface CoroutineErrorHandler extends ExceptionHandlerBase {

    void handleException(HandlerContext context, Throwable exception) throws Throwable;
}
