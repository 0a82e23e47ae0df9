/*
 * Abstract subclass of AbstractAdSession that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder extends AbstractAdSession {

}
