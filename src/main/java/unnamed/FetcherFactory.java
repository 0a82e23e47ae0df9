/*
 * Picks a data fetcher for an image request by the kind fixed at construction, casting the model
 * object to the type that kind expects. For the URI kinds, a null return means the URI's scheme or
 * form is not one this factory handles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class FetcherFactory implements DataFetcherFactory {
    public final int type;

    public FetcherFactory(int type) {
        this.type = type;
    }

    @Override
    public final DataFetcher create(Object data, ImageRequestParams requestOptions) {
        // Kinds 1, 2 and 4 share InMemoryFetcher with a different variant number each, and data of
        // the wrong class fails with ClassCastException.
        switch (this.type) {
            case 0: {
                Uri uri = (Uri) data;
                return UriSchemes.isAssetUri(uri) ? new UriFetcher(uri, requestOptions, 0) : null;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) data;
                return new InMemoryFetcher(bitmap, requestOptions, 0);
            }
            case 2: {
                ByteBuffer buffer = (ByteBuffer) data;
                return new InMemoryFetcher(buffer, requestOptions, 1);
            }
            case 3: {
                Uri uri = (Uri) data;
                return ObjectUtils.areEqual(uri.getScheme(), "content") ? new ContentUriFetcher(uri, requestOptions) : null;
            }
            case 4: {
                Drawable drawable = (Drawable) data;
                return new InMemoryFetcher(drawable, requestOptions, 2);
            }
            case 5: {
                File file = (File) data;
                return new FileFetcher(file);
            }
            // Every kind outside 0 to 5, e.g. 6, handles android.resource URIs.
            default: {
                Uri uri = (Uri) data;
                return ObjectUtils.areEqual(uri.getScheme(), "android.resource") ? new UriFetcher(uri, requestOptions, 1) : null;
            }
        }
    }
}
