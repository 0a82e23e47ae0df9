/*
 * Final subclass of L4BufferedSource that adds no members of its own.
 */
package unnamed;

public final class ByteBufferSource extends L4BufferedSource {
}
