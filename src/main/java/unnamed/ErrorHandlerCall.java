package unnamed;

public final class ErrorHandlerCall extends BaseErrorCall {

    /**
     * ErrorHandlerCall runs the provided ErrorMapper against the exception itself.
     */
    @Override
    public final Object mapError(Object mapper, Throwable t) {
        // The mapper must be an ErrorMapper; any other type throws ClassCastException here.
        return ((ErrorMapper) mapper).apply(t);
    }

    /**
     * Passes the result on to dispatch.
     */
    @Override
    public final void complete(Object rsp) {
        dispatch(rsp);
    }

    public ErrorHandlerCall(CallFactory factory, Class callback, Object mapper) {
        super(factory, callback, mapper);
    }
}
