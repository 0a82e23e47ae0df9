/*
 * Static helpers for a document-scanning app, grouped by area: BigDecimal parsing from a char
 * array, SQLite copy, merge, verify and hash routines for cloud sync, small dialog launchers, and
 * reflection and view checks. parseBigDecimal does its digit work through parseDecimalDigits. The
 * database helpers share quoteIdentifier for table and column names, and the two hash methods
 * share updateDigestWithString for length-prefixed input. Both createSyncSnapshot and
 * copyCloudDatabaseKeepingFields finish by calling verifyCloudDatabase on the file they wrote,
 * after their own connection is closed. The only mutable state the methods here read or write is
 * the static pickerAlpha, used by showColorPicker.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.ParserException;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.helper.PdfImportProcessor;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.common.model.WaterMarkDataModel;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The class holds static helpers plus abstract members, so a usable instance only comes from a
 * subclass that implements every abstract method declared at the end.
 */
public abstract class ServiceLocator implements ValueTransformer {
    public static boolean barrierMethodsResolved;
    public static Method insertInorderBarrierMethod;
    public static Method insertReorderBarrierMethod;

    public ServiceLocator(int i) {
    }

    public static final int[] sampleRateTable = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    /**
     * Alpha (0–255) that showColorPicker applies to the colour it opens with. Because it is
     * static, it carries over from one dialog to the next.
     */
    public static int pickerAlpha = 255;
    public static boolean enabled = true;
    /**
     * Shared zero-length arrays; since they have no elements, callers can hand out the same
     * instance as often as they like.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
    public static final Type[] emptyTypes = new Type[0];

    public ServiceLocator() {
        new ConcurrentHashMap<>();
    }

    /**
     * Nothing at all happens when mUris is null or empty: no dialog is shown and the listener is
     * never called. Otherwise an indeterminate progress dialog is shown first, and the background
     * result is then handed to ResultCallback2 on the UI thread executor, together with the dialog
     * and the listener.
     */
    public static void processBatchEditorData(Activity activity, BatchEditorData batchEditorData, ListResultListener listResultListener) {
        List<Uri> list = batchEditorData.mUris;
        if (list != null && !list.isEmpty()) {
            ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
            progressDialogHelper.indeterminate = true;
            progressDialogHelper.show();
            // the picked images are imported (copied, new document and image rows) off the main thread
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> CommonUtilsKt.importImages(activity, batchEditorData, progressDialogHelper)).continueWith(new ResultCallback2(activity, progressDialogHelper, listResultListener), TaskResult.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Uses isInstance, so an annotation whose type is a subtype of cls, or a proxy implementing
     * it, also matches. An empty array returns false.
     */
    public static boolean hasAnnotationOfType(Annotation[] annotationArr, Class cls) {
        for (Annotation annotation : annotationArr) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only builds the exception; the caller must throw it. For example, format "Parameter #%d"
     * with arg 2 for method get on class Api gives the message "Parameter #2", a newline, then "
     * for method Api.get", with cause attached.
     */
    public static IllegalArgumentException newMethodArgumentException(Method method, Exception cause, String format, Object... args) {
        String message = String.format(format, args);
        return new IllegalArgumentException(message + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    /**
     * Scans the first length chars once to find the sign, the decimal point and the exponent
     * marker, then builds the value from digit runs. Trace for "-12.5e2": start=1, negative, dot
     * at 3, scale=1, exponent 2, so scale becomes 1-2=-1. The integer part "12"×10^2 plus the
     * fraction "5"×10^1 gives 1250, which is returned as -1.25E+3.
     */
    public static BigDecimal parseBigDecimal(char[] chars, int length, int splitLength) {
        int exponent = 0;
        int scale = 0;
        boolean signSeen = false;
        boolean exponentSignSeen = false;
        int start = 0;
        boolean negative = false;
        int exponentIndex = -1;
        int dotIndex = -1;
        for (int index = 0; index < length; index++) {
            char c = chars[index];
            // Before an exponent marker a sign belongs to the mantissa. After the marker it
            // belongs to the exponent. Each may appear at most once.
            if (c == '+' || c == '-') {
                if (exponentIndex < 0) {
                    if (signSeen) {
                        CoroutineErrors.throwNumberFormatException("Multiple signs in number");
                        return null;
                    }
                    // The mantissa digits are read from just after the sign, so a mantissa sign is
                    // only handled correctly as the first character.
                    start = index + 1;
                    signSeen = true;
                    if (c == '-') {
                        negative = true;
                    }
                    continue;
                }
                if (exponentSignSeen) {
                    CoroutineErrors.throwNumberFormatException("Multiple signs in exponent");
                    return null;
                }
                exponentSignSeen = true;
            } else if (c == 'E' || c == 'e') {
                if (exponentIndex >= 0) {
                    CoroutineErrors.throwNumberFormatException("Multiple exponent markers");
                    return null;
                }
                exponentIndex = index;
            } else if (c == '.') {
                if (dotIndex >= 0) {
                    CoroutineErrors.throwNumberFormatException("Multiple decimal points");
                    return null;
                }
                dotIndex = index;
            } else if (dotIndex >= 0 && exponentIndex == -1) {
                // Counts only digits after the point and before any exponent. For "3.14e5" scale
                // is 2, and the digits after 'e' are not counted.
                scale++;
            }
        }
        if (exponentIndex >= 0) {
            // The substring after the marker keeps its sign, which Integer.parseInt accepts, as in
            // "e-3". An empty or non-numeric exponent makes parseInt throw NumberFormatException.
            exponent = Integer.parseInt(new String(chars, exponentIndex + 1, length - exponentIndex - 1));
            long exponentValue = exponent;
            long adjustedScale = scale - exponentValue;
            // Scale minus exponent is done in long arithmetic to detect int overflow. For example,
            // scale 0 with exponent -2147483648 gives 2147483648, which exceeds Integer.MAX_VALUE
            // and is rejected.
            if (adjustedScale > 2147483647L || adjustedScale < -2147483648L) {
                throw new NumberFormatException("Scale out of range: " + adjustedScale + " while adjusting scale " + scale + " to exponent " + exponentValue);
            }
            scale = (int) adjustedScale;
            // From here on, length marks the end of the mantissa, so the fraction length below
            // excludes the exponent text.
            length = exponentIndex;
        }
        BigDecimal bigDecimal;
        if (dotIndex >= 0) {
            BigDecimal integerPart = parseDecimalDigits(chars, start, dotIndex - start, exponent, splitLength);
            int fractionLength = length - dotIndex - 1;
            // The fraction digits are scaled down by their own count. In "12.05" with exponent 0
            // the fraction "05" has length 2 and becomes 5×10^-2 = 0.05. An empty integer part, as
            // in ".5", contributes zero.
            bigDecimal = integerPart.add(parseDecimalDigits(chars, dotIndex + 1, fractionLength, exponent - fractionLength, splitLength));
        } else {
            bigDecimal = parseDecimalDigits(chars, start, length - start, exponent, splitLength);
        }
        if (scale != 0) {
            // The sum's scale can differ from the counted scale, for example when
            // scaleByPowerOfTen dropped trailing-zero handling. setScale forces the scale counted
            // from the text, and throws ArithmeticException if that would need rounding.
            bigDecimal = bigDecimal.setScale(scale);
        }
        return negative ? bigDecimal.negate() : bigDecimal;
    }

    /**
     * Merges a source database into the existing file without removing anything there. Tables the
     * file lacks are created and filled. Columns it lacks are added and filled by matching primary
     * keys. Tables whose columns already all exist are left untouched, including rows present only
     * in the source.
     */
    public static void copyCloudDatabaseKeepingFields(SQLiteDatabase source, File file, CloudSyncLogger logger, String sourceName) throws IOException {
        if (logger != null) {
            logger.logPhase(true, "schema_preserve_start", "source", sourceName);
        }
        long rowsExamined = 0L;
        int tablesAdded = 0;
        int columnsAdded = 0;
        try (SQLiteDatabase target = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // All changes run in one transaction on the target. Any exception skips
            // setTransactionSuccessful, so endTransaction discards every table and column added so
            // far.
            target.beginTransaction();
            try {
                try (Cursor tables = source.rawQuery("SELECT name,sql FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND sql IS NOT NULL", null)) {
                    while (tables.moveToNext()) {
                        String tableName = tables.getString(0);
                        // The cloud connection table and Android's own metadata table are never
                        // merged.
                        if ("cloud_connections".equalsIgnoreCase(tableName) || "android_metadata".equalsIgnoreCase(tableName)) {
                            continue;
                        }
                        boolean exists;
                        // Table names are matched case-insensitively, so "Folder" in the source
                        // counts as existing when the target has "folder".
                        try (Cursor existing = target.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=? COLLATE NOCASE", new String[]{tableName})) {
                            exists = existing.moveToFirst();
                        }
                        if (!exists) {
                            // Table missing in the target: create it and copy every row
                            target.execSQL(tables.getString(1));
                            tablesAdded++;
                            try (Cursor rows = source.rawQuery("SELECT * FROM " + quoteIdentifier(tableName), null)) {
                                while (rows.moveToNext()) {
                                    ContentValues values = new ContentValues();
                                    DatabaseUtils.cursorRowToContentValues(rows, values);
                                    target.insertOrThrow(quoteIdentifier(tableName), null, values);
                                    rowsExamined++;
                                }
                            }
                            continue;
                        }
                        HashSet<String> targetColumns = new HashSet<>();
                        try (Cursor tableInfo = target.rawQuery("PRAGMA table_info(" + quoteIdentifier(tableName) + ")", null)) {
                            while (tableInfo.moveToNext()) {
                                targetColumns.add(SyncRowMerger.toLowerCaseAscii(tableInfo.getString(1)));
                            }
                        }
                        // Snapshot taken before any ALTER TABLE, so the key check below sees only
                        // columns the target had originally.
                        HashSet<String> originalColumns = new HashSet<>(targetColumns);
                        ArrayList<String> addedColumns = new ArrayList<>();
                        TreeMap<Integer, String> primaryKeys = new TreeMap<>();
                        try (Cursor tableInfo = source.rawQuery("PRAGMA table_info(" + quoteIdentifier(tableName) + ")", null)) {
                            while (tableInfo.moveToNext()) {
                                String columnName = tableInfo.getString(1);
                                int primaryKeyPosition = tableInfo.getInt(5);
                                if (primaryKeyPosition > 0) {
                                    primaryKeys.put(tableInfo.getInt(5), columnName);
                                }
                                if (!targetColumns.contains(SyncRowMerger.toLowerCaseAscii(columnName))) {
                                    // The declared source type is reduced to one of the five
                                    // affinity names, so ALTER TABLE gets a plain type.
                                    String columnType = sqlTypeAffinity(tableInfo.getString(2));
                                    target.execSQL("ALTER TABLE " + quoteIdentifier(tableName) + " ADD COLUMN " + quoteIdentifier(columnName) + " " + columnType);
                                    targetColumns.add(SyncRowMerger.toLowerCaseAscii(columnName));
                                    addedColumns.add(columnName);
                                    columnsAdded++;
                                }
                            }
                        }
                        if (addedColumns.isEmpty()) {
                            continue;
                        }
                        // Added columns can only be filled when the rows can be matched by primary key
                        Collection<String> keyColumns = primaryKeys.values();
                        // Filling new columns needs a non-empty primary key whose every column
                        // already existed in the target. Otherwise the target rows cannot be
                        // matched to source rows.
                        boolean compatible = !keyColumns.isEmpty();
                        for (String keyColumn : keyColumns) {
                            if (!originalColumns.contains(SyncRowMerger.toLowerCaseAscii(keyColumn))) {
                                compatible = false;
                                break;
                            }
                        }
                        if (!compatible) {
                            if (logger != null) {
                                logger.logPhase(true, "schema_identity_incompatible", "source", sourceName, "keys", primaryKeys.size());
                            }
                            // Aborts the whole merge; because the transaction is not marked
                            // successful, nothing written so far is kept.
                            throw new IOException("Cannot preserve cloud fields without compatible row IDs");
                        }
                        StringBuilder where = new StringBuilder();
                        // Builds a clause such as "a" IS ? AND "b" IS ?. Using IS means a NULL key
                        // value matches a NULL in the target, which = would not.
                        for (String keyColumn : primaryKeys.values()) {
                            if (where.length() > 0) {
                                where.append(" AND ");
                            }
                            where.append(quoteIdentifier(keyColumn));
                            where.append(" IS ?");
                        }
                        try (Cursor rows = source.rawQuery("SELECT * FROM " + quoteIdentifier(tableName), null)) {
                            while (rows.moveToNext()) {
                                ContentValues values = new ContentValues();
                                DatabaseUtils.cursorRowToContentValues(rows, values);
                                ContentValues updates = new ContentValues(values);
                                // Keeps only the newly added columns, so existing values in the
                                // target row are never overwritten.
                                for (String column : values.keySet()) {
                                    if (!addedColumns.contains(column)) {
                                        updates.remove(column);
                                    }
                                }
                                String[] whereArgs = new String[primaryKeys.size()];
                                int argIndex = 0;
                                for (String keyColumn : primaryKeys.values()) {
                                    // Key values are bound as strings in the same key order as the
                                    // clause. Source rows without a matching target row update
                                    // nothing, but they still count as examined.
                                    whereArgs[argIndex] = values.getAsString(keyColumn);
                                    argIndex++;
                                }
                                target.update(quoteIdentifier(tableName), updates, where.toString(), whereArgs);
                                rowsExamined++;
                            }
                        }
                    }
                    target.setTransactionSuccessful();
                }
            } finally {
                target.endTransaction();
            }
        }
        // Runs after the write connection is closed. It throws if the merged file fails the
        // integrity or required-column checks.
        verifyCloudDatabase(file);
        if (logger != null) {
            logger.logPhase(true, "schema_preserved", "source", sourceName, "tablesAdded", tablesAdded, "columnsAdded",
                    columnsAdded, "rowsExamined", rowsExamined);
        }
    }

    /**
     * Produces a SHA-256 hex string that depends on table names, column names and cell values, but
     * not on the order of tables, columns or rows. Two databases with the same data inserted in
     * different orders therefore hash the same.
     */
    public static String computeContentHash(SQLiteDatabase database) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        TreeMap<String, String> tables = new TreeMap<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%'", null)) {
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                String normalized = SyncRowMerger.toLowerCaseAscii(tableName);
                // The metadata and cloud connection tables are left out. Names are lowered, and
                // the TreeMap orders tables by the lowered name.
                if (!"android_metadata".equals(normalized) && !"cloud_connections".equalsIgnoreCase(tableName)) {
                    tables.put(normalized, tableName);
                }
            }
        }
        MessageDigest rowDigest = MessageDigest.getInstance("SHA-256");
        for (Map.Entry<String, String> entry : tables.entrySet()) {
            updateDigestWithString(digest, entry.getKey());
            try (Cursor rows = database.rawQuery("SELECT * FROM ".concat(quoteIdentifier(entry.getValue())), null)) {
                // Columns are sorted by lowered name, minus those SyncRowMerger marks as ignored,
                // so column order in the schema does not matter.
                TreeMap<String, Integer> columns = new TreeMap<>();
                for (int i = 0; i < rows.getColumnCount(); i++) {
                    String column = SyncRowMerger.toLowerCaseAscii(rows.getColumnName(i));
                    if (!SyncRowMerger.isIgnoredColumn(entry.getKey(), column)) {
                        columns.put(column, i);
                    }
                }
                // The column count is written before the names, so the sequence of names cannot be
                // mistaken for a different split between tables.
                updateDigestWithString(digest, String.valueOf(columns.size()));
                for (String column : columns.keySet()) {
                    updateDigestWithString(digest, column);
                }
                // Row hashes are sorted so the result does not depend on row order
                ArrayList<byte[]> rowHashes = new ArrayList<>();
                while (rows.moveToNext()) {
                    // One digest object is reused for every row; reset clears the previous row
                    // before hashing the next.
                    rowDigest.reset();
                    for (Integer columnIndex : columns.values()) {
                        int index = columnIndex;
                        if (rows.isNull(index)) {
                            // A tag byte separates NULL (0), text or number read as string (1) and
                            // blob (2). Cursor type 4 is FIELD_TYPE_BLOB. Blobs are prefixed by
                            // their length.
                            rowDigest.update((byte) 0);
                        } else if (rows.getType(index) == 4) {
                            rowDigest.update((byte) 2);
                            byte[] blob = rows.getBlob(index);
                            updateDigestWithString(rowDigest, String.valueOf(blob.length));
                            rowDigest.update(blob);
                        } else {
                            rowDigest.update((byte) 1);
                            updateDigestWithString(rowDigest, rows.getString(index));
                        }
                    }
                    rowHashes.add(rowDigest.digest());
                }
                rowHashes.sort(new FileSortComparator(4));
                updateDigestWithString(digest, String.valueOf(rowHashes.size()));
                for (byte[] rowHash : rowHashes) {
                    digest.update(rowHash);
                }
            }
        }
        // The hex text of the 32-byte digest.
        return CommonUtils.toHexString(digest.digest());
    }

    /**
     * Wraps the name in double quotes and doubles any inner quote, so my"tab becomes "my""tab" and
     * can be used safely as a single identifier in SQL.
     */
    public static String quoteIdentifier(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * Each record starts as WAITING, with a new id and the current time in milliseconds stored as
     * text. cloudUniqueId is the key of the chosen cloud account (ManualUploadCloudWorker finds the
     * account by it); pdfPath is the file of a FILE-format upload (null when the document is uploaded).
     */
    public static void insertUploadRecord(String cloudUniqueId, String pdfPath, long documentId, UploadFormatEnum uploadFormatEnum) {
        UploadRecord uploadRecord = new UploadRecord();
        uploadRecord.uploadCloudId = DocScannerUtils2.uniqueId();
        uploadRecord.uploadFormat = uploadFormatEnum;
        uploadRecord.uploadDate = String.valueOf(System.currentTimeMillis());
        uploadRecord.uploadStatus = UploadStatusEnum.WAITING;
        uploadRecord.cloudUniqueId = cloudUniqueId;
        uploadRecord.pdfPath = pdfPath;
        uploadRecord.documentId = documentId;
        LocalDatabase.getInstance().saveUploadRecord(uploadRecord);
    }

    /**
     * Does nothing when there is no FragmentManager or its state is already saved, because showing
     * a fragment after that point would throw.
     */
    public static void showColorPicker(int color, FragmentManager fragmentManager, OnColorChangedListener listener) {
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            Fragment existing = fragmentManager.findFragmentByTag("Color Picker Dialog Tag");
            // A dialog already open under the same tag is closed instead, and no new one opens, so
            // a second call acts as a toggle.
            if (existing instanceof DialogFragment) {
                ((DialogFragment) existing).dismissAllowingStateLoss();
                return;
            }
            // The dialog starts with pickerAlpha, not the colour's own alpha. When the two differ,
            // pickerAlpha is reset to 255, so with pickerAlpha 255, 0x80FF0000 opens as
            // 0xFFFF0000.
            if (pickerAlpha != Color.alpha(color)) {
                pickerAlpha = 255;
            }
            com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder options = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();
            options.setDialogTitle(R.string.color_picker);
            options.setDialogType(0);
            options.setPresetsButtonText(0);
            options.setColor(Color.argb(pickerAlpha, Color.red(color), Color.green(color), Color.blue(color)));
            options.setShowAlphaSlider(true);
            options.setAllowCustom(true);
            com.jaredrummler.android.colorpicker.ColorPickerDialog dialog = options.create();
            // the picked colour goes to the caller's listener; closing without a pick changes nothing
            dialog.setColorPickerDialogListener(new com.jaredrummler.android.colorpicker.ColorPickerDialogListener() {
                public void onColorSelected(int dialogId, int picked) { listener.onColorChanged(picked); }
                public void onDialogDismissed(int dialogId) { }
            });
            // The retained fragment instance survives configuration changes, so the listener set
            // above stays attached.
            dialog.setRetainInstance(true);
            dialog.show(fragmentManager, "Color Picker Dialog Tag");
        }
    }

    /**
     * Returns the first file it manages to create: the given file itself, then "base (1).pdf",
     * "base (2).pdf" and so on in the same folder. For "scan.jpg" the fallbacks are "scan (1).pdf"
     * and onward, since the suffix is always .pdf.
     */
    public static File createUniqueFile(File file) throws IOException {
        String baseName = file.getName();
        int lastDotIndex = baseName.lastIndexOf('.');
        // A dot at index 0, as in ".hidden", is not treated as an extension, so the whole name is
        // kept as the base.
        if (lastDotIndex > 0) {
            baseName = baseName.substring(0, lastDotIndex);
        }
        File candidate = file;
        int i = 1;
        // createNewFile returns false when the file exists, so the loop stops only after a new
        // file is actually created. A missing parent folder makes it throw IOException instead.
        while (!candidate.createNewFile()) {
            candidate = new File(file.getParentFile(), baseName + " (" + i + ").pdf");
            i++;
        }
        return candidate;
    }

    /**
     * The list has PDF at index 0 and JPG at index 1, and selectedIndex preselects one of them.
     * ActionHandler2 receives the same list, so it can map the chosen index back to an enum value.
     */
    public static void showUploadFormatDialog(FragmentActivity fragmentActivity, int selectedIndex, UploadFormatListener listener) {
        List formats = new ArrayList();
        formats.add(UploadFormatEnum.PDF);
        formats.add(UploadFormatEnum.JPG);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(fragmentActivity);
        dialogBuilder.title(R.string.select_upload_format);
        dialogBuilder.items(formats);
        dialogBuilder.itemsCallbackSingleChoice(selectedIndex, new ActionHandler2(14, listener, formats));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.show();
    }

    /**
     * Applies SQLite's affinity rules in their order of precedence. "BIGINT" gives INTEGER,
     * "VARCHAR(20)" gives TEXT, null or "" gives BLOB, "DOUBLE" gives REAL and "DECIMAL" gives
     * NUMERIC. Since INT is tested first, "POINT" also gives INTEGER.
     */
    public static String sqlTypeAffinity(String typeName) {
        typeName = typeName == null ? "" : typeName.toUpperCase(Locale.ROOT);
        typeName = typeName.contains("INT") ? "INTEGER" : (typeName.contains("CHAR") || typeName.contains("CLOB") || typeName.contains("TEXT")) ? "TEXT" : (typeName.isEmpty() || typeName.contains("BLOB")) ? "BLOB" : (typeName.contains("REAL") || typeName.contains("FLOA") || typeName.contains("DOUB")) ? "REAL" : "NUMERIC";
        return typeName;
    }

    /**
     * Rethrows VM errors, ThreadDeath and linkage errors unchanged. Any other throwable returns
     * normally, leaving its handling to the caller.
     */
    public static void rethrowFatalError(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        }
        if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        }
        if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    /**
     * Builds the value of digit runs longer than splitLength by splitting them in halves and
     * adding the parts. With 10 digits and split 4, the left 5 get power p+5 and the right 5 keep
     * p, and each half splits again into 2 and 3 digits. An empty run gives zero.
     */
    public static BigDecimal parseDecimalDigits(char[] chars, int offset, int length, int powerOfTen, int splitLength) {
        int half = length / 2;
        return length > splitLength ? parseDecimalDigits(chars, offset, half, (powerOfTen + length) - half, splitLength).add(parseDecimalDigits(chars, offset + half, length - half, powerOfTen, splitLength)) : length == 0 ? BigDecimal.ZERO : new BigDecimal(chars, offset, length).scaleByPowerOfTen(powerOfTen);
    }

    /**
     * Writes a 4-byte big-endian length before the UTF-8 bytes, so "ab"+"c" and "a"+"bc" feed
     * different input. For example, "é" becomes 00 00 00 02 C3 A9.
     */
    public static void updateDigestWithString(MessageDigest messageDigest, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        messageDigest.update(ByteBuffer.allocate(4).putInt(bytes.length).array());
        messageDigest.update(bytes);
    }

    /**
     * Returns the first reason the view cannot be seen, checking attachment first, then
     * visibility, then full transparency. Null means none of these checks failed.
     */
    public static String getViewVisibilityReason(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == View.GONE) {
            return "viewGone";
        }
        if (visibility == View.INVISIBLE) {
            return "viewInvisible";
        }
        if (visibility != View.VISIBLE) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0F) {
            return "viewAlphaZero";
        }
        return null;
    }

    public static void verifyCloudDatabase(File file) throws IOException {
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor check = database.rawQuery("PRAGMA quick_check", null)) {
            // quick_check returns a single row "ok" when no problems are found; any other first
            // row, or no row, counts as damage.
            if (!check.moveToFirst() || !"ok".equalsIgnoreCase(check.getString(0))) {
                throw new IOException("Cloud database is damaged");
            }
            for (String[] tableAndColumn : new String[][]{new String[]{"folder", "folder_id"}, new String[]{"image_items", "image_id"}, new String[]{"bucket", "bucket_id"}}) {
                HashSet<String> columns = new HashSet<>();
                // LIMIT 0 reads only the column names. A missing table makes rawQuery throw a
                // runtime SQLite exception, which the catch below wraps.
                try (Cursor cursor = database.rawQuery("SELECT * FROM " + quoteIdentifier(tableAndColumn[0]) + " LIMIT 0", null)) {
                    for (String columnName : cursor.getColumnNames()) {
                        columns.add(SyncRowMerger.toLowerCaseAscii(columnName));
                    }
                }
                if (!columns.contains(tableAndColumn[1])) {
                    throw new IOException("Cloud database is missing required document IDs");
                }
            }
        } catch (RuntimeException runtimeException) {
            // Only runtime exceptions are wrapped here; the IOExceptions thrown above pass through
            // with their own messages.
            throw new IOException("Cloud database could not be read", runtimeException);
        }
    }

    /**
     * The cancellation signal is checked first and must be non-null. For example, with 100 MiB
     * usable and 90 MiB required, 100−16 = 84 MiB is less than 90, so this throws.
     */
    public static void ensureStorageAvailable(File file, long requiredBytes, CancellationSignal cs) throws PdfImportProcessor.LowStorageException {
        cs.throwIfCanceled();
        // keep 16 MiB of free space in reserve
        if (file.getUsableSpace() - 16777216L < requiredBytes) {
            throw new PdfImportProcessor.LowStorageException("Not enough storage to prepare this PDF.");
        }
    }

    /**
     * Unlike computeContentHash, this hashes a fixed list of tables in a fixed order, and rows in
     * rowid order, so reordering rows changes the result. Tables that are absent are skipped.
     */
    public static String computeSyncHash(SQLiteDatabase database) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (String[] tableAndKey : new String[][]{new String[]{"search_history", "search_text"}, new String[]{"passport_photo_dimension", "photo_id"}, new String[]{"category_table", "category_id"}, new String[]{"category_items_table", "category_item_id"}, new String[]{"bucket", "bucket_id"}, new String[]{"folder", "folder_id"}, new String[]{"image_items", "image_id"}, new String[]{"sync_preferences", "preference_key"}, new String[]{"delete_table_new", "primary_id"}}) {
            boolean exists;
            // The name must match exactly, without case folding, so a table stored under different
            // casing is treated as absent.
            try (Cursor check = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableAndKey[0]})) {
                exists = check.moveToFirst();
            }
            if (!exists) {
                continue;
            }
            try (Cursor rows = database.rawQuery("SELECT * FROM " + quoteIdentifier(tableAndKey[0]) + " ORDER BY rowid", null)) {
                updateDigestWithString(digest, tableAndKey[0]);
                while (rows.moveToNext()) {
                    for (int i = 0; i < rows.getColumnCount(); i++) {
                        if (!SyncRowMerger.isIgnoredColumn(tableAndKey[0], rows.getColumnName(i))) {
                            updateDigestWithString(digest, rows.getColumnName(i));
                            // The cursor type byte separates NULL (0) from an empty string (3),
                            // which both hash as "" below.
                            digest.update((byte) rows.getType(i));
                            if (rows.getType(i) == 4) {
                                byte[] blob = rows.getBlob(i);
                                updateDigestWithString(digest, String.valueOf(blob.length));
                                digest.update(blob);
                            } else {
                                updateDigestWithString(digest, rows.isNull(i) ? "" : rows.getString(i));
                            }
                        }
                    }
                    // A separator byte after each row keeps row boundaries in the hashed input.
                    digest.update((byte) 127);
                }
            }
        }
        return CommonUtils.toHexString(digest.digest());
    }

    /**
     * Compares reflection types by structure, so equal types built by different implementations
     * still match. Identical references, including two nulls, are equal, and unknown Type kinds
     * are unequal.
     */
    public static boolean typesEqual(Type type, Type other) {
        if (type == other) return true;
        if (type instanceof Class) return type.equals(other);
        if (type instanceof ParameterizedType) {
            if (!(other instanceof ParameterizedType)) return false;
            ParameterizedType a = (ParameterizedType) type;
            ParameterizedType b = (ParameterizedType) other;
            Type ownerA = a.getOwnerType();
            Type ownerB = b.getOwnerType();
            // Owner types are equal when both are null or when equals says so.
            boolean owner = ownerA == ownerB || (ownerA != null && ownerA.equals(ownerB));
            boolean raw = a.getRawType().equals(b.getRawType());
            // Type arguments and wildcard bounds are compared with their own equals, not
            // recursively through this method.
            boolean args = java.util.Arrays.equals(a.getActualTypeArguments(), b.getActualTypeArguments());
            return owner && raw && args;
        }
        if (type instanceof GenericArrayType) {
            if (!(other instanceof GenericArrayType)) return false;
            return typesEqual(((GenericArrayType) type).getGenericComponentType(), ((GenericArrayType) other).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(other instanceof WildcardType)) return false;
            WildcardType a = (WildcardType) type;
            WildcardType b = (WildcardType) other;
            return java.util.Arrays.equals(a.getUpperBounds(), b.getUpperBounds())
                    && java.util.Arrays.equals(a.getLowerBounds(), b.getLowerBounds());
        }
        if (type instanceof TypeVariable) {
            if (!(other instanceof TypeVariable)) return false;
            TypeVariable a = (TypeVariable) type;
            TypeVariable b = (TypeVariable) other;
            // Type variables match only when declared by the same generic declaration and having
            // the same name.
            return a.getGenericDeclaration() == b.getGenericDeclaration()
                    && a.getName().equals(b.getName());
        }
        return false;
    }
    /**
     * Writes a full copy of the source schema and rows into a fresh file, then verifies it. An
     * existing destination that cannot be deleted aborts before any copying.
     */
    public static void createSyncSnapshot(SQLiteDatabase source, File destination) throws IOException {
        if (destination.exists() && !destination.delete()) {
            AppLog.throwIOException("Cannot prepare sync snapshot");
            return;
        }

        // beginTransaction on Android opens an exclusive transaction, so other writers are held
        // off and the copy reads one consistent state. It is never marked successful, but nothing
        // is written to the source.
        source.beginTransaction();
        try {
            SQLiteDatabase target = SQLiteDatabase.openOrCreateDatabase(destination, null);
            try {
                target.beginTransaction();
                try {
                    // Copy schema and data; rows of cloud_connections are not copied
                    try (Cursor tableCursor = source.rawQuery(
                            "SELECT name,sql FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND sql IS NOT NULL",
                            null)) {
                        while (tableCursor.moveToNext()) {
                            String tableName = tableCursor.getString(0);
                            // The metadata table is skipped entirely because the target connection
                            // creates its own.
                            if ("android_metadata".equalsIgnoreCase(tableName)) continue;
                            target.execSQL(tableCursor.getString(1));
                            if ("cloud_connections".equalsIgnoreCase(tableName) || "android_metadata".equalsIgnoreCase(tableName))
                                continue;
                            try (Cursor rows = source.rawQuery(
                                    "SELECT * FROM " + quoteIdentifier(tableName), null)) {
                                while (rows.moveToNext()) {
                                    ContentValues values = new ContentValues();
                                    DatabaseUtils.cursorRowToContentValues(rows, values);
                                    target.insertOrThrow(quoteIdentifier(tableName), null, values);
                                }
                            }
                        }
                    }

                    // Copy indexes and triggers after tables exist
                    try (Cursor objectCursor = source.rawQuery(
                            "SELECT sql FROM sqlite_master WHERE type IN ('index','trigger') AND sql IS NOT NULL",
                            null)) {
                        // Indexes are built once over the copied rows, and because triggers are
                        // created only after the inserts, the copy's own inserts do not fire them.
                        while (objectCursor.moveToNext()) {
                            target.execSQL(objectCursor.getString(0));
                        }
                    }

                    // The snapshot carries the source's user_version, so opening it sees the same
                    // schema version.
                    target.setVersion(source.getVersion());
                    target.setTransactionSuccessful();
                } finally {
                    target.endTransaction();
                }
            } finally {
                // The connection is closed before verifyCloudDatabase reopens the file read-only.
                target.close();
            }
        } finally {
            source.endTransaction();
        }

        verifyCloudDatabase(destination);
    }
    public static final int getLineForOffsetAdjusted(Layout layout, int offset, boolean isSelectionEnd) {
        if (offset <= 0) return 0;
        if (offset >= layout.getText().length()) return layout.getLineCount() - 1;

        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);

        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (isSelectionEnd) {
                    return line - 1;
                }
            } else if (!isSelectionEnd) {
                return line + 1;
            }
        }
        return line;
    }

    /**
     * In this class the method always throws IllegalStateException; only an override can return a
     * Typeface.
     */
    public Typeface createFromFontInfoWithFallback(Context context, int style, List fonts) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * These abstract members have no body here, so every concrete subclass must implement each of
     * them.
     */
    public abstract void onFailure(Throwable cause);

    public abstract void setCallback(BannerFetchCallback callback);

    public abstract void clearCache();

    public abstract WaterMarkDataModel getWatermark();

    public abstract void setWatermark(WaterMarkDataModel watermark);

    public abstract boolean isCompact();

    public abstract void setCompact(boolean compact);
}
