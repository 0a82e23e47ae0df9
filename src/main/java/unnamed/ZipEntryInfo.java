/*
 * Immutable value object describing one zip entry as read from its header, with equality, hashing
 * and printing over all six fields.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntryInfo {
    public final byte[] headerBytes;
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean partial;
    public final boolean endOfArchive;

    public ZipEntryInfo(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.partial = isPartial;
        this.endOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZipEntryInfo)) {
            return false;
        }
        ZipEntryInfo zipEntryInfo = (ZipEntryInfo) obj;
        String name = this.name;
        String otherName = zipEntryInfo.name;
        return (name == null ? otherName == null : name.equals(otherName)) && this.size == zipEntryInfo.size && this.compressionMethod == zipEntryInfo.compressionMethod && this.partial == zipEntryInfo.partial && this.endOfArchive == zipEntryInfo.endOfArchive && Arrays.equals(this.headerBytes, zipEntryInfo.headerBytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String name = this.name;
        int hashCode = name == null ? 0 : name.hashCode();
        long j = this.size;
        // The long size is folded into an int by xoring its two halves, so 0x100000002 contributes
        // 2 ^ 1 = 3. Booleans use 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode, and each step multiplies by 1000003, keeping the result consistent
        // with equals.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (this.partial ? 1231 : 1237)) * 1000003) ^ (this.endOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Arrays.toString prints header bytes as signed decimals, so 0xFF shows as -1, and a null
        // array prints as null.
        String arrays = Arrays.toString(this.headerBytes);
        return "ZipEntry{name=" + this.name + ", size=" + this.size + ", compressionMethod=" + this.compressionMethod + ", isPartial=" + this.partial + ", isEndOfArchive=" + this.endOfArchive + ", headerBytes=" + arrays + "}";
    }
}
