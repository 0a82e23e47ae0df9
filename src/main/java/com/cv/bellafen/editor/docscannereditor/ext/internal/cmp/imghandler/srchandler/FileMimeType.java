/*
 * Maps each detected image format to a MIME string and to the decoder class that reads it, and
 * builds that decoder by reflection for either a resource id or a content Uri. ImgInputSrc picks a
 * constant from a file header and then calls one of the getDecoder overloads. Both overloads pass
 * the module's Resources as the first constructor argument. They return null after logging when
 * the decoder class lacks the needed constructor or when construction throws.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler;

import android.content.res.Resources;
import android.net.Uri;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.lang.reflect.Constructor;

import unnamed.AbstractBitmapDecoder;
import unnamed.AppLog;
import unnamed.EmptyBitmapDecoder;
import unnamed.ErrorLogger;
import unnamed.LazyDrawableView;
import unnamed.StandardBitmapDecoder;

public enum FileMimeType {


    UNSUPPORTED(EmptyBitmapDecoder.class),
    GIF(StandardBitmapDecoder.class),
    BMP(StandardBitmapDecoder.class),
    TIFF(EmptyBitmapDecoder.class),
    PNG(StandardBitmapDecoder.class),
    JPEG(StandardBitmapDecoder.class),
    WEBP(StandardBitmapDecoder.class),
    XML_DRAWABLE(LazyDrawableView.class);


    /**
     * Fixed per constant: GIF, BMP, PNG, JPEG and WEBP share the standard decoder, while TIFF and
     * UNSUPPORTED get the empty decoder.
     */
    private Class<? extends AbstractBitmapDecoder> decoderClass;

    FileMimeType(Class<? extends AbstractBitmapDecoder> decoder) {
        decoderClass = decoder;
    }

    /**
     * UNSUPPORTED and the default branch return the same fallback string, so callers cannot tell
     * them apart by this value.
     */
    public String getMimeType() {
        switch (this) {
            case JPEG:
                return "image/jpeg";
            case PNG:
                return "image/png";
            case WEBP:
                return "image/webp";
            case BMP:
                return "image/bmp";
            case GIF:
                return "image/gif";
            case XML_DRAWABLE:
                return "text/xml";
            case TIFF:
                return "image/tiff";
            case UNSUPPORTED:
                return "unsuppored";
            default:
                return "unsuppored";
        }
    }


    /**
     * Looks up a (Resources, int) constructor on the decoder class. Any exception, including a
     * missing constructor, is caught, logged with the class name and turned into null, so callers
     * must check the result.
     */
    public AbstractBitmapDecoder getDecoder(int resId) {

        AbstractBitmapDecoder decoder;
        try {
            Constructor<? extends AbstractBitmapDecoder> constructor = decoderClass.getConstructor(Resources.class, int.class);
            decoder = constructor.newInstance(ModuleAppConfig.instance.getResources(), resId);
        } catch (Exception e) {
            ErrorLogger.log(e);
            AppLog.log("Decod: " + decoderClass.getName() + " is failed");
            decoder = null;
        }
        return decoder;
    }

    /**
     * Works like the resource overload but needs a (Resources, Uri) constructor. A decoder class
     * that offers only the int form yields null here.
     */
    public AbstractBitmapDecoder getDecoder(Uri uri)  {
        AbstractBitmapDecoder decoder;
        try {
            Constructor<? extends AbstractBitmapDecoder> constructor = decoderClass.getConstructor(Resources.class, Uri.class);
            decoder = constructor.newInstance(ModuleAppConfig.instance.getResources(), uri);
        } catch (Exception e) {
            ErrorLogger.log(e);
            AppLog.log("Decod: " + decoderClass.getName() + " is failed");
            decoder = null;
        }
        return decoder;
    }


}
