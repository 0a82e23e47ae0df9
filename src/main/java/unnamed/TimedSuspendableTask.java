package unnamed;

/**
 * Abstract base holding a long delay value and a canceled flag, with start and stop hooks for
 * subclasses.
 */
public abstract class TimedSuspendableTask extends TouchHelperCallback {
   public long delayNanos;
   public boolean canceled;

   public abstract void onStart();

   public abstract void onStop();

   public TimedSuspendableTask(int mode) {
      super(mode);
   }
}
