/*
 * Function reference to register(SelectInstance, Object) with a LongValue receiver, shared through
 * INSTANCE. invoke registers a timeout clause on a select.
 */
package unnamed;

public final class SelectRegisterFunction extends FunctionReference implements Function3Lambda {
   public static final SelectRegisterFunction INSTANCE = new SelectRegisterFunction(3, LongValue.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object receiver, Object selectArg, Object param) {
      LongValue timeout = (LongValue)receiver;
      ProgressListener3 select = (ProgressListener3)selectArg;
      long timeMillis = timeout.value;
      Unit unit = Unit.INSTANCE;
      // A non-positive timeout completes at once: result is set to Unit and no timer is scheduled.
      // For example, 0 ms is selected immediately.
      if (timeMillis <= 0L) {
         select.result = unit;
      } else {
         TaskRunnable3 action = new TaskRunnable3(1, select, timeout);
         select.getClass();
         SelectContext context = select.context;
         // A positive timeout schedules the action through the context's delay support after
         // timeMillis ms and keeps the returned handle on the select.
         select.disposableHandle = DelayUtils.delayOf(context).invokeOnTimeout(timeMillis, action, context);
      }

      return unit;
   }
}
