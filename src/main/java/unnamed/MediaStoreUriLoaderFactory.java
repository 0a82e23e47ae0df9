/*
 * Turns a media store Uri into LoadData. decode pairs a CacheKey7 for the Uri with a
 * MediaStoreFetcher that carries both loaders, the target size, the options and the data class;
 * decode itself loads nothing. handles accepts only media store Uris, and only on API level 29 or
 * newer.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/** Loads media for local {@link android.net.Uri}s that point into the media store. */
public final class MediaStoreUriLoaderFactory implements ResourceDecoder {
  public final Context appContext;
  public final ResourceDecoder fileLoader;
  public final ResourceDecoder streamLoader;
  public final Class dataClass;

  public MediaStoreUriLoaderFactory(Context context, ResourceDecoder fileLoader,
      ResourceDecoder streamLoader, Class dataClass) {
    // Keeps the application context so that a shorter-lived caller context is not held.
    this.appContext = context.getApplicationContext();
    this.fileLoader = fileLoader;
    this.streamLoader = streamLoader;
    this.dataClass = dataClass;
  }

  @Override
  public final LoadData decode(Object o, int width, int height, Options options) {
    Uri uri = (Uri)o;
    return
            new LoadData(new CacheKey7(uri),
                    new MediaStoreFetcher(this.appContext, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
  }

  @Override
  public final boolean handles(Object o) {
    Uri it = (Uri)o;
    return Build.VERSION.SDK_INT >= 29 && ApiCompatHelper.isMediaStoreUri(it);
  }
}
