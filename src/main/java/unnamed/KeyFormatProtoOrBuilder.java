/*
 * Marker interface with no members of its own; it only extends Kotlin's Function type.
 */
package unnamed;

public interface KeyFormatProtoOrBuilder extends kotlin.Function {
}
