/*
 * Keeps the given androidx.fragment.app.z instance in a final field and implements
 * FragmentManagerSource.
 */
package unnamed;

public final class FragmentManagerHolder implements FragmentManagerSource {
   public final androidx.fragment.app.z fragmentManager;

   public FragmentManagerHolder(androidx.fragment.app.z fragmentManager) {
      this.fragmentManager = fragmentManager;
   }
}
