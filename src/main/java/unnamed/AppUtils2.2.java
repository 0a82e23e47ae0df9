package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.Xml;
import android.view.Surface;
import androidx.core.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Library internals that share AppUtils2's name (Jetpack Compose composition locals and
 * layout coordinates, the CameraX camera2-pipe session outputs, core's font-family XML parser,
 * Tink's fixed-length integer encoding, a PDF name tree, an HTTP request logger, androidx.webkit's
 * feature check). The app calls
 * none of them; the build takes these libraries from their published artifacts, and this file
 * is not compiled.
 */
public abstract class AppUtils2 implements ValueTransformer {

    public static final PipState defaultByteCounter = new PipState((byte) 0, 5);

    public static final PlanSelection sizeSpecA = new PlanSelection(new IndexedFactory(11), new IndexedFactory(28), false, 23);
    public static final PlanSelection sizeSpecB = new PlanSelection(new IndexedFactory(12), new IndexedFactory(13), false, 23);
    public static final PlanSelection sizeSpecC = new PlanSelection(new IndexedFactory(14), new IndexedFactory(15), false, 23);
    public static final PlanSelection sizeSpecD = new PlanSelection(new IndexedFactory(16), new IndexedFactory(17), false, 23);
    public static final PlanSelection sizeSpecE = new PlanSelection(new IndexedFactory(18), new IndexedFactory(19), false, 23);
    public static final PlanSelection sizeSpecF = new PlanSelection(new IndexedFactory(20), new IndexedFactory(21), false, 23);
    public static final PlanSelection sizeSpecG = new PlanSelection(new IndexedFactory(22), new IndexedFactory(23), false, 23);
    public static final PlanSelection sizeSpecH = new PlanSelection(new IndexedFactory(24), new IndexedFactory(25), false, 23);
    public static final PlanSelection sizeSpecI = new PlanSelection(new IndexedFactory(26), new IndexedFactory(27), false, 23);

    /**
     * Parses a font-family resource. When both authority and package are set, the result is a
     * ProviderFontFamily. Otherwise font children give a FileFontFamily, or null when there are
     * none.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int eventType;
        // Skips ahead to the first start tag (event 2) or the end of the document (event 1).
        // Reaching the end first means the file has no element.
        do {
            eventType = parser.next();
        } while (eventType != 2 && eventType != 1);
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                TypedArray attrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);

                String authority = attrs.getString(R.styleable.FontFamily_fontProviderAuthority);
                String providerPackage = attrs.getString(R.styleable.FontFamily_fontProviderPackage);
                String query = attrs.getString(R.styleable.FontFamily_fontProviderQuery);
                String fallback = attrs.getString(R.styleable.FontFamily_fontProviderFallbackQuery);
                int certsId = attrs.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
                int fetchStrategy = attrs.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
                int timeout = attrs.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
                String systemFontFamily = attrs.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);

                // All attributes are copied to locals before recycling, since a recycled
                // TypedArray must not be read.
                attrs.recycle();
                if (authority != null && providerPackage != null) {
                    List certs = loadBase64Certificates(resources, certsId);
                    List fallbacks = new ArrayList();

                    // Reads children until the end tag (event 3) that closes font-family. The
                    // content of any other element is consumed by skipElement.
                    while (parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("fallback")) {
                                ProviderFallback fallbackEntry;
                                // Closing the TypedArray recycles it, even when the missing-query
                                // exception is thrown.
                                try (TypedArray fbAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyProviderFallback)) {

                                    String fallbackQuery = fbAttrs.getString(R.styleable.FontFamilyProviderFallback_fontProviderQuery);
                                    String fallbackSystemFontFamily = fbAttrs.getString(R.styleable.FontFamilyProviderFallback_fontProviderSystemFontFamily);
                                    String fallbackVariationSettings = fbAttrs.getString(R.styleable.FontFamilyProviderFallback_fontVariationSettings);
                                    if (fallbackQuery == null) {
                                        throw new XmlPullParserException("query attribute must be set in fallback element");
                                    }

                                    // Anything nested inside a fallback element is ignored.
                                    while (parser.next() != 3) {
                                        skipElement(parser);
                                    }

                                    fallbackEntry = new ProviderFallback(authority, providerPackage, fallbackQuery, certs, fallbackSystemFontFamily, fallbackVariationSettings);
                                }

                                fallbacks.add(fallbackEntry);
                            } else {
                                skipElement(parser);
                            }
                        }
                    }

                    // Fallback children take precedence; when any are present, the query and
                    // fallback-query attributes are ignored.
                    if (!fallbacks.isEmpty()) {
                        return new ProviderFontFamily(fallbacks, fetchStrategy, timeout, systemFontFamily);
                    }
                    // Without fallback children, a query attribute is required.
                    if (query == null) {
                        Checks.throwIllegalArgumentMessage("The provider font XML requires query attribute or fallback children.");
                        return null;
                    }
                    // The query becomes the first entry, and the fallback query, if set, the
                    // second.
                    fallbacks.add(new ProviderFallback(authority, providerPackage, query, certs, null, null));
                    if (fallback != null) {
                        fallbacks.add(new ProviderFallback(authority, providerPackage, fallback, certs, null, null));
                    }
                    return new ProviderFontFamily(fallbacks, fetchStrategy, timeout, systemFontFamily);
                } else {
                    List fonts = new ArrayList();

                    while (parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("font")) {
                                TypedArray fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
                                // App-namespace attributes win over their android: counterparts
                                // when both are set. Weight defaults to 400, and italic means a
                                // style value of 1.
                                int weight = fontAttrs.getInt(fontAttrs.hasValue(R.styleable.FontFamilyFont_fontWeight) ? R.styleable.FontFamilyFont_fontWeight : R.styleable.FontFamilyFont_android_fontWeight, 400);
                                boolean italic = 1 == fontAttrs.getInt(fontAttrs.hasValue(R.styleable.FontFamilyFont_fontStyle) ? R.styleable.FontFamilyFont_fontStyle : R.styleable.FontFamilyFont_android_fontStyle, 0);
                                int ttcIdx = fontAttrs.hasValue(R.styleable.FontFamilyFont_ttcIndex) ? R.styleable.FontFamilyFont_ttcIndex : R.styleable.FontFamilyFont_android_ttcIndex;
                                String variationSettings = fontAttrs.getString(fontAttrs.hasValue(R.styleable.FontFamilyFont_fontVariationSettings) ? R.styleable.FontFamilyFont_fontVariationSettings : R.styleable.FontFamilyFont_android_fontVariationSettings);
                                int ttcIndex = fontAttrs.getInt(ttcIdx, 0);
                                int resId = fontAttrs.hasValue(R.styleable.FontFamilyFont_font) ? R.styleable.FontFamilyFont_font : R.styleable.FontFamilyFont_android_font;
                                int resourceId = fontAttrs.getResourceId(resId, 0);
                                // The same attribute is read twice: as a resource id, which is 0
                                // for a plain string, and as a string.
                                String fileName = fontAttrs.getString(resId);

                                fontAttrs.recycle();
                                while (parser.next() != 3) {
                                    skipElement(parser);
                                }

                                fonts.add(new FontFile(italic, weight, fileName, ttcIndex, variationSettings, resourceId));
                            } else {
                                skipElement(parser);
                            }
                        }
                    }

                    // A family with no font children yields null rather than an empty family.
                    return fonts.isEmpty() ? null : new FileFontFamily((FontFile[]) fonts.toArray(new FontFile[0]));
                }
            } else {
                skipElement(parser);
                return null;
            }
        }
    }

    /**
     * A provider in scope overrides the key's own store, which serves as the fallback.
     */
    public static final Object resolveValue(ValueScope scope, ValueStore key) {
        Object provider = scope.get(key);
        return ((ValueProvider) (provider == null ? key.getStore() : provider)).evaluate(scope);
    }

    /**
     * Encodes a nonnegative value as exactly octetLength big-endian bytes, left-padded with zeros.
     */
    public static byte[] integerToFixedBytes(int octetLength, BigInteger value) {
        if (value.signum() == -1) {
            Checks.throwIllegalArgumentMessage("integer must be nonnegative");
            return null;
        }

        // toByteArray gives minimal two's complement, so a value with its top bit set gains a
        // leading 0 byte. 255 gives {0x00, 0xFF}, which is trimmed to {0xFF} for length 1.
        byte[] bytes = value.toByteArray();
        if (bytes.length == octetLength) return bytes;
        else if (bytes.length <= octetLength + 1) {
            if (bytes.length == octetLength + 1) {
                if (bytes[0] == 0) {
                    return Arrays.copyOfRange(bytes, 1, bytes.length);
                } else {
                    ErrorLogger2.throwError("integer too large");
                }
            } else {
                // Shorter values are right-aligned: 1 with length 4 becomes {0, 0, 0, 1}.
                byte[] result = new byte[octetLength];
                System.arraycopy(bytes, 0, result, octetLength - bytes.length, bytes.length);
                return result;
            }
        } else ErrorLogger2.throwError("integer too large");
        return null;
    }

    /**
     * The result holds only entries that are forced or not already in current. Other keys are left
     * out, not copied over.
     */
    public static final ValueScope buildValueMap(ValueEntry[] entries, ValueScope current, ValueScope defaults) {
        ValueScopeBuilder builder = new ValueScopeBuilder(ValueScope.EMPTY);

        for (ValueEntry entry : entries) {
            ValueStore key = (ValueStore) entry.key;
            if (entry.forced || !current.containsKey(key)) {
                ValueProvider defaultProvider = (ValueProvider) defaults.get(key);
                // defaults may have no provider for the key, in which case reconcile receives
                // null.
                Object value = key.reconcile(entry, defaultProvider);
                builder.put(key, value);
            }
        }

        return builder.build();
    }

    public static ExtractorTrack buildSelectorTree(HashMap namedObjects, PdfDocument2 doc) {
        if (namedObjects.isEmpty()) return null;
        final int MAX = 64;
        String[] keys = (String[]) namedObjects.keySet().toArray(new String[0]);
        // Names and Limits both rely on ascending key order, so sorting must happen before any
        // node is built.
        Arrays.sort(keys);

        // Up to 64 keys fit in one root node with a Names array and no Limits. A map of 65 keys
        // already takes two leaves.
        if (keys.length <= MAX) {
            ExtractorTrack nt = new ExtractorTrack();
            JsonArray2 arr = new JsonArray2();
            for (String k : keys) {
                arr.add(new PdfString(k, null));
                arr.add((JsonValue) namedObjects.get(k));
            }
            nt.put(JsonName.NAMES, arr);
            return nt;
        }

        // Leaf nodes
        int leafCount = (keys.length + MAX - 1) / MAX;
        PdfDictionary[] leaves = new PdfDictionary[leafCount];
        for (int i = 0; i < leafCount; i++) {
            int from = i * MAX, to = Math.min(from + MAX, keys.length);
            ExtractorTrack nt = new ExtractorTrack();
            JsonArray2 lims = new JsonArray2();
            lims.add(new PdfString(keys[from], null));
            lims.add(new PdfString(keys[to - 1], null));
            nt.put(JsonName.LIMITS, lims);
            JsonArray2 arr = new JsonArray2();
            for (int j = from; j < to; j++) {
                arr.add(new PdfString(keys[j], null));
                arr.add((JsonValue) namedObjects.get(keys[j]));
            }
            nt.put(JsonName.NAMES, arr);
            leaves[i] = doc.writer.serialize(nt).build();
        }

        // Build intermediate levels bottom-up
        int levelSize = leafCount;
        int kidsPerNode = MAX;
        while (levelSize > MAX) {
            // kidsPerNode counts the keys under each child at this level, so one parent spans
            // kidsPerNode × 64 keys. With 5000 keys there are 79 leaves, then (5000 + 4095) / 4096
            // = 2 parents. The first takes leaves 0–63 with limits keys[0] and keys[4095]; the
            // second takes leaves 64–78 with limits keys[4096] and keys[4999].
            int nodesAtLevel = (keys.length + kidsPerNode * MAX - 1) / (kidsPerNode * MAX);
            PdfDictionary[] parents = new PdfDictionary[nodesAtLevel];
            for (int i = 0; i < nodesAtLevel; i++) {
                int from = i * MAX, to = Math.min(from + MAX, levelSize);
                ExtractorTrack nt = new ExtractorTrack();
                JsonArray2 lims = new JsonArray2();
                lims.add(new PdfString(keys[i * MAX * kidsPerNode], null));
                lims.add(new PdfString(keys[Math.min((i + 1) * MAX * kidsPerNode, keys.length) - 1], null));
                nt.put(JsonName.LIMITS, lims);
                JsonArray2 kids = new JsonArray2();
                for (int j = from; j < to; j++) kids.add(leaves[j]);
                nt.put(JsonName.KIDS, kids);
                parents[i] = doc.writer.serialize(nt).build();
            }
            leaves = parents;
            levelSize = nodesAtLevel;
            kidsPerNode *= MAX;
        }

        // The root holds only Kids and no Limits. It is returned as built, not passed through the
        // writer like the nodes below it.
        JsonArray2 rootKids = new JsonArray2();
        for (PdfDictionary k : leaves) rootKids.add(k);
        ExtractorTrack root = new ExtractorTrack();
        root.put(JsonName.KIDS, rootKids);
        return root;
    }

    public static BlendDensity unitScale() {
        return new BlendDensity(1.0F, 1.0F);
    }

    /**
     * Headers are written only when there are any, and the body only when present. Base64 flag 0
     * is DEFAULT, which wraps long output into lines.
     */
    public static final ConfigHolder requestToJson(Request rb) throws IOException {
        ConfigHolder ret = new ConfigHolder();
        ConfigHolder firstlineJson = new ConfigHolder();
        firstlineJson.putString("uri", rb.url().toString());
        firstlineJson.putString("verb", rb.method());
        ret.putObject("firstline", firstlineJson);

        Headers headers = rb.headers();
        if (headers.size() > 0) {
            ElementArray headersJson = new ElementArray();
            for (PairHolder pair : headers) {
                ConfigHolder headerNV = new ConfigHolder();
                headerNV.putString("name", (String) pair.first);
                headerNV.putString("value", (String) pair.second);
                headersJson.addElement(headerNV);
            }
            ret.putObject("headers", headersJson);
        }

        RequestBody body = rb.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            byte[] bodyBytes = buffer.readByteArray();
            String encBody = Base64.encodeToString(bodyBytes, 0);
            ret.putString("body", encBody);
        }

        return ret;
    }

    /**
     * Every output of a stream maps to that stream's surface. Streams with no surface in
     * surfaceMap contribute nothing.
     */
    public static final TagArray groupSurfacesByStream(Map surfaceMap, ItemOrder streamGraph) {
        TagArray result = new TagArray();
        Iterator groupIterator = streamGraph.groups.iterator();
        while (groupIterator.hasNext()) {
            ItemGroup2 group = (ItemGroup2) groupIterator.next();
            StreamId id = new StreamId(group.id);
            Surface surfaceForStream = (Surface) surfaceMap.get(id);
            if (surfaceForStream == null) continue;

            Iterator outputIterator = group.outputs.iterator();
            while (outputIterator.hasNext()) {
                OutputConfig output = (OutputConfig) outputIterator.next();
                result.put(new OutputKey(output.outputId), surfaceForStream);
            }
        }
        return result.build();
    }

    public static final BoundsF getBoundingBox(PointerInputContext coordinates) {
        PointerInputContext parent = coordinates.getParent();
        // Without a parent the node is the root and covers its own size from the origin. Size
        // packs width high and height low, so 0x0000043800000780 gives 1080 × 1920.
        return parent != null ? parent.boundsIn(coordinates, true) : new BoundsF(0.0F, 0.0F, (float) ((int) (coordinates.getSize() >> 32)), (float) ((int) (coordinates.getSize() & 4294967295L)));
    }

    public static final BoundsF transformBounds(PointerInputContext coordinates, boolean clipBounds) {
        PointerInputContext baseAncestor = findRootLayer(coordinates);
        float width = (float) ((int) (baseAncestor.getSize() >> 32));
        float height = (float) ((int) (baseAncestor.getSize() & 4294967295L));
        BoundsF bounds = baseAncestor.boundsIn(coordinates, clipBounds);
        // With clipping, each edge is clamped into the root's 0..width and 0..height range.
        // Without clipping the raw edges pass through.
        float l0 = clipBounds ? (bounds.left < 0.0F ? 0.0F : (bounds.left > width ? width : bounds.left)) : bounds.left;
        float t0 = clipBounds ? (bounds.top < 0.0F ? 0.0F : (bounds.top > height ? height : bounds.top)) : bounds.top;
        float r0 = clipBounds ? (bounds.right < 0.0F ? 0.0F : (bounds.right > width ? width : bounds.right)) : bounds.right;
        float b0 = clipBounds ? (bounds.bottom < 0.0F ? 0.0F : (bounds.bottom > height ? height : bounds.bottom)) : bounds.bottom;
        // A rectangle collapsed to zero width or height, such as one clamped entirely off one
        // side, yields EMPTY without being transformed.
        if (l0 == r0 || t0 == b0) return BoundsF.EMPTY;
        // Each point travels as one long: the raw float bits of x in the high 32 bits and y in the
        // low 32. The y bits are masked because a negative float's bits would sign-extend and
        // overwrite x.
        long p00 = baseAncestor.transformPoint((((long) Float.floatToRawIntBits(l0)) << 32) | ((long) Float.floatToRawIntBits(t0) & 4294967295L));
        long p10 = baseAncestor.transformPoint((((long) Float.floatToRawIntBits(r0)) << 32) | ((long) Float.floatToRawIntBits(t0) & 4294967295L));
        long p11 = baseAncestor.transformPoint((((long) Float.floatToRawIntBits(r0)) << 32) | ((long) Float.floatToRawIntBits(b0) & 4294967295L));
        long p01 = baseAncestor.transformPoint((((long) Float.floatToRawIntBits(l0)) << 32) | ((long) Float.floatToRawIntBits(b0) & 4294967295L));

        // All four corners are transformed because a rotation or skew can move any corner to an
        // extreme. The result is the axis-aligned box around them.
        float x00 = Float.intBitsToFloat((int) (p00 >> 32));
        float x10 = Float.intBitsToFloat((int) (p10 >> 32));
        float x01 = Float.intBitsToFloat((int) (p01 >> 32));
        float x11 = Float.intBitsToFloat((int) (p11 >> 32));
        float l = Math.min(x00, Math.min(x10, Math.min(x01, x11)));
        float r = Math.max(x00, Math.max(x10, Math.max(x01, x11)));
        float y00 = Float.intBitsToFloat((int) (p00 & 4294967295L));
        float y10 = Float.intBitsToFloat((int) (p10 & 4294967295L));
        float y01 = Float.intBitsToFloat((int) (p01 & 4294967295L));
        float y11 = Float.intBitsToFloat((int) (p11 & 4294967295L));
        float t = Math.min(y00, Math.min(y10, Math.min(y01, y11)));
        float b = Math.max(y00, Math.max(y10, Math.max(y01, y11)));
        return new BoundsF(l, t, r, b);
    }

    /**
     * Builds one output configuration per output group, and a map from each stream to its deferred
     * configuration. It also keeps the postview configuration apart and maps each output key to a
     * surface. The LinkedHashMaps keep graph order.
     */
    public static final OutputPlan createOutputConfigurations(SessionConfig sessionConfig, ItemOrder streamGraph, Map surfaceMap) {
        String sessionCameraId = sessionConfig.camera;

        List streamOutputPairs = new ArrayList();
        LinkedHashMap streamConfigs = new LinkedHashMap();
        LinkedHashMap surfaces = new LinkedHashMap();

        LinkedHashMap remainingJoinedStreams = new LinkedHashMap();
        // Any resource stream with more than one output stops the call here, so only single-output
        // streams get past this loop.
        for (Map.Entry entry : (Iterable<Map.Entry>) streamGraph.resources.entrySet()) {
            int streamId = ((StreamId) entry.getKey()).id;
            ItemGroup2 stream = streamGraph.findGroup(streamId);
            if (stream == null) {
                Checks.throwIllegalStateMessage("Required value was null.");
                return null;
            }
            if (stream.outputs.size() == 1) continue;

            if (Build.VERSION.SDK_INT >= 31) {
                SdkGate.load(MultiOutputCompat.class);
                // fails with a NullPointerException
                throw null;
            }

            Checks.throwIllegalArgumentMessage("Cannot configure multiple outputs pre-S!");
            return null;
        }


        Iterator entry = streamGraph.groups.iterator();
        while (entry.hasNext()) {
            ItemGroup2 stream = (ItemGroup2) entry.next();
            List outputs = stream.outputs;
            int streamId = stream.id;
            // A single-output stream maps its one output key straight to the stream's surface. A
            // stream without a surface yet gets no entry.
            if (outputs.size() == 1) {
                Surface surface = (Surface) surfaceMap.get(new StreamId(streamId));
                if (surface != null) {
                    OutputKey key = new OutputKey(((OutputConfig) CollectionUtils.onlyElement(outputs)).outputId);
                    surfaces.put(key, surface);
                }
            } else {
                Iterator outputsIterator = outputs.iterator();
                while (outputsIterator.hasNext()) {
                    OutputConfig output = (OutputConfig) outputsIterator.next();
                    OutputGroup group = (OutputGroup) streamGraph.outputKeys.get(output);
                    if (group == null) {
                        Checks.throwIllegalStateMessage("Required value was null.");
                        return null;
                    }
                    OutputConfiguration outputConfigurationWrapper = (OutputConfiguration) remainingJoinedStreams.get(group);
                    Surface surface;
                    if (outputConfigurationWrapper != null) {
                        surface = outputConfigurationWrapper.getSurface();
                    } else {
                        surface = (Surface) surfaceMap.get(new StreamId(streamId));
                    }
                    if (surface != null) {
                        OutputKey key = new OutputKey(output.outputId);
                        surfaces.put(key, surface);
                    }
                }
            }
        }

        AndroidOutputConfig aggregatedStreamOutputConfiguration = null;
        Iterator outputGroups = streamGraph.configs.iterator();
        while (outputGroups.hasNext()) {
            OutputGroup group = (OutputGroup) outputGroups.next();
            List groupOutputs = group.streams;
            List streamsToJoin = group.streams;
            List extras = group.extras;
            ItemId itemId = group.itemId;
            Integer streamUseCase = group.streamUseCase;
            String physicalCameraId = group.physicalCameraId;

            List newStreamSurfaces = new ArrayList();
            for (ItemGroup2 output : (List<ItemGroup2>) groupOutputs) {
                Surface surfaceWrapper = (Surface) surfaceMap.get(new StreamId(output.id));
                if (surfaceWrapper != null) {
                    newStreamSurfaces.add(surfaceWrapper);
                }
            }
            OutputConfiguration existingConfig = (OutputConfiguration) remainingJoinedStreams.get(group);
            if (existingConfig != null) {
                if (newStreamSurfaces.size() != groupOutputs.size()) {
                    List missingStreams = new ArrayList();
                    for (Object output : groupOutputs) {
                        if (!surfaceMap.containsKey(new StreamId(((ItemGroup2) output).id))) {
                            missingStreams.add(output);
                        }
                    }
                    throw new IllegalStateException("Surfaces are not yet available for " + group + "! Missing surfaces for " + missingStreams + "!");
                }
                streamOutputPairs.add(new AndroidOutputConfig(existingConfig));
            } else {
                // -1 is kept when the group sets no stream use case.
                int finalStreamUseCase = -1;
                // A group gets a surface-backed configuration when it has no itemId or all its
                // surfaces are ready. A group with an itemId and missing surfaces goes to the
                // deferred branch instead of throwing.
                if (itemId == null || newStreamSurfaces.size() == groupOutputs.size()) {
                    // Without an itemId there is nothing to defer to, so any missing surface
                    // throws and lists the streams that lack one.
                    if (newStreamSurfaces.size() != groupOutputs.size()) {
                        List missingStreams = new ArrayList();
                        for (Object output : groupOutputs) {
                            if (!surfaceMap.containsKey(new StreamId(((ItemGroup2) output).id))) {
                                missingStreams.add(output);
                            }
                        }
                        throw new IllegalStateException("Surfaces are not yet available for " + group + "! Missing surfaces for " + missingStreams + "!");
                    }
                    Surface outputSurface = (Surface) CollectionUtils.firstElement(newStreamSurfaces);
                    ColorSpec colorSpec = group.colorSpec;
                    DynamicRangeProfile dynamicRange = group.dynamicRange;
                    TimestampSpec timestampSpec = group.timestampSpec;
                    Size size = group.size;
                    boolean multiStream = streamsToJoin.size() > 1;
                    if (streamUseCase != null) {
                        finalStreamUseCase = streamUseCase;
                    }
                    // A physical camera id is passed only when it differs from the session's
                    // camera.
                    String cameraIdOverride = !ObjectUtils.areEqual(physicalCameraId, sessionCameraId) ? physicalCameraId : null;

                    AndroidOutputConfig aggregatedResult = OutputConfigFactory.createOutputConfiguration(outputSurface, null, null, colorSpec, dynamicRange, timestampSpec, extras, size, multiStream, finalStreamUseCase, cameraIdOverride, 6);
                    // A configuration that can't be created drops only this group, with a warning;
                    // the other groups continue.
                    if (aggregatedResult == null) {
                        Log.w("CXCP", "Failed to create AndroidOutputConfiguration for " + group);
                        continue;
                    }
                    List streamSurfaceCopy = CollectionUtils.copyList(newStreamSurfaces);
                    for (Surface surface : (List<Surface>) streamSurfaceCopy) {
                        aggregatedResult.addSurface(surface);
                    }
                    CameraStreamConfig postviewConfig = sessionConfig.postviewStream;
                    if (postviewConfig != null) {
                        ItemGroup2 postviewStream = (ItemGroup2) streamGraph.lookup.get(postviewConfig);
                        if (postviewStream == null) {
                            // When a postview stream is configured, it must be present in the
                            // graph.
                            Checks.throwIllegalStateMessage("Postview Stream in StreamGraph cannot be null for reprocessing request");
                            return null;
                        }
                        // Only the first group containing the postview stream is kept apart as the
                        // postview configuration and left out of the main list. Every other group
                        // goes into the list.
                        if (aggregatedStreamOutputConfiguration == null && groupOutputs.contains(postviewStream)) {
                            aggregatedStreamOutputConfiguration = aggregatedResult;
                        } else {
                            streamOutputPairs.add(aggregatedResult);
                        }
                    } else {
                        streamOutputPairs.add(aggregatedResult);
                    }
                } else {
                    ColorSpec colorSpec = group.colorSpec;
                    DynamicRangeProfile dynamicRange = group.dynamicRange;
                    TimestampSpec timestampSpec = group.timestampSpec;
                    Size size = group.size;
                    boolean multiStream = streamsToJoin.size() > 1;
                    if (streamUseCase != null) {
                        finalStreamUseCase = streamUseCase;
                    }
                    String cameraIdOverride = !ObjectUtils.areEqual(physicalCameraId, sessionCameraId) ? physicalCameraId : null;

                    // The deferred configuration is created without a surface, passing itemId
                    // instead.
                    AndroidOutputConfig deferredConfig = OutputConfigFactory.createOutputConfiguration(null, null, itemId, colorSpec, dynamicRange, timestampSpec, extras, size, multiStream, finalStreamUseCase, cameraIdOverride, 2);
                    if (deferredConfig == null) {
                        Log.w("CXCP", "Failed to create AndroidOutputConfiguration for " + group);
                        continue;
                    }
                    streamOutputPairs.add(deferredConfig);

                    // Each stream of the group is mapped to the deferred configuration in the
                    // returned plan.
                    Iterator streamIterator = groupOutputs.iterator();
                    while (streamIterator.hasNext()) {
                        ItemGroup2 stream = (ItemGroup2) streamIterator.next();
                        StreamId streamKey = new StreamId(stream.id);
                        streamConfigs.put(streamKey, deferredConfig);
                    }
                }
            }
        }
        return new OutputPlan(streamOutputPairs, streamConfigs, aggregatedStreamOutputConfiguration, surfaces);
    }

    /**
     * Climbs to the topmost parent. If that parent is a LayoutNodeRef, follows its next chain and
     * returns the last node instead.
     */
    public static final PointerInputContext findRootLayer(PointerInputContext coordinates) {
        PointerInputContext ancestor = coordinates;
        for (PointerInputContext parent = coordinates.getParent(); parent != null; parent = parent.getParent()) {
            ancestor = parent;
        }

        LayoutNodeRef result = ancestor instanceof LayoutNodeRef ? (LayoutNodeRef) ancestor : null;
        if (result == null) return ancestor;
        else {
            LayoutNodeRef last = result;
            for (LayoutNodeRef candidate = result.next; candidate != null; candidate = candidate.next) {
                last = candidate;
            }
            return last;
        }
    }

    /**
     * When Names is present it alternates key and value, and the node's Kids are not visited.
     * Values are stored as read, without resolving.
     */
    public static void collectFlatMap(ExtractorTrack node, HashMap out) {
        JsonArray2 namesList = (JsonArray2) PdfReader.resolve(node.get(JsonName.NAMES));
        if (namesList != null) {
            for (int i = 0; i < namesList.elements.size(); i += 2) {
                String key = ((PdfString) PdfReader.resolve(namesList.getAt(i))).encodeValue();
                JsonValue value = namesList.getAt(i + 1);
                out.put(PdfKeys.keyOf((String) null, key), value);
            }
        } else {
            JsonArray2 kids = (JsonArray2) PdfReader.resolve(node.get(JsonName.KIDS));
            if (kids != null) {
                for (int i = 0; i < kids.elements.size(); i++) {
                    collectFlatMap((ExtractorTrack) PdfReader.resolve(kids.getAt(i)), out);
                }
            }
        }
    }

    public abstract boolean accepts(TransformInput input);

    public abstract void apply(TransformInput input);

    /**
     * Several entries can share a name, and one available or deprecated entry is enough. An
     * unknown name is reported and counts as unsupported.
     */
    public static boolean isFeatureSupported(final String name) {
        FeatureRegistry registry = FeatureCatalog.registry;
        Collection featuresToRegister =
                Collections.unmodifiableSet(FeatureEntry.FEATURES);
        Set<FeatureEntry> filtered = new HashSet<FeatureEntry>();
        for (Iterator e = featuresToRegister.iterator(); e.hasNext(); ) {
            FeatureEntry feature = (FeatureEntry) e.next();
            if (feature.name.equals(name)) {
                filtered.add(feature);
            }
        }
        if (filtered.isEmpty()) {
            Errors.report("Unknown feature " + name);
            return false;
        }
        for (Iterator e = filtered.iterator(); e.hasNext(); ) {
            FeatureEntry feature = (FeatureEntry) e.next();
            if (feature.isAvailable() || feature.isDeprecated()) {
                return true;
            }
        }
        return false;
    }
}

// a static that nothing reads, holding the ads-SDK SwitchSupplier2 hub; not compiled.
    public static final SwitchSupplier2 objectPool = new SwitchSupplier2(2);
