package unnamed;

import java.util.HashSet;

/**
 * Information about the media libraries.
 */
public abstract class MediaLibraryInfo {

  public static final HashSet<String> registeredModules = new HashSet<>();
  public static String version = "media3.common";

  /**
   * Registers a library module, appending its name to {@link #version} the first time it is seen.
   */
  public static synchronized void registerModule(String module) {
    if (registeredModules.add(module)) {
      version = version + ", " + module;
    }
  }

}
