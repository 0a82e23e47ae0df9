/*
 * Visitor over ad data with one visit overload per value type, two separately named boolean entry
 * points, and visitNone for an absent value, each returning an Object.
 */
package unnamed;

public interface AdDataVisitor {
    public Object visit(ads_mobile_sdk.a83 value);

    public Object visit(ads_mobile_sdk.aq1 value);

    public Object visit(ads_mobile_sdk.bc value);

    public Object visit(ads_mobile_sdk.d43 value);

    public Object visit(ads_mobile_sdk.e33 value);

    public Object visit(ads_mobile_sdk.rf1 value);

    public Object visit(AdContent value);

    public Object visit(boolean value);

    public Object visitFlag(boolean value);

    public Object visitNone();
}
