/*
 * Abstract base that implements ActionFunction without adding any members or behavior.
 */
package unnamed;

public abstract class AbstractActionFunction implements ActionFunction {
}
