/*
 * Callback interface that receives a float value together with an int fromUser argument.
 */
package unnamed;

public interface FloatIntListener {
    void onValueChanged(float value, int fromUser);
}
