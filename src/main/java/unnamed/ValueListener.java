/*
 * Callback interface with a single method that receives a changed boolean value.
 */
package unnamed;

public interface ValueListener {
   void onValueChanged(boolean value);
}
