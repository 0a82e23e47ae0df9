package unnamed;

/**
 * Ties a key type and a value type to the ResultMapper3 factory for them; all three are set once
 * in the constructor and never change.
 */
public final class TypeBinding {
    public final ResultMapper3 factory;
    public final Class keyType;
    public final Class valueType;

    public TypeBinding( Class keyType,
                        Class valueType,
                        ResultMapper3 factory) {
        super();
        this.factory = factory;
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
