/*
 * A CoroutineJob whose exception handler reports each exception through DialogHelper with its
 * context and returns true.
 */
package unnamed;

public class ExceptionLoggingHandler extends CoroutineJob {
    public ExceptionLoggingHandler(Continuation4 c, boolean tryCurrent) {
        super(c, tryCurrent);
    }

    @Override
    public final boolean handleException(Throwable ex) {
        DialogHelper.reportException(this.context, ex);
        return true;
    }
}
