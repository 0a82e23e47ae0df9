/*
 * One-method contract producing a result from a Continuation3.
 */
package unnamed;

public interface ResultProducer {

   public abstract Object produce(Continuation3 continuation);
}
