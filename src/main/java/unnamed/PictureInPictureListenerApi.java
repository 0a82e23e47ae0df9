/*
 * Registers and unregisters Consumer3 listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureListenerApi {
    void addOnPictureInPictureModeChangedListener(Consumer3 consumer3);

    void removeOnPictureInPictureModeChangedListener(Consumer3 consumer3);
}
