/*
 * Immutable record that links a key class and a value class to the Codec used for them.
 */
package unnamed;

public final class TypeMapping {

    public final Class keyClass;
    public final Class valueClass;
    public final Codec codec;

    public TypeMapping(Class key, Class value, Codec codec) {
        this.keyClass = key;
        this.valueClass = value;
        this.codec = codec;
    }
}
