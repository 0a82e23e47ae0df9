package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.gestures.Orientation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.HelpVideoDialogModel;
import com.cv.docscanner.model.YoutubeVideoModel;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mikepenz.iconics.view.IconicsImageView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import org.chromium.net.ApiVersion;
import org.json.JSONArray;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.CvType;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.PredicateAdapter;

public abstract class DocUtils {
    public static volatile Handler mainHandler;
    public static Boolean cachedFlag;
    /** The crash-log recorder for named diagnostic messages; created on first use. */
    public static DocConfig config;
    public static final Object[] emptyArray = new Object[0];

    public abstract void dispatch();


    /**
     * Crops the quadrilateral tl, tr, br, bl out of the bitmap and straightens it into a
     * rectangle. Corners are clamped into the bitmap, and a null or recycled bitmap is rejected
     * before any Mat is allocated.
     */
    public static Bitmap warpPerspectiveCrop(Bitmap originalBitmap, float tlX, float tlY, float trX, float trY, float blX, float blY, float brX, float brY) throws DSException {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            Mat src = new Mat();
            Mat srcPoints = new Mat(4, 1, CvType.CV_32FC2);
            Mat dstPoints = new Mat(4, 1, CvType.CV_32FC2);
            Mat transformMatrix = new Mat();
            Mat dst = new Mat();

            try {
                try {
                    Utils.bitmapToMat(originalBitmap, src);
                } catch (Exception conversionError) {
                    boolean outOfMemory = false;
                    try {
                        for (Throwable cause = conversionError; cause != null; cause = cause.getCause()) {
                            String msg = cause.getMessage();
                            if (msg != null) {
                                if (msg.contains("Insufficient memory")) {
                                    outOfMemory = true;
                                    break;
                                }

                                if (msg.contains("OutOfMemoryError")) {
                                    outOfMemory = true;
                                    break;
                                }
                            }
                        }
                    } catch (Exception checkError) {
                        ErrorLogger.log(checkError);
                    }

                    // an out-of-memory cause falls through to the empty-mat check below
                    if (!outOfMemory) {
                        throw new DSException("Not enough memory. Please try cropping again.", true);
                    }
                }

                if (src.empty()) {
                    throw new IllegalArgumentException("bitmapToMat produced empty mat");
                }

                int originalWidth = src.cols();
                int originalHeight = src.rows();
                DoublePoint tl = clampCropPoint(tlX, tlY, originalWidth, originalHeight);
                DoublePoint tr = clampCropPoint(trX, trY, originalWidth, originalHeight);
                DoublePoint bl = clampCropPoint(blX, blY, originalWidth, originalHeight);
                DoublePoint br = clampCropPoint(brX, brY, originalWidth, originalHeight);
                double topWidth = distance(tl, tr);
                double bottomWidth = distance(bl, br);
                double leftHeight = distance(tl, bl);
                double rightHeight = distance(tr, br);
                // Output size is the mean of opposite edges, at least 1. Example: top 100 and
                // bottom 120 give width 110.
                int outputWidth = Math.max(1, (int) Math.round((topWidth + bottomWidth) * 0.5));
                int outputHeight = Math.max(1, (int) Math.round((leftHeight + rightHeight) * 0.5));
                ExportModeEnum exportMode = ImageSettings.getExportMode();
                // Apart from ULTRA_Q and CUSTOM_Q, the longer side is capped at 4096 with the
                // aspect ratio kept. Example: 8000x3000 scales by 0.512 to 4096x1536.
                if (exportMode != ExportModeEnum.ULTRA_Q && exportMode != ExportModeEnum.CUSTOM_Q && (outputWidth > 4096 || outputHeight > 4096)) {
                    double width = outputWidth;
                    double height = outputHeight;
                    double ratio = Math.min(4096.0 / width, 4096.0 / height);
                    outputWidth = Math.max(1, (int) Math.round(width * ratio));
                    outputHeight = Math.max(1, (int) Math.round(ratio * height));
                }

                // The source corners go clockwise from top-left and must stay in the same order as
                // the destination corners below.
                srcPoints.put(0, 0, tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y);
                // Destination corners use size - 1 so they land on the last pixel row and column.
                dstPoints.put(0, 0, 0.0, 0.0, (double) outputWidth - 1.0, 0.0, (double) outputWidth - 1.0, (double) outputHeight - 1.0, 0.0, (double) outputHeight - 1.0);
                transformMatrix = Imgproc.getPerspectiveTransform(srcPoints, dstPoints);
                // Each Mat is released once it is no longer needed and its variable is set to
                // null. releaseMat ignores null and swallows errors, so the catch block can
                // release whatever is still referenced.
                releaseMat(srcPoints);
                srcPoints = null;
                releaseMat(dstPoints);
                int interpolation = AppUtils.isHighQualityMode() ? 2 : 1;
                Imgproc.warpPerspective(src, dst, transformMatrix, new Size((double) outputWidth, (double) outputHeight), interpolation);
                releaseMat(transformMatrix);
                dstPoints = null;
                transformMatrix = null;
                releaseMat(src);
                src = null;
                if (dst.empty()) {
                    throw new RuntimeException("warpPerspective returned empty output");
                }

                Bitmap warpedBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(dst, warpedBitmap);
                releaseMat(dst);
                return warpedBitmap;
            } catch (Throwable failure) {
                releaseMat(dst);
                releaseMat(transformMatrix);
                releaseMat(dstPoints);
                releaseMat(srcPoints);
                releaseMat(src);
                throw failure;
            }
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Original bitmap is null or recycled");
            return null;
        }
    }


    /**
     * Little-endian: byte offset holds the lowest 8 bits and offset + 7 the highest. The caller
     * must ensure 8 bytes remain.
     */
    public static long readFixed64(int offset, byte[] source) {
        return (long)(source[offset] & 255) | (long)(source[offset + 1] & 255) << 8 | (long)(source[offset + 2] & 255) << 16 | (long)(source[offset + 3] & 255) << 24 | (long)(source[offset + 4] & 255) << 32 | (long)(source[offset + 5] & 255) << 40 | (long)(source[offset + 6] & 255) << 48 | (long)(source[offset + 7] & 255) << 56;
    }


    /**
     * Reads a varint of up to 64 bits into state.longValue and returns the offset just past it.
     * The loop has no length or limit check, so it relies on the buffer ending the varint before
     * the array ends.
     */
    public static int readVarint64(byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        long value = buffer[offset];
        if (value >= 0L) {
            state.longValue = value;
            return pos;
        } else {
            pos = offset + 2;
            byte nextByte = buffer[offset + 1];
            // Both low 7-bit groups are combined before the loop, so each pass adds 7 to the
            // shift, then ORs the next group.
            long result = value & 127L | (long)(nextByte & 127) << 7;
            int shift = 7;

            while (nextByte < 0) {
                nextByte = buffer[pos];
                shift += 7;
                result |= (long)(nextByte & 127) << shift;
                ++pos;
            }

            state.longValue = result;
            return pos;
        }
    }


    /**
     * The length is checked against the end of the array, not a caller limit. A zero length
     * returns right after the length varint.
     */
    public static int readBytes(byte[] data, int offset, RequestState state) throws InvalidProtocolBufferException {
        int pos = readVarint32(data, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw InvalidProtocolBufferException.f();
        } else if (length > data.length - pos) {
            throw InvalidProtocolBufferException.h();
        } else {
            if (length == 0) {
                state.object = ByteString.b;
                return pos;
            }

            state.object = ByteString.g(pos, length, data);
            return pos + length;
        }
    }



    /**
     * Same scheme for repeated varints: a non-matching tag is read but not consumed, and pos stays
     * before it.
     */
    public static int readRepeatedVarint32(int tag, byte[] source, int offset, int limit, IndexedList values, RequestState state) {
        IntValueList intValues = (IntValueList) values;
        int pos = readVarint32(source, offset, state);
        intValues.addInt(state.intValue);
        while (pos < limit) {
            int next = readVarint32(source, pos, state);
            if (tag != state.intValue) {
                break;
            }
            pos = readVarint32(source, next, state);
            intValues.addInt(state.intValue);
        }
        return pos;
    }

    /**
     * Finishes a varint whose first byte had its continuation bit set; firstByte arrives
     * sign-extended, so only its low 7 bits are kept. Example: bytes 0xAC 0x02 give 0x2C | 2 << 7
     * = 300.
     */
    public static int readVarint32Fallback(int firstByte, byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        byte b = buffer[offset];
        if (b >= 0) {
            state.intValue = firstByte & 127 | b << 7;
            return pos;
        } else {
            firstByte = firstByte & 127 | (b & 127) << 7;
            b = buffer[pos];
            ++pos;
            if (b >= 0) {
                state.intValue = firstByte | b << 14;
                return pos;
            } else {
                firstByte |= (b & 127) << 14;
                b = buffer[pos];
                ++pos;
                if (b >= 0) {
                    state.intValue = firstByte | b << 21;
                    return pos;
                } else {
                    firstByte |= (b & 127) << 21;
                    offset = pos + 1;
                    b = buffer[pos];
                    if (b >= 0) {
                        // In the fifth byte only the low 4 bits fit in an int; higher bits shift
                        // out, so the result is the low 32 bits of the encoded value.
                        state.intValue = firstByte | b << 28;
                        return offset;
                    } else {
                        // Past five bytes the value is already fixed; the following bytes are only
                        // consumed until one has its high bit clear.
                        pos = firstByte | (b & 127) << 28;

                        // skip the remaining continuation bytes of an oversized varint
                        do {
                            firstByte = offset + 1;
                            if (buffer[offset] >= 0) {
                                state.intValue = pos;
                                return firstByte;
                            }

                            offset = firstByte;
                        } while(true);
                    }
                }
            }
        }
    }


    /**
     * Little-endian 4-byte read, so bytes 01 00 00 00 give 1. The caller must ensure 4 bytes
     * remain.
     */
    public static int readFixed32(int offset, byte[] source) {
        return source[offset] & 255 | (source[offset + 1] & 255) << 8 | (source[offset + 2] & 255) << 16 | (source[offset + 3] & 255) << 24;
    }

    /**
     * Returns the offset past a field's value without keeping it. Field number 0 (tag >>> 3) is
     * never valid, and the low 3 bits select the wire type.
     */
    public static int skipField(int tag, byte[] buffer, int offset, int maxLimit, RequestState state) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.b();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            return readVarint64(buffer, offset, state);
        } else if (wireType == 1) {
            // Fixed 64-bit and fixed 32-bit values are skipped by size alone; bounds are left to
            // the caller.
            return offset + 8;
        } else if (wireType == 2) {
            return readVarint32(buffer, offset, state) + state.intValue;
        } else if (wireType == 3) {
            // The end tag keeps the field number and sets wire type 4. Example: field 1 starts a
            // group with tag 0x0B and ends it with 0x0C.
            int endGroupTag = tag & -8 | 4;
            int value = 0;
            while (offset < maxLimit) {
                offset = readVarint32(buffer, offset, state);
                value = state.intValue;
                if (value == endGroupTag) {
                    break;
                }
                offset = skipField(value, buffer, offset, maxLimit, state);
            }
            // Running past maxLimit or reaching it without the matching end tag means the group
            // was never closed.
            if (offset > maxLimit || value != endGroupTag) {
                throw InvalidProtocolBufferException.g();
            }
            return offset;
        } else if (wireType == 5) {
            return offset + 4;
        } else {
            throw InvalidProtocolBufferException.b();
        }
    }



    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            ErrorLogger2.throwNullPointer(message);
        }

    }

    /**
     * One video gets a thumbnail plus a play click if both views are given, otherwise a click on
     * the container. Several videos open a list, and none hides the container. Errors are logged,
     * and the views keep whatever state they reached.
     */
    public static void bindHelpVideo(Activity activity, String key, ImageView thumbnailView, View container, IconicsImageView playButton) {
        if (container != null) {
            try {
                ArrayList videos = loadHelpVideos(key);
                if (videos.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    if (videos.size() == 1) {
                        String videoId = ((YoutubeVideoModel) videos.get(0)).videoId;
                        String trimmedId = videoId.trim();
                        StringChecker checker = StringCheckers.DEFAULT;
                        boolean empty = false;
                        try {
                            empty = trimmedId.equals("");
                        } catch (Exception e) {
                        }
                        // An id that is blank after trimming hides the container; the untrimmed id
                        // is used for the thumbnail and the click.
                        if (empty) {
                            container.setVisibility(View.GONE);
                        } else if (thumbnailView != null && playButton != null) {
                            com.bumptech.glide.Glide.with(thumbnailView.getContext())
                                    .load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(thumbnailView);
                            playButton.setOnClickListener(new VideoClickListener(activity, videoId, 1));
                        } else {
                            container.setOnClickListener(new VideoClickListener(activity, videoId, 0));
                        }
                    } else {
                        container.setOnClickListener(new ListClickListener(22, activity, videos));
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Expects DS_APP_CONFIGS to hold a help_video_links object whose key maps to an array of
     * objects with video_id and title. Entries with an empty id or title are skipped. A missing
     * field or bad JSON is logged and ends the loop, returning the videos read so far. Never
     * returns null.
     */
    public static ArrayList loadHelpVideos(String key) {
        String appConfig = RemoteConfigAccess.getConfigValue("DS_APP_CONFIGS");
        ArrayList helpVideosList = new ArrayList();

        try {
            if (TextUtils.isEmpty(appConfig)) {
                return helpVideosList;
            }

            JSONObject jsonObject = new JSONObject(appConfig);
            JSONObject genericObject = jsonObject.optJSONObject("help_video_links");
            if (genericObject == null || !genericObject.has(key)) {
                return helpVideosList;
            }

            JSONArray allFeaturesVideo = genericObject.getJSONArray(key);
            if (allFeaturesVideo.length() == 0) {
                return helpVideosList;
            }

            for (int t = 0; t < allFeaturesVideo.length(); t++) {
                JSONObject videoJson = allFeaturesVideo.getJSONObject(t);
                String videoId = videoJson.getString("video_id");
                String videoTitle = videoJson.getString("title");
                StringChecker checker = StringCheckers.DEFAULT;

                boolean idEmpty = false;
                try {
                    idEmpty = videoId.equals("");
                } catch (Exception e) {
                }
                if (idEmpty) {
                    continue;
                }
                boolean titleEmpty = false;
                try {
                    titleEmpty = videoTitle.equals("");
                } catch (Exception e) {
                }
                if (!titleEmpty) {
                    helpVideosList.add(new YoutubeVideoModel(videoId, videoTitle));
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return helpVideosList;
    }

    public static final ComposableFilter withDefaults(ComposableFilter filter) {
        return CategoryDbUtils.withDefaultSpec(filter, 0.0F, null, 520191);
    }

    public static final ComposableFilter withModifier(ComposableFilter filter, OutlineFactory paddingValues) {
        return CategoryDbUtils.withDefaultSpec(filter, 0.0F, paddingValues, 518143);
    }


    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates. Example: 10dp at density
     * 2.625 gives 26.25, which becomes 26.
     */
    public static int dpToPx(int dp, Context context) {
        return (int)TypedValue.applyDimension(1, (float)dp, context.getResources().getDisplayMetrics());
    }

    public static void showHelpVideosDialog(Activity activity, ArrayList helpVideos) {
        View dialogView = View.inflate(activity, R.layout.inflate_recycler_view_layout, null);
        ArrayList list = new ArrayList();
        RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ItemAdapter2 fastItemAdapter = new ItemAdapter2();
        recyclerView.setAdapter(fastItemAdapter);
        Iterator<YoutubeVideoModel> selImage = helpVideos.iterator();

        while(selImage.hasNext()) {
            YoutubeVideoModel youtubeModel = selImage.next();
            list.add(new HelpVideoDialogModel(youtubeModel));
        }

        fastItemAdapter.setItems(list);
        MaterialDialog.Builder dlb = new MaterialDialog.Builder(activity);
        String text = ModuleAppConfig.instance.getString(R.string.help_videos);
        dlb.title(text);
        dlb.customView(dialogView, false);
        text = ModuleAppConfig.instance.getString(R.string.more_videos);
        dlb.neutralText(text);
        dlb.onNeutral(new ActivityCallback(activity, 3));
        dlb.negativeText(R.string.cancel);
        dlb.onNegative(new ErrorLogger2());
        com.afollestad.materialdialogs.MaterialDialog finalDialog = dlb.build();
        // The item click handler is set after build so it can get the built dialog.
        fastItemAdapter.onItemClick = new ClickHandler(9, finalDialog, activity);
    }

    public static void releaseMat(Mat mat) {
        if (mat != null) {
            try {
                mat.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Fast path for a one-byte varint (0 to 127). A negative byte means the continuation bit is
     * set, so the byte goes to the fallback as the start of a longer value.
     */
    public static int readVarint32(byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        byte b = buffer[offset];
        if (b >= 0) {
            state.intValue = b;
            return pos;
        } else {
            return readVarint32Fallback(b, buffer, pos, state);
        }
    }

    /**
     * Follows the Collection.toArray(T[]) rule: the given array is reused if it is large enough,
     * with a null written after the last element; otherwise a new array of the same component type
     * is made. The collection may change size while it is copied, so the loop grows or trims the
     * result to the actual count.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }

                while (true) {
                    int next = i + 1;
                    result[i] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // Growth is about 1.5x: next = 10 gives (31 >>> 1) = 15. If the int sum
                        // overflows, newSize becomes at most next, so the size is capped at
                        // 2147483645, and a collection already that large fails.
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                ErrorLogger2.throwCapacityOverflow();
                                return null;
                            }
                        }

                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        // A fresh array larger than needed is trimmed to the elements actually
                        // read.
                        return Arrays.copyOf(result, next);
                    }
                    i = next;
                }
            }

            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }


    /**
     * Same copy-and-grow scheme, but an empty collection returns the shared zero-length emptyArray
     * rather than a new array.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        Object[] objects = emptyArray;
        if (size == 0) {
            return objects;
        }

        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return objects;
        }

        Object[] array = new Object[size];
        int i = 0;
        while (true) {
            int next = i + 1;
            array[i] = iterator.next();
            if (next >= array.length) {
                if (!iterator.hasNext()) {
                    return array;
                }

                int newSize = next * 3 + 1 >>> 1;
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        ErrorLogger2.throwCapacityOverflow();
                        return null;
                    }
                }

                array = Arrays.copyOf(array, newSize);
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(array, next);
            }
            i = next;
        }
    }


    /**
     * Empty input returns a shared instance and one element a singleton. Larger lists are copied,
     * so later changes to the argument do not show through.
     */
    public static final List unmodifiableListOf(ArrayList list) {
        List result;
        switch(list.size()) {
            case 0:
                result = SignalSource.INSTANCE;
                break;
            case 1:
                result = Collections.singletonList(CollectionUtils.single(list));
                break;
            default:
                result = Collections.unmodifiableList(new ArrayList(list));
        }

        return result;
    }

    /**
     * Like the list case; the LinkedHashMap copy keeps the source's iteration order.
     */
    public static final Map unmodifiableMapCopy(Map map) {
        Map result;
        switch(map.size()) {
            case 0:
                result = EmptyMap.INSTANCE;
                break;
            case 1:
                Map.Entry entry = (Map.Entry) CollectionUtils.first((Iterable) map.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
                break;
            default:
                result = Collections.unmodifiableMap(new LinkedHashMap(map));
        }

        return result;
    }

    public static double distance(DoublePoint p1, DoublePoint p2) {
        double dx = p1.x - p2.x;
        double dy = p1.y - p2.y;
        return Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Clamps coordinates to valid bitmap bounds and validates input
     * @param x X coordinate to clamp
     * @param y Y coordinate to clamp
     * @param width bitmap width for bounds checking
     * @param height bitmap height for bounds checking
     * @return clamped DoublePoint
     */
    public static DoublePoint clampCropPoint(float x, float y, int width, int height) {
        // NaN and infinite coordinates are rejected; everything else is clamped to [0, size - 1].
        // Example: in a bitmap 1000 wide, x = -5 becomes 0 and x = 1200 becomes 999.
        if (!Float.isNaN(x) && !Float.isNaN(y)
                && !Float.isInfinite(x) && !Float.isInfinite(y)) {
            double clampedX = Math.max(0.0, Math.min(x, width - 1.0));
            double clampedY = Math.max(0.0, Math.min(y, height - 1.0));

            return new DoublePoint(clampedX, clampedY);
        }
        CoroutineErrors.throwIllegalArgumentMessage("Invalid crop point");
        return null;
    }

    /**
     * Escapes bytes C-style: named escapes for the usual control characters and quotes, printable
     * ASCII as is.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.d(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    }
                    // non-printable bytes become three-digit octal escapes
                    builder.append('\\');
                    // The byte is signed, so negative values fail the printable check and land
                    // here; only its low 8 bits are written. Example: 200 (-56) becomes \310, and
                    // -1 becomes \377.
                    builder.append((char) ((b >>> 6 & 3) + 48));
                    builder.append((char) ((b >>> 3 & 7) + 48));
                    builder.append((char) ((b & 7) + 48));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns the serializer itself when it is already nullable, so nullability is never wrapped
     * twice.
     */
    public static final ValueSerializer asNullable(ValueSerializer serializer) {
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer(serializer);
    }

    public static ComponentDescriptor buildComponent(String name, String version) {
        SetEntry entry = new SetEntry(name, version);
        ByteArrayPool builder = ComponentDescriptor.builder(SetEntry.class);
        builder.type = 1;
        builder.factory = new ContinuationValueHolder(entry, 0);
        return builder.build();
    }

    public static ComponentDescriptor buildComponentWithContext(String name, CaseDispatcher dispatcher) {
        ByteArrayPool builder = ComponentDescriptor.builder(SetEntry.class);
        builder.type = 1;
        builder.addDependency(new Dependency(1, 0, Context.class));
        builder.factory = new ActionHandler2(9, name, dispatcher);
        return builder.build();
    }
}
