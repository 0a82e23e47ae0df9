/*
 * Abstract base that implements Signal and adds no members of its own, leaving Signal's behaviour
 * to subclasses.
 */
package unnamed;

public abstract class AbstractSignal implements Signal {
}
