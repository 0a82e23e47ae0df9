package unnamed;

/** Retry policy: a delay, whether to retry, and whether to complete without failure. */
public final class RetryPolicy {
  public static final RetryPolicy NO_RETRY =
      new RetryPolicy(0, /* shouldRetry= */ false, /* completeWithoutFailure= */ false);
  public static final RetryPolicy DEFAULT_RETRY =
      new RetryPolicy(500, /* shouldRetry= */ true, /* completeWithoutFailure= */ false);

  static {
    new RetryPolicy(100, /* shouldRetry= */ true, /* completeWithoutFailure= */ false);
  }

  public static final RetryPolicy COMPLETE_WITHOUT_FAILURE =
      new RetryPolicy(0, /* shouldRetry= */ false, /* completeWithoutFailure= */ true);

  /** Whether a failed attempt should be retried. */
  public final boolean shouldRetry;

  /** Milliseconds to wait before trying again. */
  public final long delayMillis;

  /** Whether to complete without reporting a failure. */
  public final boolean completeWithoutFailure;

  public RetryPolicy(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
    this.shouldRetry = shouldRetry;
    this.delayMillis = delayMillis;
    if (completeWithoutFailure) {
      ThreadUtil.checkArgument(
          !shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
    }
    this.completeWithoutFailure = completeWithoutFailure;
  }
}
