/*
 * Serves three unrelated roles chosen by the constructor, with source and cache holding different
 * objects in each. With an ActionFunction, create memoises one response per request class; with a
 * CoroutineFunction, invokeCached memoises results per request class and per list of calls. With a
 * camera pair and a zoom range, it reports the range bounds and the sensor active array and builds
 * zoom capture requests. Calling a method from another role fails with ClassCastException at its
 * casts.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl$Type;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ZoomRatioController implements ViewBoundsSource, ResponseProvider, ZoomProvider {
    /**
     * Holds a ClassCache in both caching roles, or the zoom Range in the camera role.
     */
    public final Object cache;

    /**
     * Holds the factory, the interceptor or the camera characteristics pair, depending on the
     * constructor.
     */
    public final Object source;

    public ZoomRatioController(ActionFunction requestFactory) {
        this.source = requestFactory;
        this.cache = new ClassCache();
    }

    public ZoomRatioController(NonNullPair cameraCharacteristics, Range zoomRange) {
        this.source = cameraCharacteristics;
        this.cache = zoomRange;
    }

    public ZoomRatioController(CoroutineFunction interceptor) {
        this.source = interceptor;
        this.cache = new ClassCache();
    }

    @Override
    public float getElevation() {
        // Returns the zoom range's upper bound as a float; the getClass call only serves to throw
        // if the bound is null.
        Comparable upper = ((Range) this.cache).getUpper();
        upper.getClass();
        return ((Number) upper).floatValue();
    }

    @Override
    public Object invokeCached(Request3 request, ArrayList calls) {
        ClassValue cacheHolder = (ClassCache) this.cache;
        Class type = request.type;
        type.getClass();
        // ClassValue.get yields one holder per request class; its SoftReference may be cleared by
        // the garbage collector, so the contents are rebuilt on demand.
        Object value = cacheHolder.get(type);
        value.getClass();
        SoftHolder holder = (SoftHolder) value;
        Object obj = holder.reference.get();
        if (obj == null) {
            // Re-checking under the holder's lock lets racing threads install only one CallCache.
            synchronized (holder) {
                obj = holder.reference.get();
                if (obj == null) {
                    obj = new CallCache();
                    holder.reference = new SoftReference<>(obj);
                }
            }
        }
        CallCache callCache = (CallCache) obj;
        // Wraps each call so the list can act as a map key; lists compare element by element, so
        // the same calls in the same order hit the same entry.
        ArrayList keys = new ArrayList(CollectionsMapper.sizeOrDefault(calls, 10));
        Iterator it = calls.iterator();
        while (it.hasNext()) {
            keys.add(new KeyWrapper((RawCall) it.next()));
        }
        ConcurrentHashMap results = callCache.entries;
        Object existing = results.get(keys);
        if (existing == null) {
            try {
                // A throwing call is recorded as a Failure, so errors are cached and returned the
                // same way as successes.
                existing = (Response2) ((CoroutineFunction) this.source).invoke(request, calls);
            } catch (Throwable th) {
                existing = new Failure(th);
            }
            Result result = new Result(existing);
            // putIfAbsent keeps whichever result concurrent callers store first; a thread that
            // loses the race returns the winner's value.
            Object putIfAbsent = results.putIfAbsent(keys, result);
            existing = putIfAbsent != null ? putIfAbsent : result;
        }
        return ((Result) existing).value;
    }

    @Override
    public Response2 create(Request3 request) {
        ClassValue cacheHolder = (ClassCache) this.cache;
        Class type = request.type;
        type.getClass();
        Object value = cacheHolder.get(type);
        value.getClass();
        SoftHolder holder = (SoftHolder) value;
        Object obj = holder.reference.get();
        if (obj == null) {
            synchronized (holder) {
                obj = holder.reference.get();
                if (obj == null) {
                    // The factory runs under the holder's lock, so it is invoked at most once per
                    // request class while the reference stays alive.
                    obj = new DelegateHolder((Response2) ((ActionFunction) this.source).invoke(request));
                    holder.reference = new SoftReference<>(obj);
                }
            }
        }
        return ((DelegateHolder) obj).delegate;
    }

    @Override
    public CaptureRequestBuilder resolveStart(CaptureParams captureParams) {
        ArrayList arrayList;
        captureParams.getClass();
        CaptureRequest.Key control_zoom_ratio = CaptureRequest.CONTROL_ZOOM_RATIO;
        control_zoom_ratio.getClass();
        // Declares the keys this control touches: the zoom ratio always, plus
        // CONTROL_SETTINGS_OVERRIDE on API 34 or later.
        arrayList = CameraKeyMapper.asArrayList(new CaptureRequest.Key[] {control_zoom_ratio});
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key<Integer> CONTROL_SETTINGS_OVERRIDE = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            CONTROL_SETTINGS_OVERRIDE.getClass();
            arrayList.add(CONTROL_SETTINGS_OVERRIDE);
        }
        return captureParams.withKeys(arrayList, UseCaseCameraRequestControl$Type.DEFAULT);
    }

    @Override
    public float getOpacity() {
        // Returns the zoom range's lower bound as a float, throwing if it is null.
        Comparable lower = ((Range) this.cache).getLower();
        lower.getClass();
        return ((Number) lower).floatValue();
    }

    @Override
    public Rect getBounds() {
        // Reads the sensor active array rectangle from the characteristics holder in the pair's
        // second slot; a null result throws.
        CameraCharacteristicsHolder holder = ((NonNullPair) this.source).second;
        CameraCharacteristics.Key SENSOR_INFO_ACTIVE_ARRAY_SIZE = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        SENSOR_INFO_ACTIVE_ARRAY_SIZE.getClass();
        Object characteristic = ((CharacteristicsAccessor) holder).getCharacteristic(SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        characteristic.getClass();
        return (Rect) characteristic;
    }

    @Override
    public CaptureRequestBuilder resolveEnd(CaptureParams captureParams) {
        LinkedHashMap asImmutableMap;
        captureParams.getClass();
        Float weightOfMetric = Float.valueOf(1.0f);
        float opacity = getOpacity();
        // Requires the zoom range to contain 1.0: a range of 0.6 to 10 passes and sets
        // CONTROL_ZOOM_RATIO to 1.0, while a range of 2 to 8 fails with "Failed requirement."
        if (weightOfMetric.floatValue() <= getElevation() && opacity <= weightOfMetric.floatValue()) {
            CaptureRequest.Key control_zoom_ratio = CaptureRequest.CONTROL_ZOOM_RATIO;
            asImmutableMap = MapUtils.toLinkedHashMap(new PairHolder[] {new PairHolder(control_zoom_ratio, weightOfMetric)});
            if (Build.VERSION.SDK_INT >= 34) {
                Providers PROVIDER = CameraCharacteristicsHolder.DEFAULT_PROVIDER;
                CameraCharacteristicsHolder holder = ((NonNullPair) this.source).second;
                PROVIDER.getClass();
                holder.getClass();
                // The settings override is added to the map only on API 34 or later, and only when
                // the holder reports it as available.
                if (Build.VERSION.SDK_INT >= 34 && ApiCompat2.isSettingsOverrideAvailable(holder)) {
                    ApiCompat2.enableSettingsOverride(asImmutableMap);
                }
            }
            return CaptureParams.buildWithOverrides(captureParams, asImmutableMap);
        }
        ThreadUtils.throwIllegalArgumentMessage("Failed requirement.");
        return null;
    }
}
