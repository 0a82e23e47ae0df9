/*
 * Lazily creates one shared extension registry. It asks the protobuf runtime's registry class for
 * its empty registry through reflection, and falls back to a built-in empty registry.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
   public static volatile ExtensionRegistryLite globalInstance;
   public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite();
   public final Map extensionsByKey = Collections.emptyMap();

   public static ExtensionRegistryLite getInstance() {
      Class probe = RegistryProbe.probeClass;
      ExtensionRegistryLite instance = globalInstance;
      if (instance == null) {
         ExtensionRegistryLite created;
         // The volatile field is read again under the class lock, so only one thread creates and
         // publishes the instance.
         synchronized(ExtensionRegistryLite.class) {
            created = globalInstance;
            if (created == null) {
               Class registryClass = ProtobufSupport.PROTOBUF_EXTENSION_REGISTRY_CLASS;
               created = null;
               if (registryClass != null) {
                  try {
                     created = (ExtensionRegistryLite)registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                  } catch (Exception ignored) {
                     ;
                  }
               }

               if (created == null) {
                  created = EMPTY_REGISTRY;
               }

               globalInstance = created;
            }
         }
         return created;
      } else {
         return instance;
      }
   }
}
