/*
 * Loads a Drawable on first use, either from a resource id or by parsing an XML drawable opened
 * from a URI, and caches it until resetDrawable. It then renders the drawable into ARGB_8888
 * bitmaps, optionally cropped to a rectangle. One static lock, shared by every instance, guards
 * both loading and drawing, because rendering changes the cached drawable's bounds and state. If a
 * resource load throws, the ids named in that resource's XML are pushed into the framework's
 * preloaded drawable cache through reflection, and the load is tried once more. A URI load that
 * fails, or any load that yields null, is replaced by an empty drawable that draws nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.LongSparseArray;
import android.util.TypedValue;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LazyDrawableView extends AbstractBitmapDecoder {
    /**
     * Read once from the app-wide resources when the class loads, so it follows that display
     * density and not the Resources passed to an instance.
     */
    private static float density = ModuleAppConfig.instance.getResources().getDisplayMetrics().density;
    /**
     * The pixel budget grows with the square of density. For example, density 2 gives ceil(16384 *
     * 4) = 65536 pixels, and density 3 gives 147456.
     */
    private static int maxPixels = (int) Math.ceil(16384 * density * density);
    /**
     * Static, so only one load or render runs at a time across all instances in the process.
     */
    private static Lock drawableLock = new ReentrantLock();
    private static Field sPreloadedDrawablesField = null;
    private static Field sPreloadedColorDrawablesField = null;

    private Drawable drawable;

    public LazyDrawableView(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    public LazyDrawableView(Resources resources, Uri uri) {
        super(resources, uri);
    }

    // Registers the drawable's constant state in the framework's preloaded drawable cache.
    private void preloadDrawable(int id) {
        TypedValue value = new TypedValue();
        getResources().getValue(id, value, true);
        // Colour values are keyed by their data alone. Anything else packs the asset cookie into
        // the upper 32 bits, so cookie 1 with data 0x10 gives key 0x100000010.
        long key = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : (((long) value.assetCookie) << 32 | value.data);
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ModuleAppConfig.instance, id);
        Drawable.ConstantState state = drawable.getConstantState();
        try {
            Field field = Resources.class.getDeclaredField("sPreloadedDrawables");
            field.setAccessible(true);
            Object drawables = field.get(null);
            // Two shapes of the field are handled. With an array, the state is appended to every
            // LongSparseArray in it; with a single array, it is appended once.
            if (drawables instanceof LongSparseArray[]) {
                LongSparseArray[] array = (LongSparseArray[]) drawables;
                for (LongSparseArray longSparseArray : array) {
                    longSparseArray.append(key, state);
                }
            } else if (drawables instanceof LongSparseArray) {
                ((LongSparseArray) drawables).append(key, state);
            } else {
                // Any other type, or a null field, ends here. It is logged below, so no preload
                // happens and the caller goes on to its retry anyway.
                throw new Exception("Field type not found" + (drawables != null ? drawables.getClass() : "null"));
            }
        } catch (Exception e) {
            // The error is swallowed on purpose: the caller retries the load whether or not the
            // preload worked.
            ErrorLogger.log(e);
        }
    }

    /**
     * Walks an XML resource and preloads each resource id found in an item's drawable attribute,
     * so a later load can find it.
     */
    private void preloadFromXml(XmlPullParser xmlPullParser) {
        if (xmlPullParser != null) {
            try {
                for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = xmlPullParser.getName();
                        if (name.equals("item")) {
                            for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                                String attributeName = xmlPullParser.getAttributeName(i);
                                String attributeValue = xmlPullParser.getAttributeValue(i);
                                if (attributeName.equals("drawable")) {
                                    // The value is taken to be one leading marker character
                                    // followed by a decimal id. A value that doesn't parse throws,
                                    // and the catch below ends the whole walk, so later items are
                                    // skipped.
                                    preloadDrawable(Integer.parseInt(xmlPullParser.getAttributeValue(i).substring(1)));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public DecodedInfo createInfo() {
        // This triggers the lazy load. The empty fallback drawable keeps Drawable's default
        // intrinsic size of -1 in each dimension.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return DecodedInfo.EMPTY;
        }
        return new DecodedInfo(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public boolean isStateful() {
        // This also triggers the lazy load if nothing is cached yet.
        return getDrawable().isStateful();
    }

    public void resetDrawable() {
        // The next getDrawable reloads from the source. This write does not take drawableLock.
        drawable = null;
    }

    @Override
    public Bitmap decodeBitmap(int originWidth, int originHeight, boolean addExifTag, DrawableBitmapState state) {
        // Always renders the whole drawable, with no crop. addExifTag is not used here.
        return renderBitmap(originWidth, originHeight, null, state);
    }

    public Bitmap renderBitmap(int width, int height, RectF cropRect, DrawableBitmapState state) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        Canvas canvas;
        // If a crop rectangle is given, the bitmap is sized to the rectangle, rounded up. The
        // drawable is still laid out at width by height, and the translate below shifts the crop region to
        // the origin.
        Bitmap bitmap = cropRect != null ? Bitmap.createBitmap((int) Math.ceil(cropRect.width()), (int) Math.ceil(cropRect.height()), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (cropRect != null) {
            canvas = new Canvas(bitmap);
            // Example: a crop of (10,20)-(110,70) gives a 100x50 bitmap, and after the translate,
            // drawable pixel (10,20) lands at bitmap pixel (0,0).
            canvas.translate(-cropRect.left, -cropRect.top);
        } else {
            canvas = new Canvas(bitmap);
        }
        // The lock is held while bounds and state are set on the shared drawable, so two renders
        // can't mix each other's settings in the middle of a draw.
        drawableLock.lock();
        try {
        drawable.setBounds(0, 0, width, height);
        if (state != null) {
            // Applies the caller's state list, which decides which variant a stateful drawable
            // (for example a selector) draws.
            drawable.setState(state.stateList);
        }
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);
        // width * height is int arithmetic and can overflow for very large sizes.
        if (width * height > maxPixels) {
            // The hook runs after drawing, with the lock still held. Example: at density 2, a
            // 300x300 render is 90000 pixels, which is over 65536, so the hook is called.
            onOversized(drawable);
        }
        } finally {
            drawableLock.unlock();
        }
        // Detaches the bitmap from the canvas before the bitmap is returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Empty by default; subclasses can override it to react to renders over the pixel budget.
     */
    public void onOversized(Drawable drawable) {
    }

    /**
     * Loads the drawable at most once until resetDrawable is called. The cached field is read
     * after taking the lock.
     */
    public Drawable getDrawable() {
        Drawable drawable;
        drawableLock.lock();
        try {
        drawable = this.drawable;
        if (drawable == null) {
            switch (source) {
                case RESOURCE:
                    try {
                        drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ModuleAppConfig.instance, this.resourceId);
                        break;
                    } catch (Exception e) {
                        // When the first load fails, preloads the ids named in the XML resource
                        // and then tries once more. If the retry throws, the exception goes out to
                        // the caller after the lock is released.
                        XmlResourceParser xml = getResources().getXml(this.resourceId);
                        try {
                            preloadFromXml(xml);
                        } finally {
                            xml.close();
                        }
                        // This second attempt is not caught here, so a repeated failure reaches
                        // the caller and nothing is cached.
                        drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ModuleAppConfig.instance, this.resourceId);
                        break;
                    }
                case URI:
                    try {
                        // Builds a fresh namespace-aware parser and inflates the stream as a
                        // drawable with no theme. Any failure is logged and leaves the drawable
                        // null, so the empty fallback is used.
                        XmlPullParserFactory newInstance = XmlPullParserFactory.newInstance();
                        newInstance.setNamespaceAware(true);
                        XmlPullParser newPullParser = newInstance.newPullParser();
                        try (InputStream inputStream = openInputStream()) {
                            newPullParser.setInput(inputStream, null);
                            drawable = Drawable.createFromXmlInner(getResources(), newPullParser, null);
                        }
                        break;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        break;
                    }
                default:
                    break;
            }
            if (drawable == null) {
                // Caching this fallback means a failed load is not tried again until resetDrawable
                // is called. The opacity value -2 is PixelFormat.TRANSPARENT.
                drawable = new Drawable() {
                    @Override
                    public void draw(Canvas canvas) {
                    }

                    @Override
                    public void setAlpha(int i) {
                    }

                    @Override
                    public void setColorFilter(ColorFilter colorFilter) {
                    }

                    @Override
                    public int getOpacity() {
                        return -2;
                    }
                };
            }
            this.drawable = drawable;
        }
        } finally {
            drawableLock.unlock();
        }
        return drawable;
    }
}
