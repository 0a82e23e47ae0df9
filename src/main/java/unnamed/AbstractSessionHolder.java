/*
 * Abstract ad session whose subclasses supply their KeyTypeUrl through getSession.
 */
package unnamed;

public abstract class AbstractSessionHolder extends AbstractAdSession {
   public abstract KeyTypeUrl getSession();
}
