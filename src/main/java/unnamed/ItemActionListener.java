/*
 * One-method callback that receives an ActionTarget together with an integer action id.
 */
package unnamed;

public interface ItemActionListener {
  void onItemAction(ActionTarget target, int actionId);
}
