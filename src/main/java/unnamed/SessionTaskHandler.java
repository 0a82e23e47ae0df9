/*
 * Handler that passes its host and executor factory to BaseSessionHandler and adds nothing else.
 */
package unnamed;

public final class SessionTaskHandler extends BaseSessionHandler {
    public SessionTaskHandler(SessionHost host, ExecutorFactory executorFactory) {
        super(host, executorFactory);
    }
}
