/*
 * Immutable snapshot of a capture session setup: output stages, three read-only option lists, a
 * default CaptureConfig, session parameters, an input configuration, a session type and callbacks.
 * createEmpty builds a starting instance with every list empty and only a default CaptureConfig
 * filled in. flattenCaptures turns the output stages into one ordered list of surfaces.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureSessionConfig {
    public static final List SUPPORTED_FORMATS = Arrays.asList(1, 5, 3);
    /**
     * Stored as the caller's list itself, with no read-only wrapper, so later changes the caller
     * makes to that list are seen here.
     */
    public final ArrayList captureStages;
    public final List repeatingCaptures;
    public final List deferrableCaptures;
    public final List stateCaptures;
    public final SessionParameters sessionParameters;
    public final CaptureConfig sessionConfig;
    public final InputConfiguration inputConfig;
    public final int sessionType;
    public final OutputConfig callbacks;

    public CaptureSessionConfig(ArrayList captureStages, ArrayList repeatingOptions, ArrayList deferredOptions, ArrayList stateOptions, CaptureConfig defaultConfig, SessionParameters defaultParams, InputConfiguration inputConfiguration, int sessionType, OutputConfig callbacks) {
        this.captureStages = captureStages;
        // unmodifiableList returns a read-only view, so the caller can still change the backing
        // list, but this object cannot.
        this.repeatingCaptures = Collections.unmodifiableList(repeatingOptions);
        this.deferrableCaptures = Collections.unmodifiableList(deferredOptions);
        this.stateCaptures = Collections.unmodifiableList(stateOptions);
        this.sessionParameters = defaultParams;
        this.sessionConfig = defaultConfig;
        this.inputConfig = inputConfiguration;
        this.sessionType = sessionType;
        this.callbacks = callbacks;
    }

    /**
     * Leaves session parameters, input configuration and callbacks null and sets session type 0.
     * The CaptureConfig gets no surfaces, an options bundle built from fresh mutable options,
     * template -1 and no camera callbacks.
     */
    public static CaptureSessionConfig createEmpty() {
        ArrayList captureStages = new ArrayList<>();
        ArrayList repeating = new ArrayList<>(0);
        ArrayList deferred = new ArrayList<>(0);
        ArrayList state = new ArrayList<>(0);
        HashSet surfaces = new HashSet<>();
        MutableOptions options = MutableOptions.create();
        ArrayList cameraCallbacks = new ArrayList<>();
        TagBundle sourceBundle = MutableTagBundle.create();
        Object defaultOption = CaptureConfig.DEFAULT;
        ArrayList surfaceList = new ArrayList<>(surfaces);
        OptionsBundle bundle = OptionsBundle.from(options);
        ArrayList callbackList = new ArrayList<>(cameraCallbacks);
        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap tags = new ArrayMap<>();
        ArrayMap sourceTags = sourceBundle.tags;
        // Copies each tag into a new ArrayMap, so the TagBundle gets its own map and not the
        // source bundle's.
        for (String key : (Set<String>) sourceTags.keySet()) {
            tags.put(key, sourceTags.get(key));
        }
        TagBundle tagBundle = new TagBundle(tags);
        CaptureConfig config = new CaptureConfig(surfaceList, bundle, -1, callbackList, tagBundle);
        return new CaptureSessionConfig(captureStages, repeating, deferred, state, config, null, null, 0, null);
    }

    /**
     * Adds each stage's surface and then that stage's shared surfaces, in stage order. For
     * example, stage A with shared surface A1 followed by stage B gives [A, A1, B]. The returned
     * list is read-only.
     */
    public final List flattenCaptures() {
        ArrayList surfaces = new ArrayList<>();
        for (OutputConfig output : (ArrayList<OutputConfig>) this.captureStages) {
            surfaces.add(output.surface);
            for (SurfaceHandle shared : (List<SurfaceHandle>) output.sharedSurfaces) {
                surfaces.add(shared);
            }
        }

        return Collections.unmodifiableList(surfaces);
    }
}
