/*
 * Mutable holder for a code, timestamp, payload and version; neither constructor assigns them, so
 * each starts at its Java default.
 */
package unnamed;

public final class RequestState {
   public int code;
   public long timestamp;
   public Object payload;
   public int version;

   public RequestState(Initializer initializer) {
      initializer.getClass();
   }

   public RequestState() {
   }
}
