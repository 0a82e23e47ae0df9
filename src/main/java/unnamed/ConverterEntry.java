/*
 * Immutable record that ties a source class and a target class to the ValueConverter stored for
 * that pair.
 */
package unnamed;

public final class ConverterEntry {
    public final Class sourceType;
    public final Class targetType;
    public final ValueConverter converter;

    public ConverterEntry(Class sourceType, Class targetType, ValueConverter converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
