/*
 * A node holding one Payload2 element, with a resolve hook that returns null by default.
 */
package unnamed;

public interface TypedNode {

    void setElement(Payload2 holder);

    Payload2 getElement();

    default Payload2 resolve(
            Payload2 element, Payload2 parent, Payload2 child) {
        return null;
    }
}
