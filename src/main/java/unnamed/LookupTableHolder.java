/*
 * Builds, once at class load, a fixed table of links between the primary and secondary endpoints,
 * keyed by packed pairs of endpoint ids.
 */
package unnamed;

public abstract class LookupTableHolder {
    public static final IntObjectTable table;

    // Each key packs two 6-bit endpoint ids.
    static {
        Endpoint primary = Endpoints.primary;
        int primaryId = primary.id;
        SameEndpointLink identity = new SameEndpointLink(primary, primary, 1);
        int primaryId2 = primary.id;
        Endpoint secondary = Endpoints.secondary;
        // Each key is the target id shifted left six bits, OR the source id; with ids 1 and 2 the
        // forward key is 129, the backward key 66 and the identity key 65. Ids above 63 would make
        // keys overlap.
        int forwardKey = secondary.id << 6 | primaryId2;
        EndpointLink forward = new EndpointLink(primary, secondary, 0);
        int backwardKey = primaryId2 << 6 | secondary.id;
        EndpointLink backward = new EndpointLink(secondary, primary, 0);
        IntObjectTable sharedTable = Tables.shared;
        IntObjectTable built = new IntObjectTable();
        built.put(primaryId | primaryId << 6, identity);
        built.put(forwardKey, forward);
        built.put(backwardKey, backward);
        table = built;
    }
}
