/*
 * Loader factory that asks the registry for a File loader and a Uri loader producing the same
 * model class. It wraps both, with the stored context, in a MediaStoreFileLoader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUriModelLoaderFactory implements LoaderFactory {
   public final Context context;
   public final Class modelClass;

   public FileUriModelLoaderFactory(Context context, Class modelClass) {
      this.context = context;
      this.modelClass = modelClass;
   }

   @Override
   public final ModelDataLoader buildLoader(BannerFetchCallback registry) {
      // Both loaders share this.modelClass as output type, so the wrapper can hand a request to
      // either one.
      ModelDataLoader fileLoader = registry.build(File.class, this.modelClass);
      ModelDataLoader uriLoader = registry.build(Uri.class, this.modelClass);
      return new MediaStoreFileLoader(this.context, fileLoader, uriLoader, this.modelClass);
   }
}
