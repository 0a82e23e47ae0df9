/*
 * Turns a network exception into a failure response, choosing the case by kind. Kind 0 takes an
 * UnknownHostException and any other kind takes a SocketException. Each case first logs its own
 * event id through the owner's g_2, then builds an ms0 with the same HTTP-runtime-exception
 * failure status. The two cases therefore differ only in the logged event, not in the returned
 * response.
 */
package unnamed;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ExceptionResponseMapper implements ExceptionMapper {
    public final int kind;
    public final ads_mobile_sdk.sx2 owner;
    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // The cast throws ClassCastException if the input does not match the type expected
                // for this kind.
                final UnknownHostException exception = (UnknownHostException)input;
                this.owner.g_2.b(ads_mobile_sdk.ir0.EVENT_ID_ORCAS_FETCHER_PROGRAM_UNKNOWN_HOST_EXCEPTION);
                final ads_mobile_sdk.pr3 status = ads_mobile_sdk.pr3.STATUS_FAILURE_INVALID_RESPONSE_HTTP_RUNTIME_EXCEPTION;
                StatusResponseBuilder builder = ads_mobile_sdk.ms0.z();
                builder.setStatus(status);
                return (ads_mobile_sdk.ms0) builder.build();
            }
            default: {
                // Every kind other than 0 lands here, so any non-zero kind expects a
                // SocketException.
                final SocketException e = (SocketException)input;
                this.owner.g_2.b(ads_mobile_sdk.ir0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                final ads_mobile_sdk.pr3 status = ads_mobile_sdk.pr3.STATUS_FAILURE_INVALID_RESPONSE_HTTP_RUNTIME_EXCEPTION;
                StatusResponseBuilder builder = ads_mobile_sdk.ms0.z();
                builder.setStatus(status);
                return (ads_mobile_sdk.ms0) builder.build();
            }
        }
    }

    public ExceptionResponseMapper(ads_mobile_sdk.sx2 owner, int kind) {
        this.kind = kind;

        this.owner = owner;
    }
}
