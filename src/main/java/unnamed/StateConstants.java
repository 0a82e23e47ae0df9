/*
 * Holds five shared Checksum constants, each built from its own name string with the same
 * arguments 13 and false. The class is abstract and has no other members.
 */
package unnamed;

public abstract class StateConstants {
    public static final Checksum stateRegistered = new Checksum("STATE_REG", 13, false);
    public static final Checksum stateCompleted = new Checksum("STATE_COMPLETED", 13, false);
    public static final Checksum stateCancelled = new Checksum("STATE_CANCELLED", 13, false);
    public static final Checksum noResult = new Checksum("NO_RESULT", 13, false);
    public static final Checksum paramClause0 = new Checksum("PARAM_CLAUSE_0", 13, false);
}
