/*
 * Runnable that calls a static method of r3 on the held target: r3.c when kind is 0, and r3.b for
 * every other value of kind, including negative ones.
 */
package unnamed;

public final class DelegatingTask implements Runnable {
   public final int kind;
   public final com.inmobi.media.r3 target;

   public DelegatingTask(com.inmobi.media.r3 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      com.inmobi.media.r3 target = this.target;
      switch (kind) {
         case 0:
            com.inmobi.media.r3.c(target);
            return;
         default:
            com.inmobi.media.r3.b(target);
            return;
      }
   }
}
