/*
 * Static helpers for a category database, plus OpenCV image checks, Compose layout and node
 * helpers, camera request setters and bit tricks. Every category query, insert and delete runs
 * while holding the monitor of the database handler singleton that getDatabase also reads. Nested
 * calls such as deleteItemsForDocument calling queryCategoryItems and deleteCategoryItem re-enter
 * that same lock, which Java monitors allow. Each deleted item also gets a delete record. The
 * distributeSpace methods write positions into an array the caller owns, and walk the items
 * backwards when reverseLayout is set.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public abstract class CategoryDbUtils {
    public static volatile MultiPurposeHolder primaryHandle;
    public static volatile MultiPurposeHolder secondaryHandle;
    /**
     * Compose arrangement singletons, read once at class load: vertical Top and horizontal Start.
     */
    public static final Arrangement.Vertical readLock = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal counterPool = Arrangement.INSTANCE.getStart();
    public static final MiscHelper bufferHolder = new MiscHelper((byte) 0, 14);
    /**
     * Four-byte arrays, each ending in a zero byte; tagTypeE and tagTypeF hold the same bytes but
     * are separate arrays.
     */
    public static final byte[] tagTypeA = {48, 49, 53, 0};
    public static final byte[] tagTypeB = {48, 49, 48, 0};
    public static final byte[] tagTypeC = {48, 48, 57, 0};
    public static final byte[] tagTypeD = {48, 48, 53, 0};
    public static final byte[] tagTypeE = {48, 48, 49, 0};
    public static final byte[] tagTypeF = {48, 48, 49, 0};
    public static final byte[] tagTypeG = {48, 48, 50, 0};

    /**
     * Runs the SQL as given, so callers must build and escape it, and maps each row through
     * readCategoryItem. The finally block closes the cursor even when reading throws, and the
     * exception still propagates. No rows gives an empty list, not null.
     */
    public static ArrayList queryCategoryItems(String query) {
        ArrayList<CategoryItemRecord> items = new ArrayList<>();
        Cursor cursor = null;
        synchronized (CVDatabaseHandler.getInstance()) {
            try {
                cursor = getDatabase().rawQuery(query, null);
                while (cursor.moveToNext()) {
                    CategoryItemRecord categoryItem = readCategoryItem(cursor);
                    items.add(categoryItem);
                }
            } finally {
                LocalDatabase.closeCursor(cursor);
            }
            return items;
        }
    }

    /**
     * Wraps each folder type in a CategoryViewItem and keeps the query order of loadAllCategories.
     */
    public static ArrayList loadCategories() {
        ArrayList local;
        synchronized (CVDatabaseHandler.getInstance()) {
            local = new ArrayList<>();
            for (DocumentFolderType categoryType : (ArrayList<DocumentFolderType>) loadAllCategories()) {
                local.add(new CategoryViewItem(categoryType));
            }
        }
        return local;
    }


    // Looks for a large contour that fills most of its rotated bounding box and is not too elongated.
    public static boolean containsRectangle(Mat mat) {
        boolean found;
        try {
            // Only non-empty images of type 0 (CV_8UC1, single-channel 8-bit) are scanned; any
            // other input falls through to return false.
            if (!mat.empty() && mat.type() == 0) {
                int rows = mat.rows();
                double pixelCount = (double) mat.cols() * rows;
                // Images whose count from Core.countNonZero is under 0.15% of the pixels are rejected early;
                // for 1000x1000 that is 1500.
                if (!(Core.countNonZero(mat) < 0.0015 * pixelCount)) {
                    // Always 9, so the kernel is 9x9.
                    double kernelSize = Math.max(3, 9);
                    Mat kernel = Imgproc.getStructuringElement(0, new Size(kernelSize, kernelSize));
                    Mat closed = new Mat();
                    // Shape 0 is MORPH_RECT and operation 3 is MORPH_CLOSE. Dilating and then
                    // eroding joins small breaks, so a broken outline can become one contour.
                    Imgproc.morphologyEx(mat, closed, 3, kernel);
                    kernel.release();
                    ArrayList contours = new ArrayList();
                    Mat closedCopy = closed.clone();
                    Mat hierarchy = new Mat();
                    Imgproc.findContours(closedCopy, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE); // outer contours only
                    closedCopy.release();
                    hierarchy.release();
                    // A candidate must cover at least 4% of the image; for 1000x1000 that is
                    // 40,000. Smaller contours are released and skipped.
                    double minArea = pixelCount * 0.04;
                    Iterator iterator = contours.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            found = false;
                            break;
                        }
                        MatOfPoint contour = (MatOfPoint) iterator.next();
                        double area = Math.abs(Imgproc.contourArea(contour));
                        if (area < minArea) {
                            contour.release();
                            continue;
                        }

                        // Copies the contour points into floats in an OpenCV point Mat so that
                        // Imgproc.minAreaRect can fit a rotated box.
                        int count = (int) contour.total();
                        Point[] points = new Point[count];
                        if (count != 0) {
                            int[] coords = new int[count * 2];
                            contour.get(0, 0, coords);
                            for (int index = 0; index < count; index++) {
                                int offset = index * 2;
                                int x = coords[offset];
                                int y = coords[offset + 1];
                                points[index] = new Point(x, y);
                            }
                        }

                        Point[] pointsCopy = Arrays.copyOf(points, count);
                        MatOfPoint2f pointMat = new MatOfPoint2f();
                        if (pointsCopy.length != 0) {
                            int length = pointsCopy.length;
                            if (length > 0) {
                                // makeType(5, 2) is CV_32FC2: one row per point, with x and y as
                                // two float channels.
                                pointMat.create(length, 1, CvType.makeType(5, 2));
                            }

                            float[] values = new float[length * 2];

                            for (int index = 0; index < length; index++) {
                                Point point = pointsCopy[index];
                                int offset = index * 2;
                                values[offset] = (float) point.x;
                                values[offset + 1] = (float) point.y;
                            }

                            pointMat.put(0, 0, values);
                        }

                        Size boxSize = Imgproc.minAreaRect(pointMat).size;
                        double width = boxSize.width;
                        double height = boxSize.height;
                        double boxArea = width * height;
                        // Clamping the area to 1 keeps fillRatio finite when the box has zero
                        // width or height.
                        if (boxArea < 1.0) {
                            boxArea = 1.0;
                        }

                        double fillRatio = area / boxArea;
                        // The sides are clamped only after fillRatio is taken, so the aspect
                        // division below never divides by zero.
                        if (width < 1.0) {
                            width = 1.0;
                        }

                        if (height < 1.0) {
                            height = 1.0;
                        }

                        double aspectRatio = Math.max(width / height, height / width);
                        pointMat.release();
                        contour.release();
                        // Example: area 45,000 in a 300x200 box gives a fill of 0.75 and an aspect
                        // of 1.5, so it is accepted; a 600x50 box has aspect 12 and is rejected.
                        // The first match ends the scan.
                        if (fillRatio >= 0.6 && aspectRatio <= 6.0) {
                            found = true;
                            break;
                        }
                    }

                    closed.release();
                    // Releases every contour again, including the ones left unvisited when the
                    // scan stopped early; each release sits in its own catch.
                    Iterator releaseIterator = contours.iterator();
                    while (releaseIterator.hasNext()) {
                        Mat contour = (MatOfPoint) releaseIterator.next();
                        try {
                            contour.release();
                        } catch (Exception ignored) {
                        }
                    }
                    return found;
                }
            }
            return false;
        } catch (Throwable e) {
            ErrorLogger.log(e);
            found = true;
        }
        return found;
    }

    /**
     * Applies block to the current node with value only while the composer is inserting new nodes;
     * when existing nodes are recomposed, nothing is applied.
     */
    public static final void emitIfActive(Composer state, Integer value, Function2 block) {
        if (state.getInserting()) {
            state.apply(value, block);
        }

    }

    /**
     * The items are centred, whatever the name says: the first starts at half the free space.
     * Example: size 100 and sizes [20, 30] give a total of 50, start 25 and positions [25, 45];
     * reversed, the last item goes first, giving [55, 25]. Offsets are kept as a float and rounded
     * only per item, so rounding errors do not build up. If the items overflow, the start is
     * negative.
     */
    public static void distributeSpaceStart(int size, int[] pos, int[] position, boolean reverseLayout) {
        int totalSize = 0;
        for (int item : pos) {
            totalSize += item;
        }

        float current = (size - totalSize) / 2.0F;
        if (!reverseLayout) {
            for (int idx = 0; idx < pos.length; idx++) {
                int itemSize = pos[idx];
                position[idx] = Math.round(current);
                current += (float) itemSize;
            }
        } else {
            for (int idx = pos.length - 1; -1 < idx; --idx) {
                int itemSize = pos[idx];
                position[idx] = Math.round(current);
                current += (float) itemSize;
            }
        }

    }

    /**
     * Puts free space only between items, as free space divided by count minus 1. Example: size
     * 100 and sizes [20, 20, 20] give padding 20 and positions [0, 40, 80]. A single item gets all
     * the free space as padding: it sits at 0, or at the far end when reversed (80 for size 100
     * and item 20). An empty array leaves position untouched.
     */
    public static void distributeSpaceEven(int size, int[] pos, int[] position, boolean reverseLayout) {
        if (pos.length != 0) {
            int totalSize = 0;
            for (int item : pos) {
                totalSize += item;
            }

            int numberOfPaddings = Math.max(pos.length - 1, 1);
            float padding = (float) (size - totalSize) / (float) numberOfPaddings;
            float current = 0.0F;
            if (reverseLayout && pos.length == 1) {
                current = padding;
            }

            if (!reverseLayout) {
                for (int idx = 0; idx < pos.length; idx++) {
                    int number = pos[idx];
                    position[idx] = Math.round(current);
                    current += (float) number + padding;
                }
            } else {
                for (int idx = pos.length - 1; -1 < idx; --idx) {
                    int number = pos[idx];
                    position[idx] = Math.round(current);
                    current += (float) number + padding;
                }
            }
        }

    }

    /**
     * Splits free space into count plus 1 equal gaps: one before the first item, one between each
     * pair and one after the last. Example: length 100 and sizes [20, 20] give padding 20 and
     * positions [20, 60]. Negative free space gives negative gaps, so items overlap.
     */
    public static void distributeSpaceAround(int length, int[] positions, int[] result, boolean reverseLayout) {
        int consumedSize = 0;
        for (int item : positions) {
            consumedSize += item;
        }

        float padding = (float) (length - consumedSize) / (float) (positions.length + 1);
        float current = padding;
        if (!reverseLayout) {
            for (int count = 0; count < positions.length; count++) {
                int itemSize = positions[count];
                result[count] = Math.round(current);
                current += (float) itemSize + padding;
            }
        } else {
            for (int count = positions.length - 1; -1 < count; --count) {
                int itemSize = positions[count];
                result[count] = Math.round(current);
                current += (float) itemSize + padding;
            }
        }

    }

    /**
     * Composer.apply passes both the node and a value; the value here is Unit and is dropped, so
     * then sees only the node.
     */
    public static final void launchOnState(Composer state, Function1 then) {
        Function2 wrapper = (node, unit) -> then.invoke(node);
        state.apply(Unit.INSTANCE, wrapper);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Skips work only when recomposing and the remembered slot already equals newValue; otherwise
     * it stores newValue and applies block, so a first composition always applies.
     */
    public static final void emitIfChanged(Composer state, Function2 block, Object newValue) {
        if (!state.getInserting() && kotlin.jvm.internal.Intrinsics.areEqual(state.rememberedValue(), newValue)) {
            return;
        }
        state.updateRememberedValue(newValue);
        state.apply(newValue, block);
    }

    /**
     * Ignores null keys and anything that is not a CaptureRequest.Key. When the builder throws
     * IllegalArgumentException, the pair is logged as a warning and skipped, so one bad entry does
     * not stop the rest in applyCaptureSettings.
     */
    public static final void setCaptureKeySafely(CaptureRequest.Builder saveImage, Object key, Object value) {
        if (key == null || !(key instanceof CaptureRequest.Key)) {
            return;
        }
        try {
            saveImage.set((CaptureRequest.Key) key, value);
        } catch (IllegalArgumentException e) {
            Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value + "] on CaptureRequest.Builder", e);
        }
    }

    public static final void applyCaptureSettings(CaptureRequest.Builder builder, Map applyCaptureSettings) {
        for (Map.Entry entry : (Set<Map.Entry>) applyCaptureSettings.entrySet()) {
            setCaptureKeySafely(builder, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Each long packs two floats: the high 32 bits hold the first and the low 32 bits the second.
     * Returns the smaller of start/scale over both parts. Example: scale (200, 100) and start
     * (100, 100) give min(0.5, 1.0) = 0.5.
     */
    public static final float relativeScale(long scale, long start) {
        return Math.min(Float.intBitsToFloat((int)(start >> 32)) / Float.intBitsToFloat((int)(scale >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)) / Float.intBitsToFloat((int)(scale & 4294967295L)));
    }

    /**
     * Conflict mode 5 is CONFLICT_REPLACE, so a row with the same key is replaced. The creation
     * date and modification value are fixed literals, the same on every call.
     */
    public static void insertCategory(long categoryId, String categoryName) {
        synchronized (CVDatabaseHandler.getInstance()) {
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put("category_id", categoryId);
            values.put("category_name", categoryName);
            values.put("category_created_date", "2020-07-03 23:27:43");
            values.put("new_modification_date", 1593801177603L);
            db.insertWithOnConflict("category_table", (String) null, values, 5);
        }
    }

    /**
     * Links a document from tableName to a category under an id from DocScannerUtils2.uniqueId,
     * also with CONFLICT_REPLACE; this method does no duplicate check, so findCategoryItem tells
     * whether the link already exists.
     */
    public static void insertCategoryItem(long categoryId, long DocID, String tableName) {
        synchronized (CVDatabaseHandler.getInstance()) {
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put("category_item_id", DocScannerUtils2.uniqueId());
            values.put("category_id", categoryId);
            values.put("from_table_name", tableName);
            values.put("document_id", DocID);
            db.insertWithOnConflict("category_items_table", (String) null, values, 5);
        }
    }

    // Swaps the bits selected by mask with the bits shift positions above them.
    public static long xorShift(int shift, long value, long mask) {
        long masked = mask & (value >>> shift ^ value);
        return masked ^ masked << shift ^ value;
    }

    /**
     * Uses the measured size, so the rect is only meaningful after a measure pass; before that it
     * has zero size at the view's position.
     */
    public static RectF getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        float left = (float) x;
        float top = (float) y;
        return new RectF(left, top, (float) (view.getMeasuredWidth() + x), (float) (view.getMeasuredHeight() + y));
    }

    /**
     * Example message: "count (-1) must be >= 0".
     */
    public static void requireNonNegative(long value, String paramName) {
        if (value < 0) {
            throw new IllegalArgumentException(paramName + " (" + value + ") must be >= 0");
        }
    }

    public static void checkExact(boolean guard) {
        if (!guard) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Expects the cursor to sit on a row of category_items_table; the cursor is not moved.
     */
    public static CategoryItemRecord readCategoryItem(Cursor cursor) {
        CategoryItemRecord item = new CategoryItemRecord();
        item.categoryItemId = cursor.getLong(cursor.getColumnIndex("category_item_id"));
        // the remaining columns are read but not kept
        cursor.getLong(cursor.getColumnIndex("category_id"));
        cursor.getString(cursor.getColumnIndex("from_table_name"));
        cursor.getLong(cursor.getColumnIndex("document_id"));
        return item;
    }

    /**
     * Each match goes through deleteCategoryItem, so each also leaves a delete record. Any
     * exception is logged and swallowed, and items removed before it stay removed.
     */
    public static void deleteItemsForDocument(long documentId) {
        synchronized (CVDatabaseHandler.getInstance()) {
            try {
                ArrayList<CategoryItemRecord> items = queryCategoryItems("SELECT * FROM category_items_table WHERE document_id=" + documentId);
                for (CategoryItemRecord categoryItem : items) {
                    deleteCategoryItem(categoryItem);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Deletes the row, then stores a DeleteRecord holding the table, the key column and the id as
     * text. Both steps run under one lock but not in one transaction.
     */
    public static void deleteCategoryItem(CategoryItemRecord categoryItem) {
        synchronized (CVDatabaseHandler.getInstance()) {
            getDatabase().delete("category_items_table",
                    "category_item_id=" + categoryItem.categoryItemId, (String[]) null);
            DeleteRecord deleteRecord = new DeleteRecord("category_items_table", "category_item_id", String.valueOf(categoryItem.categoryItemId));
            ScanUtils.insertDeleteRecord(getDatabase(), deleteRecord);
            return;
        }

    }

    /**
     * Same as deleteItemsForDocument, but matches on category_id, so it removes the links of every
     * document to this category.
     */
    public static void deleteItemsForCategory(long category) {
        synchronized (CVDatabaseHandler.getInstance()) {
            try {
                ArrayList<CategoryItemRecord> items = queryCategoryItems("SELECT * FROM category_items_table WHERE category_id=" + category);
                for (CategoryItemRecord item : items) {
                    deleteCategoryItem(item);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Keeps position if the item there still equals loadState; otherwise it searches with indexOf
     * and falls back to position when nothing is found. A null loadState or an empty source
     * returns position as is. Example: items [a, b, c], position 0 and key c give 2.
     */
    public static final int findPositionOf(int position, ItemSource source, Object loadState) {
        if (loadState != null && source.getItemCount() != 0) {
            if (position < source.getItemCount() && loadState.equals(source.getItem(position))) {
                return position;
            } else {
                int index = source.indexOf(loadState);
                return index != -1 ? index : position;
            }
        } else {
            return position;
        }
    }

    /**
     * Rows are ordered by category_item_sequence ascending, then by newest creation date; tag
     * receives the creation date text.
     */
    public static ArrayList loadAllCategories() {
        ArrayList categories;
        synchronized (CVDatabaseHandler.getInstance()) {
            categories = new ArrayList<>();
            Cursor cursor = CategoryDbUtils.getDatabase().rawQuery("SELECT * FROM category_table   ORDER BY category_item_sequence ASC , category_created_date DESC",
                    null);
            while (cursor.moveToNext()) {
                DocumentFolderType categoryType = new DocumentFolderType();
                categoryType.id = cursor.getLong(cursor.getColumnIndex("category_id"));
                categoryType.label = cursor.getString(cursor.getColumnIndex("category_name"));
                categoryType.tag = cursor.getString(cursor.getColumnIndex("category_created_date"));
                categories.add(categoryType);
            }
            LocalDatabase.closeCursor(cursor);
        }
        return categories;
    }

    // True when the mean of four 20x20 patches of the converted image is above 175.
    public static boolean isBrightCorners(Mat mat) {
        try {
            if (mat.empty()) {
                return false;
            }
            Mat converted = new Mat();
            // Code 6 is COLOR_BGR2GRAY, so the patch means are grey levels from 0 to 255.
            Imgproc.cvtColor(mat, converted, 6);
            // The patches start at 0 and 236 on each axis, so the image must be at least 256x256;
            // a smaller one makes submat throw, which is caught and gives false. The standard
            // deviations are read and discarded.
            MeanStdPair topLeftPair = cornerMeanStd(converted, 0, 0);
            double topLeft = ((Number) topLeftPair.mean).doubleValue();
            ((Number) topLeftPair.stdDev).doubleValue();
            MeanStdPair topRightPair = cornerMeanStd(converted, 236, 0);
            double topRight = ((Number) topRightPair.mean).doubleValue();
            ((Number) topRightPair.stdDev).doubleValue();
            MeanStdPair bottomRightPair = cornerMeanStd(converted, 236, 236);
            double bottomRight = ((Number) bottomRightPair.mean).doubleValue();
            ((Number) bottomRightPair.stdDev).doubleValue();
            MeanStdPair bottomLeftPair = cornerMeanStd(converted, 0, 236);
            double bottomLeft = ((Number) bottomLeftPair.mean).doubleValue();
            ((Number) bottomLeftPair.stdDev).doubleValue();
            double[] means = {topLeft, topRight, bottomRight, bottomLeft};
            double sum = 0.0;
            int count = 0;
            for (int index = 0; index < 4; index++) {
                sum += means[index];
                count++;
            }
            // count is always 4, so the NaN branch never runs. Example: means of 200, 190, 180 and
            // 170 average 185, which passes.
            boolean bright = (count == 0 ? Double.NaN : sum / count) > 175.0;
            converted.release();
            return bright;
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * Takes a 20x20 view at (x, y), computes the mean and standard deviation per channel, and
     * returns those of the first channel only.
     */
    public static final MeanStdPair cornerMeanStd(Mat mat, int x, int y) {
        Mat tile = mat.submat(new Rect(x, y, 20, 20));
        MatOfDouble tileMean = new MatOfDouble();
        MatOfDouble tileStd = new MatOfDouble();
        Core.meanStdDev(tile, tileMean, tileStd);
        tile.release();
        Double mean = tileMean.toArray()[0];
        Double stdDev = tileStd.toArray()[0];
        return new MeanStdPair(mean, stdDev);
    }

    public static SQLiteDatabase getDatabase() {
        return CVDatabaseHandler.getInstance().getDatabase();
    }

    /**
     * The table name is quoted with sqlEscapeString, and both ids are longs written as numbers.
     * Returns the first match, or null when there is none.
     */
    public static CategoryItemRecord findCategoryItem(long categoryId, long docId, String tableName) {
        ArrayList<CategoryItemRecord> list = queryCategoryItems("SELECT * FROM category_items_table WHERE document_id=" + docId + " AND category_id=" + categoryId + " AND from_table_name=" + DatabaseUtils.sqlEscapeString(tableName));
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    public abstract short transformShort(short buffer);

    public abstract short combineShorts(short buffer, short buffer2);


}
