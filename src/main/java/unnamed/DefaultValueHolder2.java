/*
 * List node whose key is one shared NodeKey, plus a done flag.
 */
package unnamed;

public final class DefaultValueHolder2 extends LazyListNode implements KeyProvider {
   public static final NodeKey KEY = new NodeKey();
   public boolean done;

   @Override
   public Object getKey() {
      return KEY;
   }
}
