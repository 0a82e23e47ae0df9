/*
 * Single-method listener that receives an unsupported-operation object through onEvent.
 */
package unnamed;

public interface ResultCallback12 {
    void onEvent(UnsupportedYubiKeyOperation unsupportedYubiKeyOperation);

}
