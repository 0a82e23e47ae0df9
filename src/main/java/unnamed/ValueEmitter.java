/*
 * Turns each incoming value into a send result through a condition check and offers that result to
 * a result channel.
 */
package unnamed;

public final class ValueEmitter {
   public final ConditionalValue checker;
   public final ResultChannel emitter;

   public ValueEmitter(ConditionalValue checker, ResultChannel emitter) {
      this.checker = checker;
      this.emitter = emitter;
   }

   public final void emit(Object value) {
      ConditionalValue checker = this.checker;
      SendResult result;
      // A match sends the checker's current value, not the incoming one; a miss sends
      // SendNothing.INSTANCE.
      if (checker.matches(value)) {
         result = new SendValue(checker.currentValue());
      } else {
         result = SendNothing.INSTANCE;
      }

      ((ResultChannelImpl)this.emitter).offer(result);
   }
}
