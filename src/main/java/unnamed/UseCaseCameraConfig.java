/*
 * Value holder for what a camera use case needs: a graph factory, a graph-to-camera-state adapter,
 * a session config adapter and a lazy creation result. Equality compares only the two adapters,
 * and by identity, so configs with different factories or creation results still count as equal.
 * hashCode uses the same two adapters, so equal configs hash alike.
 */
package unnamed;

public final class UseCaseCameraConfig {
  public final ActionFunction cameraGraphFactory;
  public final CameraGraphHolder graphStateToCameraStateAdapter;
  public final CreationResult lazyCreationResult;
  public final SessionConfigBridge sessionConfigAdapter;

  public UseCaseCameraConfig(ActionFunction cameraGraphFactory, CameraGraphHolder graphStateToCameraStateAdapter, SessionConfigBridge sessionConfigAdapter, CreationResult lazyCreationResult) {
    // Calling getClass throws NullPointerException for a null factory. The other three arguments
    // are not checked.
    cameraGraphFactory.getClass();
    this.cameraGraphFactory = cameraGraphFactory;
    this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
    this.sessionConfigAdapter = sessionConfigAdapter;
    this.lazyCreationResult = lazyCreationResult;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    Class obj2 = obj != null ? (Class<?>)obj.getClass() : null;
    if (!UseCaseCameraConfig.class.equals(obj2)) {
      return false;
    }
    obj.getClass();
    UseCaseCameraConfig useCaseCameraConfig = (UseCaseCameraConfig)obj;
    if (this.sessionConfigAdapter != useCaseCameraConfig.sessionConfigAdapter) {
      return false;
    }
    return (this.graphStateToCameraStateAdapter == useCaseCameraConfig.graphStateToCameraStateAdapter);
  }

  @Override
  public final int hashCode() {
    // Throws if either adapter is null. Both terms are multiplied by 31 once more: adapter hashes
    // 1 and 2 give (31+2)*31 = 1023.
    int n = this.sessionConfigAdapter.hashCode() * 31;
    return (n + this.graphStateToCameraStateAdapter.hashCode()) * 31;
  }

  /**
   * The text always shows sessionProcessor=null, which is not a field of this class.
   */
  @Override
  public final String toString() { return "UseCaseCameraConfig(cameraGraphFactory=" + this.cameraGraphFactory + ", graphStateToCameraStateAdapter=" + this.graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + this.sessionConfigAdapter + ", sessionProcessor=null, lazyCreationResult=" + this.lazyCreationResult + ")"; }
}
