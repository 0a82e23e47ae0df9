/*
 * Holds a single shared PlanSelection, built with 21, as DEFAULT_SIZE.
 */
package unnamed;

public abstract class Constants3 {
    public static final PlanSelection DEFAULT_SIZE = new PlanSelection(21);
}
