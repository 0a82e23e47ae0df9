/*
 * Fragment strict-mode support. A reuse violation is built and logged at debug level when
 * FragmentManager logging allows it, and then a policy is looked up for the fragment. findPolicy
 * returns defaultPolicy for every fragment, so reporting a reuse ends after the log.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode$Flag;
import androidx.fragment.app.strictmode.Violation;

/**
 * This manages the policy for StrictMode violations related to Fragments.
 */
public abstract class StrictModeHelper {

  public static final EmptyRegistry defaultPolicy;

  static {
    EmptyRegistry empty = EmptyRegistry.INSTANCE;
    defaultPolicy = empty;
  }


  public static EmptyRegistry findPolicy(Fragment fragment) {
    // Walks from the fragment up through its parents. An added fragment only has its parent
    // manager fetched, and isAdded guards that fetch, so the loop changes nothing.
    for (; fragment != null; fragment = fragment.getParentFragment()) {
      if (fragment.isAdded()) {
        fragment.getParentFragmentManager().getClass();
      }
    }

    return defaultPolicy;
  }

  public static void logViolation(Violation violation) {
    // Level 3 is Log.DEBUG, matching the Log.d call. The violation is passed as the throwable, so
    // its stack trace is logged with the class name of violation.a.
    if (FragmentManager.isLoggingEnabled(3)) {
      Log.d("FragmentManager",
          "StrictMode violation in ".concat(violation.a.getClass().getName()), violation);
    }
  }

  public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
    logViolation(new FragmentReuseViolation(fragment,
        "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
    findPolicy(fragment).getClass();
    FragmentStrictMode$Flag flag = FragmentStrictMode$Flag.PENALTY_LOG;
  }
}
