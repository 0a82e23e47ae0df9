/*
 * Acts as a coroutine context element registered as an error handler. mode records which
 * constructor built it: 0 when the caller supplies the key, 1 when ErrorHandlerKey.INSTANCE is
 * used.
 */
package unnamed;

public final class ExceptionHandlerImpl extends ContextElementBase implements CoroutineErrorHandler {

    public final int mode;

    public ExceptionHandlerImpl(Key _context) {
       super(_context);
       this.mode = 0;
    }

    public ExceptionHandlerImpl(FallbackHandler handler) {
       super(ErrorHandlerKey.INSTANCE);
       this.mode = 1;
    }

    private void reportException(Continuation4 context, Throwable exception) {
    }

    private void logException(Continuation4 context, Throwable exception) {
    }

    @Override
    public void handleException(Continuation4 context, Throwable exception) {
       // exceptions are ignored in both modes
       int mode = this.mode;
    }
 }
