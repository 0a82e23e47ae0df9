package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Builds load data for PDF page paths or media store uris, depending on {@code mode}.
 * Returns {@code null} when a source can't be served.
 */
public final class MultiSourceLoader implements ResourceDecoder {
  /**
   * 0 handles PDF path strings, 1 any media store uri, 2 non-video media store uris, other values
   * video uris. source is cast to match, so a mismatched type throws ClassCastException.
   */
  public final int mode;
  public final Context context;

  public MultiSourceLoader(Context context, int mode) {
    this.mode = mode;
    // Holds the application context rather than the caller's. The three-argument constructor keeps
    // the given context and ignores the flag.
    this.context = context.getApplicationContext();
  }

  public MultiSourceLoader(Context context, int mode, boolean keepContext) {
    this.mode = mode;
    this.context = context;
  }

  @Override public final boolean handles(Object source) {
    boolean result = false;

    switch (mode) {
      case 0: {

        //check if the pdf data isn't empty and if it ends with pdf. we make sure it's a pdf
        String path = (String) source;
        if (path.contains("?pageNo=")) {
          // Strips the page suffix before the extension check: "doc.pdf?pageNo=3" becomes
          // "doc.pdf".
          String[] paths = path.split("\\?pageNo=");
          path = paths[0];
        }

        // Lower-cased so ".PDF" is accepted as well.
        if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".pdf")) {
          result = true;
        }
        break;
      }
      case 1: {
        Uri uri = (Uri) source;
        return ApiCompatHelper.isMediaStoreUri(uri);
      }
      case 2: {
        Uri uri = (Uri) source;
        return ApiCompatHelper.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
      }
      default: {
        Uri uri = (Uri) source;
        return ApiCompatHelper.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
      }
    }
    return result;
  }

  @Override public final Resource decode(Object source, int width, int height, DecodeOptions options) {
    Resource result = null;

    switch (mode) {
      case 0: {
        String path = (String) source;
        int pageNo = 0;

        float rotation = 0;
        try {
          if (path.contains("?pageNo=")) {
            // "a.pdf?pageNo=2?angle=90" splits into ["a.pdf", "2", "90"], giving page 2 and
            // rotation 90.0. If parsing fails it is logged, and values set before the failure
            // stay.
            String[] segs = path.split("\\?pageNo=|\\?angle=");
            path = segs[0];
            pageNo = Integer.parseInt(segs[1]);

            //Some times we set the rotation as well
            if (segs.length > 2) {
              rotation = Float.parseFloat(segs[2]);
            }
          }
        } catch (Throwable throwable) {
          ErrorLogger.log(throwable);
        }
        AppState appState = AppInitializer.appState;
        // Cache key from the file's path, modification time, page and rotation
        StringDataSource key;
        try {
          // Plain string concatenation: path "a.pdf", lastModified 5000, page 2 and rotation 90.0
          // give "a.pdf5000290.0". A missing file's lastModified is 0.
          key = path != null
              ? new StringDataSource(path + new File(path).lastModified() + pageNo + rotation)
              : new StringDataSource(String.valueOf(System.currentTimeMillis()) + pageNo + rotation);
        } catch (Exception e) {
          key = new StringDataSource(String.valueOf(System.currentTimeMillis()) + pageNo + rotation);
        }
        LoadOptions loadOptions = new LoadOptions();
        loadOptions.path = path;
        loadOptions.context = context;
        loadOptions.pageNo = pageNo;
        loadOptions.rotation = rotation;
        return new Resource(key, loadOptions);
      }
      case 1: {
        Uri uri = (Uri) source;
        return new Resource(new StringDataSource(uri), new UriDataFetcher(0, context, uri));
      }
      case 2: {
        Uri uri = (Uri) source;
        // Only targets up to 512×384 are served. MIN_VALUE sizes and anything larger return null.
        if (width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384) {
          result = new Resource(new StringDataSource(uri),
              ThumbnailFetcher.build(context, uri, new UiDelegate(context.getContentResolver(), 2)));
        }
        break;
      }
      default: {
        Uri uri = (Uri) source;
        if (width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384) {
          Long videoThumbType = (Long) options.get(OptionKeys.TARGET_FRAME);
          // Only served when the frame option is -1
          if (videoThumbType != null && videoThumbType.longValue() == -1L) {
            result = new Resource(new StringDataSource(uri),
                ThumbnailFetcher.build(context, uri, new ContentResolverQuery(context.getContentResolver(), 4)));
          }
        }
        break;
      }
    }
    return result;
  }
}
