/*
 * Converts four corner points between a JSON object with keys such as topLeftX and a map keyed 0
 * to 3, and keeps a fixed pool of up to 80 reusable Rect objects. parseCornerPoints calls
 * parsePoint once per corner, and each call parses the whole string again. cornerPointsToJson
 * writes the same keys back, so its output can be fed to parseCornerPoints. Both conversions
 * report errors through ErrorLogger and return null or an empty string instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.node.LayoutNode;
import androidx.savedstate.R;


import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONObject;

public abstract class CommonUtils2 {
    public static final Rect[] RECT_POOL = new Rect[80];
    public static final char[] EMPTY_CHARS = {};
    public static final Object LOCK = new Object();
    public static final Object INIT_LOCK = new Object();
    public static final Object CACHE_LOCK = new Object();
    public static final Object STATE_LOCK = new Object();
    public static final Object LISTENER_LOCK = new Object();

    /**
     * Takes the first non-null slot and clears it so no other caller gets the same instance; when
     * all 80 slots are empty a new Rect is built.
     */
    public static Rect acquireRect() {
        synchronized (CommonUtils2.class) {
            synchronized (CommonUtils2.RECT_POOL) {
                for (int i = 0; i < 80; i++) {
                    Rect[] rectArr = CommonUtils2.RECT_POOL;
                    Rect rect = rectArr[i];
                    if (rect != null) {
                        rectArr[i] = null;
                        return rect;
                    }
                }
            }
            return new Rect();
        }
    }

    /**
     * Stores the rect in the first empty slot; if all 80 slots are filled the rect is not kept.
     */
    public static void releaseRect(Rect rect) {
        synchronized (CommonUtils2.class) {
            synchronized (CommonUtils2.RECT_POOL) {
                for (int i = 0; i < 80; i++) {
                    Rect[] rectArr = CommonUtils2.RECT_POOL;
                    if (rectArr[i] == null) {
                        rectArr[i] = rect;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns null for an empty string, the literal text "null", or any parse failure, which
     * arrives here as the exception thrown by parsePoint; otherwise keys 0, 1, 2 and 3 hold
     * top-left, top-right, bottom-left and bottom-right.
     */
    public static HashMap parseCornerPoints(String json) {
        try {
            if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, "null")) {
                HashMap map = new HashMap<>();
                PointF topLeft = parsePoint("topLeftX", "topLeftY", json);
                PointF topRight = parsePoint("topRightX", "topRightY", json);
                PointF bottomLeft = parsePoint("bottomLeftX", "bottomLeftY", json);
                PointF bottomRight = parsePoint("bottomRightX", "bottomRightY", json);
                map.put(0, topLeft);
                map.put(1, topRight);
                map.put(2, bottomLeft);
                map.put(3, bottomRight);
                return map;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Reads each value with getString and then Float.parseFloat, so a number or a numeric string
     * both work: "topLeftX":12.5 and "topLeftX":"12.5" both give x 12.5. A missing key or
     * non-numeric text is wrapped in a RuntimeException and passed on to the caller.
     */
    public static PointF parsePoint(String xKey, String yKey, String json) {
        try {
            try {
                PointF point = new PointF();
                JSONObject object = new JSONObject(json);
                point.set(Float.parseFloat(object.getString(xKey)), Float.parseFloat(object.getString(yKey)));
                return point;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String cornerPointsToJson(Map map) {
        Integer bottomRightKey = 3;
        Integer bottomLeftKey = 2;
        Integer topRightKey = 1;
        Integer topLeftKey = 0;
        if (map == null) {
            return "";
        }
        try {
            // Only key 0 is checked here; a missing key 1, 2 or 3 gives a null cast value, and the
            // resulting NullPointerException is logged and turned into an empty string by the
            // catch below.
            if (map.get(topLeftKey) == null) {
                return "";
            }
            JSONObject object = new JSONObject();
            object.put("topLeftX", ((PointF) map.get(topLeftKey)).x);
            object.put("topLeftY", ((PointF) map.get(topLeftKey)).y);
            object.put("topRightX", ((PointF) map.get(topRightKey)).x);
            object.put("topRightY", ((PointF) map.get(topRightKey)).y);
            object.put("bottomLeftX", ((PointF) map.get(bottomLeftKey)).x);
            object.put("bottomLeftY", ((PointF) map.get(bottomLeftKey)).y);
            object.put("bottomRightX", ((PointF) map.get(bottomRightKey)).x);
            object.put("bottomRightY", ((PointF) map.get(bottomRightKey)).y);
            return object.toString();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    /**
     * T is inferred at the call site and the cast is erased, so this rethrows any Throwable
     * without a checked-exception declaration; the RuntimeException return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
