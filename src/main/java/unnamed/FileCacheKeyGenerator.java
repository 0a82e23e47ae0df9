/*
 * Builds a cache key for a File: its path alone, or with useModifiedTime the path, a colon and
 * lastModified, so an edited file gets a new key.
 */
package unnamed;

import java.io.File;

public final class FileCacheKeyGenerator implements CacheKeyProvider {
   public final boolean useModifiedTime;

   public FileCacheKeyGenerator(boolean useModifiedTime) {
      this.useModifiedTime = useModifiedTime;
   }

   @Override
   public final String getKey(Object data, ImageRequestParams params) {
      data = (File)data;
      String key;
      if (this.useModifiedTime) {
         StringBuilder builder = new StringBuilder();
         builder.append(((File)data).getPath());
         builder.append(':');
         // For example, /x/a.jpg modified at 1234 gives /x/a.jpg:1234; a missing file reports 0.
         builder.append(((File)data).lastModified());
         key = builder.toString();
      } else {
         key = ((File)data).getPath();
      }

      return key;
   }
}
