/*
 * Result value for a camera that opened, carrying the active camera and the token issued with it.
 */
package unnamed;

/**
 * The camera has been opened.
 *
 * @property activeCamera The camera that has been opened and is currently active.
 */

public final class CameraOpenSuccess implements CameraOpenResult {
  public final ActiveCamera activeCamera;
  public final CameraToken token;

  public CameraOpenSuccess(ActiveCamera activeCamera, CameraToken token) {
    this.activeCamera = activeCamera;
    this.token = token;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CameraOpenSuccess)) return false;
    CameraOpenSuccess that = (CameraOpenSuccess) other;
    // Fields are compared by reference, so two results are equal only when they hold the very same
    // camera and token objects.
    if (activeCamera != that.activeCamera) return false;
    if (token != that.token) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the hashes as 31 * camera hash + token hash, and both fields must be non-null here.
    int result = activeCamera.hashCode();
    result = 31 * result + token.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Success(activeCamera=" + activeCamera + ", token=" + token + ")";
  }
}
