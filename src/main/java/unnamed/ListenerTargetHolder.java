/*
 * Wraps one ListenerTarget in a final reference set at construction.
 */
package unnamed;

public final class ListenerTargetHolder {
  public final ListenerTarget wrapped;

  public ListenerTargetHolder(ListenerTarget wrapped) {
    this.wrapped = wrapped;
  }
}
