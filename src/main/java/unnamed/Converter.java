/*
 * Turns a PlanSelection into a VelocityResult through its single convert method.
 */
package unnamed;

public interface Converter {
    VelocityResult convert(PlanSelection vLandPlanItem);
}
