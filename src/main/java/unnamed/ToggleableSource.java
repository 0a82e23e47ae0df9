/*
 * Contract for objects that report a Placement and whether they are enabled.
 */
package unnamed;

public interface ToggleableSource {
   Placement getPlacement();

   boolean isEnabled();
}
