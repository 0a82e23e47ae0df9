/*
 * Opens a classpath resource through this class's getResourceAsStream, which resolves names
 * without a leading slash against this package. A missing resource logs a warning and returns
 * null. The caller must close any stream returned.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader implements ResourceLoader {
    public static final Logger logger = Logger.getLogger(ResourceStreamLoader.class.getName());

    @Override
    public final InputStream openResource(String name) {
        InputStream resourceAsStream = ResourceStreamLoader.class.getResourceAsStream(name);
        if (resourceAsStream == null) {
            Level level = Level.WARNING;
            String message = "File " + name + " not found";
            logger.log(level, message);
        }
        return resourceAsStream;
    }
}
