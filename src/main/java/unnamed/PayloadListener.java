/*
 * Callback interface that receives each PayloadEvent through its single onEvent method.
 */
package unnamed;

public interface PayloadListener {
   void onEvent(PayloadEvent event);
}
