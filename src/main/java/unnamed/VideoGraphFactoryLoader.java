/*
 * Builds an instance of a class found by name, passing this loader's FactoryConfig to its
 * constructor, and calls initialize on it.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class VideoGraphFactoryLoader {
   public final FactoryConfig factoryHolder = new FactoryConfig();

   public final void initialize() {
      label46: {
          VideoGraphFactoryLoader loader;
          try {
              Class videoClass = Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
              Constructor constructor = videoClass.getConstructor(FactoryConfig.class);
              Object instance = constructor.newInstance(factoryHolder);
              loader = (VideoGraphFactoryLoader) instance;
          } catch (Exception e) {
              ErrorLogger2.logException(e);
              break label46;
          }

          // This call sits outside the try, so its exceptions reach the caller.
          loader.initialize();
      }
   }
}
