/*
 * Final subclass of ValueHolder that adds nothing beyond passing the value up.
 */
package unnamed;

public final class ValueHolder4 extends ValueHolder {
   public ValueHolder4(Object value) {
      super(value);
   }
}
