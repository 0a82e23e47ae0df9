package unnamed;

/** A screen that can run its job again after a failure, told the error code of that failure. */
public interface RetryWithCodeListener {
    void onRetryWithCode(int errorCode);
}
