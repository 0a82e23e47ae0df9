/*
 * Abstract base that passes its name unchanged to NamedElement.
 */
package unnamed;

public abstract class AbstractNamedBase extends NamedElement {
    public AbstractNamedBase(String name) {
        super(name);
    }
}
