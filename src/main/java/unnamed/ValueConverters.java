/*
 * Gathers many small interface implementations in one class, told apart only by an int value that
 * toString alone reads. Shared instances ONE to TEN wrap the values 1 to 10. Static helpers build
 * an instance from a calendar item style, checking that its insets are non-negative, and decode
 * base64 image data URLs into byte streams. The instance methods divide sizes packed as two floats
 * in a long, return fixed ints, write a value to a stream, convert points, close response bodies
 * and rotate an expand icon for items that have sub items.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.google.android.material.R.styleable;
import com.mikepenz.fastadapter.IItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

public class ValueConverters implements Transformer, Converter, Decoder, PointConverter, ValueSource, ObjectWriter, BodyCloser, ExpandToggler, Scale2, ActionListener, ComponentEventListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Enableable {
    public final int value;

    public static final ValueConverters ONE = new ValueConverters(1);
    public static final ValueConverters TWO = new ValueConverters(2);
    public static final ValueConverters THREE = new ValueConverters(3);
    public static final ValueConverters FOUR = new ValueConverters(4);
    public static final ValueConverters FIVE = new ValueConverters(5);
    public static final ValueConverters SIX = new ValueConverters(6);
    public static final ValueConverters SEVEN = new ValueConverters(7);
    public static final ValueConverters EIGHT = new ValueConverters(8);
    public static final ValueConverters NINE = new ValueConverters(9);
    public static final ValueConverters TEN = new ValueConverters(10);

    public ValueConverters(int value) {
        this.value = value;
    }

    /**
     * The item argument is not read; every instance built this way gets the same fixed value.
     */
    public ValueConverters(ExpandableItem item) {
        this.value = 15;
    }

    /**
     * Requires a non-zero style id and reads the four insets, colors, stroke width and shape
     * appearance of a calendar item from it.
     */
    public static ValueConverters createCalendarItemStyle(int styleResId, Context context) {
        ThreadUtil.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray array = context.obtainStyledAttributes(styleResId, styleable.MaterialCalendarItem);
        int dimensionPixelOffset = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetLeft, 0);
        int dimensionPixelOffset2 = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetTop, 0);
        int dimensionPixelOffset3 = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetRight, 0);
        int dimensionPixelOffset4 = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        InsetsConverter.getColorStateList(context, array, styleable.MaterialCalendarItem_itemFillColor);
        InsetsConverter.getColorStateList(context, array, styleable.MaterialCalendarItem_itemTextColor);
        InsetsConverter.getColorStateList(context, array, styleable.MaterialCalendarItem_itemStrokeColor);
        array.getDimensionPixelSize(styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceLoader.fromStyle(array.getResourceId(styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                array.getResourceId(styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0), context).build();
        // The TypedArray is recycled only after its last read, since it must not be used once
        // recycled.
        array.recycle();
        ValueConverters converter = new ValueConverters(18);
        // Each inset read from the style must be non-negative.
        ThreadUtil.checkNonNegative(rect.left);
        ThreadUtil.checkNonNegative(rect.top);
        ThreadUtil.checkNonNegative(rect.right);
        ThreadUtil.checkNonNegative(rect.bottom);
        return converter;
    }

    /**
     * For input like "data:image/png;base64,<payload>", only the text after the first comma is
     * decoded, with flag 0, the Base64.DEFAULT setting.
     */
    public static ByteArrayInputStream decodeDataUrl(String s) {
        if (s.startsWith("data:image")) {
            int indexOf = s.indexOf(',');
            if (indexOf != -1) {
                // Only the header before the first comma is checked, so commas inside the payload
                // do not affect it.
                if (s.substring(0, indexOf).endsWith(";base64")) {
                    byte[] bytes = Base64.decode(s.substring(indexOf + 1), 0);
                    return new ByteArrayInputStream(bytes);
                }
                CoroutineErrors.throwIllegalArgumentMessage("Not a base64 image data URL.");
                return null;
            }
            CoroutineErrors.throwIllegalArgumentMessage("Missing comma in data URL.");
            return null;
        }
        CoroutineErrors.throwIllegalArgumentMessage("Not a valid image data URL.");
        return null;
    }

    @Override
    public long divideSizes(long denominator, long numerator2) {
        float width = Float.intBitsToFloat((int) (denominator >> 32));
        float width2 = Float.intBitsToFloat((int) (numerator2 >> 32)) / width;
        float height = Float.intBitsToFloat((int) (numerator2 & 4294967295L)) / Float.intBitsToFloat((int) (denominator & 4294967295L));
        // Masking the low word keeps the sign bits of a negative height from spilling into the
        // width half.
        long packed = (long) Float.floatToRawIntBits(width2) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        // reading the field makes sure the holder class is initialised
        int ignored = ScaleFactorHolder.value;
        return packed;
    }

    @Override
    public int zero(int a, int b, int c, int d, int e, int s) {
        return 0;
    }

    @Override
    public int first(int a, int b) {
        return a;
    }

    @Override
    public int writeTo(ByteOutput output, int fieldNumber, Object value, int arg3) throws IOException {
        output.writeTo((OutputStream) value, fieldNumber);
        return 0;
    }

    @Override
    public PointF toPointF(PointData point, int version) {
        return new PointF(point.x, point.y);
    }

    @Override
    public Object closeBody(Object body) {
        ((ResponseBody) body).close();
        return Unit.INSTANCE;
    }

    @Override
    public boolean toggleExpand(View view, SessionHolder holder, IItem item, int position) {
        ExpandableItem expandItem = (ExpandableItem) item;
        if (expandItem.getSubItems() != null) {
            if (!expandItem.isExpanded()) {
                ViewAnimatorHelper2 animator = ViewCompat.animate(view.findViewById(R.id.expand_icon));
                animator.setRotation(180.0f);
                animator.startAnimation();
            } else {
                ViewAnimatorHelper2 animator2 = ViewCompat.animate(view.findViewById(R.id.expand_icon));
                animator2.setRotation(0.0f);
                animator2.startAnimation();
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return switch (value) {
            case 9 -> "Start";
            default -> super.toString();
        };
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
