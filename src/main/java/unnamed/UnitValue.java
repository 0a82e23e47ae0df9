/*
 * Holds a singleton value. Equality depends only on the type, so any two UnitValue objects are
 * equal, and every hash is 0.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE;

    static {
        UnitValue unitValue = new UnitValue();
        INSTANCE = unitValue;
        StringTable.register(0);
        StringTable.register(1);
        StringTable.register(2);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UnitValue);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
