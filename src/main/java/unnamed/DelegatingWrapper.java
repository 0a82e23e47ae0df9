package unnamed;

public final class DelegatingWrapper implements Delegate {
   public final Delegate delegate;
   public final WrapperOptions options;

   public DelegatingWrapper(Delegate target, WrapperOptions options) {
      // Fails fast with NullPointerException on a null target.
      target.getClass();
      this.options = options;
      // Unwrap nested wrappers so the delegate is never itself a wrapper
      if (target instanceof DelegatingWrapper) {
         target = ((DelegatingWrapper)target).delegate;
      }

      this.delegate = target;
   }
}
