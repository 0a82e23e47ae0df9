/*
 * Immutable value that pairs a camera Packet with a JPEG quality. Equality, hash and string form
 * all cover both fields.
 */
package unnamed;

public final class ImageInput {
    public final androidx.camera.core.processing.Packet packet;
    public final int jpegQuality;

    public ImageInput(androidx.camera.core.processing.Packet packet, int jpegQuality) {
        // A null packet is rejected here, so equals, hashCode and toString can call the packet
        // without null checks.
        if (packet == null) {
            throw new NullPointerException("Null packet");
        } else {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof ImageInput && this.packet.equals(((ImageInput) obj).packet) && this.jpegQuality == ((ImageInput) obj).jpegQuality;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with a multiply by the prime 1000003 and XOR steps.
        return (this.packet.hashCode() ^ 1000003) * 1000003 ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return sb.append(this.jpegQuality).append("}").toString();
    }
}
