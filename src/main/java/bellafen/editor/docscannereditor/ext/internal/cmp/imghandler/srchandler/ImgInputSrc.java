/*
 * Describes one image source, which is a resource id, a local file Uri or nothing, and picks its
 * decoder. getMimeType reads the first bytes of the source to detect its format. FileMimeType
 * turns that format into a decoder, which getDecoder2 builds once and reuses for decoding and
 * image info. A Parcel carries only the source type, Uri, resource id and image info, so the mime
 * type and decoder are detected again after unparceling.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.BitmapUtils;
import bellafen.common.misc.UriBitmapLoader;
import bellafen.editor.engine.backend.data.core.image.ImageInfo;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.FileTypeIdentyfire;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.ImageCacheConfig;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.MainAbstractDecoder;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.fallback.NullImageDecoder;

public class ImgInputSrc implements Parcelable {
  static {
    // Runs once when the class loads, before any source is created.
    ImageCacheConfig.initCache("imageSourceFileCache");
    ImageCacheConfig.initCache("imageSourceInfoPreCache");
  }

  public static final Parcelable.Creator<ImgInputSrc> CREATOR =
      new Parcelable.Creator<ImgInputSrc>() {
        @Override
        public ImgInputSrc createFromParcel(Parcel source) {
          return new ImgInputSrc(source);
        }

        @Override
        public ImgInputSrc[] newArray(int size) {
          return new ImgInputSrc[size];
        }
      };

  private final SOURCE_TYPE sourceType;
  private int resourceId = 0;
  private StateSet[] stateSets;
  private MainAbstractDecoder decoder;
  private DrawableBitmapState[] states;
  private ImageInfo imageInfo = null;
  private Uri uri = null;
  private FileMimeType mimeType;

  private ImgInputSrc(Uri device_uri) {
    sourceType = SOURCE_TYPE.URI;
    uri = device_uri;
    init();
  }

  /**
   * Reads fields in the order writeToParcel writes them. -1 stands for a null source type, and any
   * other value is a SOURCE_TYPE ordinal, so reordering that enum changes how stored parcels are
   * read.
   */
  protected ImgInputSrc(Parcel in) {
    int tmpSourceType = in.readInt();
    this.sourceType = tmpSourceType == -1 ? null : SOURCE_TYPE.values()[tmpSourceType];
    this.uri = in.readParcelable(Uri.class.getClassLoader());
    this.resourceId = in.readInt();
    this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
  }

  private ImgInputSrc(int sourceResource) {
    sourceType = sourceResource == 0 ? SOURCE_TYPE.NON : SOURCE_TYPE.RESOURCE;

    resourceId = sourceResource;

    init();
  }

  public static ImgInputSrc ofResource(int sourceResource) {
    return new ImgInputSrc(sourceResource);
  }

  public static ImgInputSrc ofFile(File localFile) {
    return new ImgInputSrc(Uri.fromFile(localFile));
  }

  private static Resources getResources() {
    return AppContext.getResources();
  }

  public static FileMimeType detectResourceMimeType(int resource) throws IOException {
    Uri rxUri = MainAbstractDecoder.resourceUri(getResources(), resource);
    try (InputStream is = MainAbstractDecoder.openStream2(rxUri)) {
      return detectMimeType(is);
    }
  }

  /**
   * Wraps the stream in a BufferedInputStream if needed so mark and reset work, peeks up to 12
   * bytes, then rewinds. The rewind applies to the buffered stream, so a caller that wants to
   * reread those bytes must pass a BufferedInputStream. A short read leaves the rest of the buffer
   * zero.
   */
  public static FileMimeType detectMimeType(InputStream is) throws IOException {
    is = is instanceof BufferedInputStream ? is : new BufferedInputStream(is);
    is.mark(Integer.MAX_VALUE);
    byte buffer[] = new byte[12];
    is.read(buffer, 0, buffer.length);
    is.reset();

    FileTypeIdentyfire ft = FileTypeIdentyfire.readSignature(buffer);

    // A null signature result counts as an XML drawable. A recognised signature with no case below
    // maps to UNSUPPORTED.
    if (ft == null) {
      return FileMimeType.XML_DRAWABLE;
    } else {
      switch (ft) {
        case BMP_TYPE:
          return FileMimeType.BMP;
        case GIF89a_TYPE:
        case GIF87a_TYPE:
          return FileMimeType.GIF;
        case JPEG_RAW_TYPE:
        case JPEG_EXIF_TYPE:
        case JPEG_JFIF_TYPE:
          return FileMimeType.JPEG;
        case PNG_TYPE:
          return FileMimeType.PNG;
        case WEBP_TYPE:
          return FileMimeType.WEBP;
        case XML_TYPE:
          return FileMimeType.XML_DRAWABLE;
        default:
          return FileMimeType.UNSUPPORTED;
      }
    }
  }

  private void init() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hashCode use only resourceId and uri, so the source type is ignored. For
    // example, resourceId 5 with no Uri hashes to 31*5 = 155.
    if (this == o) return true;
    if (o == null || ImgInputSrc.class != o.getClass()) return false;

    ImgInputSrc that = (ImgInputSrc) o;

    if (resourceId != that.resourceId) return false;
    return uri != null ? uri.equals(that.uri) : that.uri == null;
  }

  public Bitmap decodeScaled(int axisSize, int loopArea, boolean performRotation) {
    return decode(axisSize, loopArea, performRotation, null);
  }

  public Bitmap decode(
      int axisSize, int loopAreaSize, boolean performRotation, DrawableBitmapState state) {
    // The boolean becomes decodeBitmap's third argument. The decoder comes from selectDecoder, so
    // state only matters for STATE_SET sources.
    return selectDecoder(state).decodeBitmap(axisSize, loopAreaSize, performRotation, state);
  }

  @Override
  public int hashCode() {
    return 31 * resourceId + (uri != null ? uri.hashCode() : 0);
  }

  /**
   * Resources go through the decoder. Uri sources are loaded whole by UriBitmapLoader and scaled
   * to the larger of the two sizes, so 1024 and 2048 give 2048. NON and STATE_SET sources throw.
   */
  public Bitmap loadBitmap(int targetSize, int maxSize) {
    switch (sourceType) {
      case RESOURCE:
        return decodeScaled(targetSize, maxSize, true);
      case URI:
        Bitmap src = UriBitmapLoader.loadBitmap(AppContext.getContext(), uri);
        int maxSide = Math.max(targetSize, maxSize);
        return BitmapUtils.scaleBitmap(src, maxSide, false, false);

      default:
        throw new RuntimeException("Source Type not matched Exception");
    }
  }

  protected MainAbstractDecoder getDecoder2() {
    // Built on the first call and then cached. The detected mime type decides the decoder class,
    // except for NON, which gets a NullImageDecoder.
    if (decoder == null) {
      switch (sourceType) {
        case RESOURCE:
          decoder = getMimeType().getDecoder(resourceId);
          break;
        case URI:
          decoder = getMimeType().getDecoder(uri);
          break;
        case STATE_SET:
          decoder = getMimeType().getDecoder(stateSets[0].resourceId);
          break;
        case NON:
          decoder = new NullImageDecoder(getResources(), 0);
          break;
      }
    }
    return decoder;
  }

  public FileMimeType getMimeType() {
    // Detected once and cached. Any IOException while opening or reading the source is logged and
    // yields UNSUPPORTED.
    if (mimeType == null) {
      try {
        switch (sourceType) {
          case URI:
            // The detection stream is closed once the type is read.
            try (InputStream is = MainAbstractDecoder.openStream2(uri)) {
              mimeType = detectMimeType(is);
            }
            break;
          case RESOURCE:
            mimeType = detectResourceMimeType(resourceId);
            break;
          case NON:
            mimeType = FileMimeType.UNSUPPORTED;
            break;
        }
      } catch (IOException ex) {
        ExceptionLogger.log(ex);
        mimeType = FileMimeType.UNSUPPORTED;
      }
    }
    return mimeType;
  }

  /* @return local image info, taken from the decoder if not present*/
  public ImageInfo getImageInfo() {
    // Image info restored from a parcel is returned as is; otherwise the decoder's is taken on the
    // first call.
    if (imageInfo == null) {
      imageInfo = getDecoder2().getImageInfo();
    }
    return imageInfo;
  }

  protected MainAbstractDecoder selectDecoder(DrawableBitmapState dbs) {

    // STATE_SET sources bypass the cached decoder. Each call builds a fresh decoder from the first
    // state set's resource id, whether or not findBestMatch finds a state.
    if (sourceType != SOURCE_TYPE.STATE_SET) {
      return getDecoder2();
    }

    DrawableBitmapState comp = DrawableBitmapState.findBestMatch(dbs, states);

    if (comp != null && stateSets.length > 0) {
      StateSet newSet = stateSets[0];

      return getMimeType().getDecoder(newSet.resourceId);
    }

    return getMimeType().getDecoder(stateSets[0].resourceId);
  }

  /*
   * @return if source is a static, resource image
   */
  public boolean isResource() {
    return sourceType == SOURCE_TYPE.RESOURCE;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // Must keep the order the Parcel constructor reads. The decoder, mime type and state sets are
    // not written.
    dest.writeInt(this.sourceType == null ? -1 : this.sourceType.ordinal());
    dest.writeParcelable(this.uri, flags);
    dest.writeInt(this.resourceId);
    dest.writeParcelable(this.imageInfo, flags);
  }

  private enum SOURCE_TYPE {
    STATE_SET,
    RESOURCE,
    URI,
    NON,
  }

  public static final class NonStaticResourceException extends RuntimeException {
    public NonStaticResourceException() {
      super("resource id not found");
    }
  }

  public static final class UnsupportedFormatException extends RuntimeException {
    public UnsupportedFormatException() {
      super("Unsupported Format");
    }
  }

  public static final class UnsupportedSourceException extends RuntimeException {
    public UnsupportedSourceException() {
      super("Unsupported Input-Source Type");
    }
  }
}
