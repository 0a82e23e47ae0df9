/*
 * Exposes frame metadata as a MetadataProvider, and getResult returns null for every request type.
 * The constructor null-checks the metadata and reads its frame number without keeping it.
 */
package unnamed;

public final class Camera2Metadata implements MetadataProvider {
    public final FrameMetadata metadata;


    @Override
    public final FrameMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final Object getResult(Request3 type) {
        return null;
    }

    public Camera2Metadata(FrameMetadata metadata, androidx.camera.camera2.impl.b frameInfoImpl) {
        this.metadata = metadata;
        metadata.getClass();
        metadata.a.getFrameNumber();
    }
}
