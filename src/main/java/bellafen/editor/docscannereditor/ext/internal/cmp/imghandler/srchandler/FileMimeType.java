/*
 * Ties each detected image format to the decoder class that handles it and to a MIME string. Both
 * getDecoder overloads look up the class's public constructor taking Resources plus either an int
 * resource id or a Uri, and call it reflectively with the app resources. Every listed decoder
 * class therefore needs the matching constructor. Any failure is logged and rethrown as a
 * RuntimeException naming the class.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler;

import android.content.res.Resources;
import android.net.Uri;

import java.lang.reflect.Constructor;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.MainAbstractDecoder;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.decoders.StandardImageDecoder;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.decoders.XmlDrawableDecoder;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.fallback.NullImageDecoder;

public enum FileMimeType {
    UNSUPPORTED(NullImageDecoder.class),

    GIF(StandardImageDecoder.class),
    BMP(StandardImageDecoder.class),
    /**
     * TIFF is detected but goes to the same fallback decoder as UNSUPPORTED.
     */
    TIFF(NullImageDecoder.class),

    PNG(StandardImageDecoder.class),
    JPEG(StandardImageDecoder.class),
    WEBP(StandardImageDecoder.class),
    XML_DRAWABLE(XmlDrawableDecoder.class),
    ;

    private Class<? extends MainAbstractDecoder> decoderClass;

    FileMimeType(Class<? extends MainAbstractDecoder> decoderClass) {
        this.decoderClass = decoderClass;
    }

    public MainAbstractDecoder getDecoder(int resource) {
        try {
            Class cx = decoderClass;
            // The lookup uses the primitive int type, so it matches a constructor declared with
            // int, not Integer.
            Constructor con = cx.getConstructor(Resources.class, int.class);

            return (MainAbstractDecoder) con.newInstance(AppContext.getResources(), resource);
        } catch (Exception e) {
            ExceptionLogger.log(e);
            throw new RuntimeException("Decod: " + decoderClass.getName() + " is failed");
        }
    }

    public MainAbstractDecoder getDecoder(Uri uri) {
        try {
            Class cx = decoderClass;
            Constructor con = cx.getConstructor(Resources.class, Uri.class);

            return (MainAbstractDecoder) con.newInstance(AppContext.getResources(), uri);
        } catch (Exception e) {
            ExceptionLogger.log(e);
            throw new RuntimeException("Decod: " + decoderClass.getName() + " is failed");
        }
    }

    public String getMimeType() {
        switch (this) {
            case GIF:
                return "image/gif";
            case BMP:
                return "image/bmp";
            case TIFF:
                return "image/tiff";
            case PNG:
                return "image/png";
            case JPEG:
                return "image/jpeg";
            case WEBP:
                return "image/webp";
            case XML_DRAWABLE:
                return "text/xml";
        }

        // UNSUPPORTED has no case above, so it falls through to this fallback string.
        return "unsuppored";
    }
}
