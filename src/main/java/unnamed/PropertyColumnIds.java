/*
 * Exposes numbered long aliases for ColumnIds fields; the class is abstract and holds only these
 * constants, with no behavior.
 */
package unnamed;

/**
 * Constants taken from {@link ColumnIds}; several of them share the same value.
 */
public abstract class PropertyColumnIds {
    /**
     * Declaration order does not follow the numbering: 32 and 33 come first, and both resolve to
     * ColumnIds.O.
     */
    public static final long COLUMN_ID_32 = ColumnIds.O;
    public static final long COLUMN_ID_33 = ColumnIds.O;
    /**
     * 01, 35 and 36 all hold ColumnIds.x, so comparing these IDs cannot tell those columns apart.
     */
    public static final long COLUMN_ID_01 = ColumnIds.x;
    public static final long COLUMN_ID_02 = ColumnIds.e;
    public static final long COLUMN_ID_03 = ColumnIds.g;
    public static final long COLUMN_ID_04 = ColumnIds.v;
    /**
     * 05 and 29 both hold ColumnIds.G.
     */
    public static final long COLUMN_ID_05 = ColumnIds.G;
    public static final long COLUMN_ID_06 = ColumnIds.m;
    /**
     * 07 and 18 both hold ColumnIds.i.
     */
    public static final long COLUMN_ID_07 = ColumnIds.i;
    public static final long COLUMN_ID_08 = ColumnIds.b;
    public static final long COLUMN_ID_09 = ColumnIds.a;
    public static final long COLUMN_ID_10 = ColumnIds.D;
    /**
     * 11 and 12 share ColumnIds.C; in the same way 15 and 16 share I, 21 and 22 share P, 27 and 28
     * share H, and 45 and 46 share V.
     */
    public static final long COLUMN_ID_11 = ColumnIds.C;
    public static final long COLUMN_ID_12 = ColumnIds.C;
    public static final long COLUMN_ID_13 = ColumnIds.E;
    public static final long COLUMN_ID_14 = ColumnIds.J;
    public static final long COLUMN_ID_15 = ColumnIds.I;
    public static final long COLUMN_ID_16 = ColumnIds.I;
    public static final long COLUMN_ID_17 = ColumnIds.L;
    public static final long COLUMN_ID_18 = ColumnIds.i;
    public static final long COLUMN_ID_19 = ColumnIds.y;
    public static final long COLUMN_ID_20 = ColumnIds.Q;
    public static final long COLUMN_ID_21 = ColumnIds.P;
    public static final long COLUMN_ID_22 = ColumnIds.P;
    public static final long COLUMN_ID_23 = ColumnIds.S;
    public static final long COLUMN_ID_24 = ColumnIds.z;
    public static final long COLUMN_ID_25 = ColumnIds.A;
    public static final long COLUMN_ID_26 = ColumnIds.F;
    public static final long COLUMN_ID_27 = ColumnIds.H;
    public static final long COLUMN_ID_28 = ColumnIds.H;
    public static final long COLUMN_ID_29 = ColumnIds.G;
    public static final long COLUMN_ID_30 = ColumnIds.h;
    public static final long COLUMN_ID_31 = ColumnIds.M;
    /**
     * 34 is declared here, after 31, and not between 33 and 35.
     */
    public static final long COLUMN_ID_34 = ColumnIds.N;
    public static final long COLUMN_ID_35 = ColumnIds.x;
    public static final long COLUMN_ID_36 = ColumnIds.x;
    public static final long COLUMN_ID_37 = ColumnIds.u;
    public static final long COLUMN_ID_38 = ColumnIds.t;
    public static final long COLUMN_ID_39 = ColumnIds.s;
    public static final long COLUMN_ID_40 = ColumnIds.w;
    public static final long COLUMN_ID_41 = ColumnIds.j;
    public static final long COLUMN_ID_42 = ColumnIds.r;
    public static final long COLUMN_ID_43 = ColumnIds.B;
    public static final long COLUMN_ID_44 = ColumnIds.T;
    public static final long COLUMN_ID_45 = ColumnIds.V;
    public static final long COLUMN_ID_46 = ColumnIds.V;
    /**
     * 47 is the last constant declared, and no constant has a higher number.
     */
    public static final long COLUMN_ID_47 = ColumnIds.U;
}
