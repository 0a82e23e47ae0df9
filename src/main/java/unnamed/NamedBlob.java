/*
 * Pairs a name with a byte array, storing the array reference as given.
 */
package unnamed;

public final class NamedBlob {

    public final String name;
    public final byte[] data;

    public NamedBlob(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
