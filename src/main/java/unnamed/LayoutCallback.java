/*
 * Contract for dispatching a layout pass, binding the view at one position, and releasing.
 */
package unnamed;

public interface LayoutCallback {

  void dispatchLayout(RenderState state);

  void release();

  void bindViewAt(int position, RenderState state, HolderSet holders);
}
