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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils2 implements ValueTransformer {
    /**
     * Positions in these arrays are the indexes into a TypedArray obtained with them, so
     * reordering entries shifts those indexes.
     */
    public static final int[] vectorAttrs = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    public static final int[] groupAttrs = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };

    public static final int[] pathAttrs = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };

    public static final int[] drawableAttrs = {
            android.R.attr.drawable
    };

    public static final int[] animatedVectorAttrs = {
            android.R.attr.name,
            android.R.attr.animation
    };

    public static final PipState defaultByteCounter = new PipState((byte) 0, 5);
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final PlanSelection sizeSpecA = new PlanSelection(new IndexedFactory(11), new IndexedFactory(28), false, 23);
    public static final PlanSelection sizeSpecB = new PlanSelection(new IndexedFactory(12), new IndexedFactory(13), false, 23);
    public static final PlanSelection sizeSpecC = new PlanSelection(new IndexedFactory(14), new IndexedFactory(15), false, 23);
    public static final PlanSelection sizeSpecD = new PlanSelection(new IndexedFactory(16), new IndexedFactory(17), false, 23);
    public static final PlanSelection sizeSpecE = new PlanSelection(new IndexedFactory(18), new IndexedFactory(19), false, 23);
    public static final PlanSelection sizeSpecF = new PlanSelection(new IndexedFactory(20), new IndexedFactory(21), false, 23);
    public static final PlanSelection sizeSpecG = new PlanSelection(new IndexedFactory(22), new IndexedFactory(23), false, 23);
    public static final PlanSelection sizeSpecH = new PlanSelection(new IndexedFactory(24), new IndexedFactory(25), false, 23);
    public static final PlanSelection sizeSpecI = new PlanSelection(new IndexedFactory(26), new IndexedFactory(27), false, 23);
    public static final SwitchSupplier2 objectPool = new SwitchSupplier2(2);

    /**
     * Maps the whole content read-only. Returns null when no descriptor is available or any I/O
     * fails.
     */
    public static MappedByteBuffer mapUriReadOnly(Context ctx, Uri uri) {
        ContentResolver cr = ctx.getContentResolver();
        try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null);
             FileInputStream inputStream = pfd != null ? new FileInputStream(pfd.getFileDescriptor()) : null;) {

            if (pfd == null || inputStream == null) return null;
            FileChannel channel = inputStream.getChannel();
            // The mapping stays valid after the channel and descriptor are closed at the end of
            // the try, as FileChannel.map guarantees.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    public static short reduceModulus(int value) {
        // The shift applies to the whole difference, because subtraction binds tighter than >>.
        // Since 62209 × 3329 = 3160 × 65536 + 1, the short product agrees with value in its low 16
        // bits, so the difference is an exact multiple of 65536 before the shift.
        return (short) (value - ((short) (value * 62209) * 3329) >> 16);
    }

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
     * Returns a list of certificate sets, each a list of Base64-decoded byte arrays. Resource id 0
     * or an empty array gives an empty list.
     */
    public static List loadBase64Certificates(Resources resources, int certsId) {
        if (certsId == 0) return Collections.emptyList();
        else {
            TypedArray typedArray = resources.obtainTypedArray(certsId);
            try {
                if (typedArray.length() == 0) return Collections.emptyList();
                else {
                    List result = new ArrayList();
                    // Type 1 is TypedValue.TYPE_REFERENCE: the array then lists references to
                    // string arrays, one per certificate set. Otherwise the array itself is a
                    // single set of strings.
                    if (typedArray.getType(0) == 1) {
                        for (int i = 0; i < typedArray.length(); ++i) {
                            int typedArrayId = typedArray.getResourceId(i, 0);
                            // References that don't resolve to an id are skipped.
                            if (typedArrayId != 0) {
                                String[] stringArray = resources.getStringArray(typedArrayId);
                                List certs = new ArrayList();
                                for (String s : stringArray) {
                                    byte[] data = Base64.decode(s, 0);
                                    certs.add(data);
                                }
                                result.add(certs);
                            }
                        }
                    } else {
                        String[] stringArray = resources.getStringArray(certsId);
                        List certs = new ArrayList();
                        for (String s : stringArray) {
                            byte[] data = Base64.decode(s, 0);
                            certs.add(data);
                        }
                        result.add(certs);
                    }
                    return result;
                }
            } finally {
                typedArray.recycle();
            }
        }
    }


    public static void reportSyncFailure(Throwable e, CloudSyncLogger logger, boolean isFull, int attempt) {

        // Every failure is logged locally first, including the ones filtered out below.
        logger.logError(attempt, "sync_failure", e);
        String provider = logger.provider;

        // Expected outcomes are never sent as diagnostics: auth, cancellation, conflicts, remote
        // changes by another client, and missing cloud files. An existing file is skipped only
        // when an HTTP error is also in the chain.
        if (SyncErrors.findCause(e, DSException.AuthException.class) != null
                || SyncErrors.isCancellation(e)
                || SyncErrors.findCause(e, DSException.SyncConflictResolutionNeeded.class) != null
                || SyncErrors.findCause(e, DSException.RemoteDBModifiedBYOtherClient.class) != null
                || SyncErrors.findCause(e, DSException.CloudFileNotFoundException.class) != null
                || (SyncErrors.findCloudHttpError(e) != null
                && SyncErrors.findCause(e, DSException.FileAlreadyExist.class) != null)) {
            return;
        }

        final CloudHttpException http = SyncErrors.findCloudHttpError(e);
        // Retryable HTTP errors skip this filter and always reach reporting. Otherwise a
        // classified failure is reported only when its kind is UNKNOWN, or SERVER during a full
        // sync. An unclassified failure is dropped when its DSException is marked non-retryable.
        if (http == null || !http.isRetryable()) {
            SyncFailure failure = SyncFailure.fromThrowable(e);
            if (failure != null) {
                SyncFailure.Kind kind = failure.kind;
                if (kind != SyncFailure.Kind.UNKNOWN && (kind != SyncFailure.Kind.SERVER || !isFull)) return;
            } else {
                DSException dsException = (DSException) SyncErrors.findCause(e, DSException.class);
                if (dsException != null && !dsException.retryable) return;
            }
        }

        String failureKey = SyncErrors.describeFailure(e);
        try {
            // The key joins provider, phase and failure description, so each combination is
            // throttled on its own.
            String key = "SYNC_DIAGNOSTIC_" + provider + "_" + logger.phase + "_" + failureKey;
            long now = System.currentTimeMillis();
            long lastReported = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(key, 0);
            // Each key is reported at most once per 24 × 60 × 60 × 1000 = 86,400,000 ms. A missing
            // or non-positive timestamp means the key was never reported. A timestamp later than
            // now, as after the clock moves back, also reports rather than blocking until that
            // time.
            if (lastReported <= 0 || now < lastReported || now - lastReported >= 24 * 60 * 60 * 1000L) {
                Exception diagnostic = SyncErrors.buildSyncException(e, provider, logger.phase, attempt, logger.runId);
                FirebaseCrashlytics.getInstance().recordException(diagnostic);
                // The timestamp is stored only after recordException returns. If recording throws,
                // the next occurrence stays reportable.
                ModuleAppConfig.instance.getPreferenceHelper().putLong(key, now);
            }
        } catch (RuntimeException ignored) {
            // Preference or reporting errors do not escape the sync path; they leave only a phase
            // log entry.
            logger.logPhase(true, "diagnostic_unavailable");
        }
    }

    /**
     * Must be called with the parser on a start tag. Consumes everything up to and including the
     * matching end tag, counting nested start (2) and end (3) events.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int openElements = 1;
        while (openElements > 0) {
            int eventType = parser.next();
            if (eventType == 2) ++openElements;
            else if (eventType == 3) --openElements;
        }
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
    public static final ConfigHolder requestToJson(Request rb) {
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
            byte[] bodyBytes = body.toString().getBytes(BufferConfig.charset);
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
     * Throws when the stream can't be opened or the content isn't a readable image. The stream is
     * always closed.
     */
    public static String readImageMimeType(Uri fileUri) throws DSException, FileNotFoundException {
        ContentResolver cr = ModuleAppConfig.instance.getContentResolver();
        InputStream is = cr.openInputStream(fileUri);
        if (is == null) {
            throw DSException.missingStream(null);
        }

        try {
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            // Only the header is decoded, so no pixel memory is allocated. outWidth and outHeight
            // stay non-positive when the content isn't a decodable image.
            dbo.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeStream(is, null, dbo);

            if ((dbo.outWidth <= 0) || (dbo.outHeight <= 0)) {
                String errMsg = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.invalid_image_format);
                throw new DSException(errMsg, false);
            }
            ActivityUtils.recycleBitmap(bmp);
            return dbo.outMimeType;
        } finally {
            DocScannerUtils2.closeQuietly(is);
        }
    }

    /**
     * Errors while closing the resource stream are ignored; the result comes from the copy alone.
     */
    public static boolean copyRawResourceToFile(File outFile, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(is, outFile);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Overwrites outFile. The input stream is not closed here; the caller owns it. Returns false
     * on any I/O error.
     */
    public static boolean copyStreamToFile(InputStream in, File outFile) {
        // Disk writes are allowed on this thread only during the copy. The previous policy is
        // restored in finally, also on failure.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        OutputStream out = null;
        try {
            out = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int c;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Two maps are equal when their entry sets are equal. Any non-Map is unequal.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        } else if (!(other instanceof Map)) {
            return false;
        } else {
            Set entries = map.entrySet();
            return entries.equals(((Map) other).entrySet());
        }
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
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
     * Signum 1 reads the bytes as an unsigned big-endian magnitude, so {0xFF} is 255, not -1. An
     * empty array gives zero.
     */
    public static BigInteger toUnsignedBigInteger(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    public static NewDocumentDateFormatEnum getCurrentDateFormat() {

        try {
            String dateFormatStr = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_DATE_FORMAT", NewDocumentDateFormatEnum.SHORT.name());
            // An unknown or stale stored name makes valueOf throw, and SHORT is used instead.
            return NewDocumentDateFormatEnum.valueOf(dateFormatStr);
        } catch (Exception e) {
        }
        return NewDocumentDateFormatEnum.SHORT;
    }

    /**
     * Looked up by reflection, so a missing class or method, or any thrown error, gives an empty
     * set. A set with any element that isn't an int[] is rejected whole.
     */
    public static Set getEmojiConsistencySet() {

        try {
            Class emojiConsistencyClass = Class.forName("android.text.EmojiConsistency");

            Method f = emojiConsistencyClass.getMethod("getEmojiConsistencySet");
            Object result = f.invoke(null);

            if (result == null) {
                return Collections.emptySet();
            } else {

                Set emojiSet = (Set) result;
                for (Iterator i = emojiSet.iterator(); i.hasNext(); ) {

                    if (i.next() instanceof int[])
                        continue;

                    return Collections.emptySet();
                }
                return (Set) emojiSet;

            }
        } catch (Throwable so) {
            return Collections.emptySet();
        }
    }

    /**
     * Joins prefix, date, time and postfix with single spaces. Each part is added only when
     * non-empty, and date and time only when enabled. Example: prefix "Scan", postfix "A", date
     * and time off give "Scan A". If every part is empty, the name falls back to the doc_scanner
     * string.
     */
    public static String buildDocumentName() {
        String folder_name_preference = "";
        if (!TextUtils.isEmpty(prefixFolderName())) folder_name_preference += prefixFolderName() + " ";

        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CURRENT_DATE", com.cv.bellafen.common.helper.ResourceHelper.getBoolean(com.cv.docscanner.R.bool.current_date_visibility_dv)) && !TextUtils.isEmpty(currentDateText())) {
            folder_name_preference = StringBuilderW.startBuilder(folder_name_preference).append(currentDateText()).append(" ").toString();
        }

        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CURRENT_TIME", com.cv.bellafen.common.helper.ResourceHelper.getBoolean(com.cv.docscanner.R.bool.current_time_visibility_dv)) && !TextUtils.isEmpty(currentTimeText())) {
            folder_name_preference = StringBuilderW.startBuilder(folder_name_preference).append(currentTimeText()).append(" ").toString();
        }
        if (!TextUtils.isEmpty(postfixFolderName())) {

            folder_name_preference = StringBuilderW.startBuilder(folder_name_preference).append(postfixFolderName()).toString();
        }

        if (TextUtils.isEmpty(folder_name_preference)) {
            folder_name_preference = ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.doc_scanner);
        }
        // trim drops the trailing space left behind when the postfix is empty.
        return DocScannerUtils2.normalize(folder_name_preference.trim(), false);
    }

    /**
     * Any failure is logged and returns an empty string, so the name simply omits the date.
     */
    public static String currentDateText() {
        try {
            java.text.DateFormat sdf = getCurrentDateFormat().createDateFormat(ModuleAppConfig.instance);
            String sdfText = sdf.format(new Date());
            return DocScannerUtils2.normalize(sdfText, false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }

    /**
     * Any failure is logged and returns an empty string, which buildDocumentName treats as no
     * time.
     */
    public static String currentTimeText() {
        try {
            NewDocumentTimeFormatEnum timeFormat = getCurrentTimeFormat();
            java.text.DateFormat timeFormatter;

            if (timeFormat == NewDocumentTimeFormatEnum.HH_MM_SS) {
                timeFormatter = new SimpleDateFormat("hh-mm-ss aa", Locale.getDefault());
            } else if (timeFormat == NewDocumentTimeFormatEnum.MM_HH_SS) {
                timeFormatter = new SimpleDateFormat("mm-hh-ss aa", Locale.getDefault());
            } else {
                timeFormatter = DateFormat.getTimeFormat(ModuleAppConfig.instance);
            }

            // Colons and underscores in the formatted time become dashes.
            String result = timeFormatter.format(new Date()).replaceAll(":", "-");
            result = result.replaceAll("_", "-");
            DocScannerUtils2.normalize(result, false);
            return result;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "";
    }

    public static String postfixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("POSTFIX_FOLDER_NAME", "");
    }

    public static String prefixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("PREFIX_FOLDER_NAME", "");
    }

    /**
     * The name carries pid and tid so other processes and threads pick distinct names, for example
     * .font1234-5678-0. createNewFile fails when a name exists, so up to 100 suffixes are tried.
     * Returns null when there is no cache dir or every name is taken.
     */
    public static File createTempFontFile(Context context) {
        File tempDir = context.getCacheDir();
        if (tempDir == null) return null;

        String prefix = ".font" + android.os.Process.myPid() + '-' + android.os.Process.myTid() + '-';
        for (int i = 0; i < 100; ++i) {
            File file = new File(tempDir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Get the time format user selected
     *
     * @return Time format
     */
    public static NewDocumentTimeFormatEnum getCurrentTimeFormat() {

        try {
            String timeFormat = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_TIME_FORMAT", NewDocumentTimeFormatEnum.DEFAULT.name());
            // An unknown or stale stored name makes valueOf throw, and DEFAULT is used instead.
            return NewDocumentTimeFormatEnum.valueOf(timeFormat);
        } catch (Exception e) {
        }
        return NewDocumentTimeFormatEnum.DEFAULT;
    }


    /**
     * Reflection keeps this callable where android.os.Looper is absent. In that case, or when
     * there is no main looper, it returns false.
     */
    public static boolean isMainLooperAvailable() {

        try {
            Class looperClass = Class.forName("android.os.Looper");
            Method getMyLooper = looperClass.getDeclaredMethod("getMainLooper");
            return getMyLooper.invoke(null) != null;
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return false;
    }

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

}
