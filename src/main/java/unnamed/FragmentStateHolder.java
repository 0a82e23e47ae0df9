/*
 * Plain record that pairs a fragment with its container id, its current and target lifecycle
 * states, an added flag and four animation resource ids.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$State;

public final class FragmentStateHolder {
  public androidx.fragment.app.o fragment;
  public int containerId;
  public Lifecycle$State currentState;
  public Lifecycle$State targetState;
  public boolean added;
  public int enterAnimRes;
  public int exitAnimRes;
  public int popEnterAnimRes;
  public int popExitAnimRes;

  public FragmentStateHolder() {}

  /**
   * Marks the entry as added, with both current and target state set to RESUMED.
   */
  public FragmentStateHolder(androidx.fragment.app.o fragment, int containerId, int flags) {
    this.containerId = containerId;
    this.fragment = fragment;
    this.added = true;
    Lifecycle$State RESUMED = this.currentState = Lifecycle$State.RESUMED;
    this.targetState = RESUMED;
  }

  /**
   * Same states as the three-argument form, but with added false.
   */
  public FragmentStateHolder(androidx.fragment.app.o fragment, int containerId) {
    this.containerId = containerId;
    this.fragment = fragment;
    this.added = false;
    this.targetState = currentState = Lifecycle$State.RESUMED;
  }
}
