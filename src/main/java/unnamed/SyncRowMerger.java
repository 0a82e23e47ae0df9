/*
 * Compares and merges database rows during sync. Column names are lowercased with toLowerCaseAscii
 * before they are looked up. Row comparison skips timestamps, counters and sync flags listed in
 * ignoredColumns, plus the table rules in isIgnoredColumn. mergeRows does a three-way merge
 * against a base row: each differing column comes from the side that changed it, otherwise from
 * the conflict mode, sorting-column or default-row rules. Columns it cannot resolve are returned
 * in the MergeResult. defaultRowFor and matchesDefaultBucket recognize the built-in categories and
 * buckets by fixed ids.
 */
package unnamed;

import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class SyncRowMerger {

  /**
   * Maps each synced table to its primary key column; search_history is keyed by its text.
   */
  public static final HashMap<String, String> primaryKeys;
  /**
   * Columns left out of row comparisons and never reported as merge conflicts, in every table.
   */
  public static final HashSet<String> ignoredColumns;

  static {
    primaryKeys = new HashMap<>();
    ignoredColumns = new HashSet<>(
        Arrays.asList(
            "new_modification_date",
            "modification_date",
            "modified_date",
            "modified_column_date",
            "verson_count",
            "update_date",
            "last_used",
            "bucket_version_count",
            "folder_version_count",
            "folder_last_used",
            "folder_favorite_date",
            "folder_trashed_date",
            "cloud_sync",
            "image_cloud_sync",
            "image_cloud_sync_date",
            "image_trashed_date",
            "image_favorite_date",
            "new_entry_flag",
            "cloud_sync_date",
            "is_cloud_sync"));

    primaryKeys.put("folder", "folder_id");
    primaryKeys.put("image_items", "image_id");
    primaryKeys.put("bucket", "bucket_id");
    primaryKeys.put("category_table", "category_id");
    primaryKeys.put("category_items_table", "category_item_id");
    primaryKeys.put("passport_photo_dimension", "photo_id");
    primaryKeys.put("search_history", "search_text");
  }

  /**
   * Keeps only columns that have a canonical name, renamed to it and kept in input order. A null
   * value is dropped when its canonical name is in ignoreNullColumns. If two input names map to
   * one canonical name, the later value wins.
   */
  public static LinkedHashMap<String, Object> remapColumns(
      LinkedHashMap<String, Object> columns,
      HashMap<String, String> canonicalColumns,
      Set<String> ignoreNullColumns) {
    LinkedHashMap<String, Object> remapped = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : columns.entrySet()) {
      String actualColumn = toLowerCaseAscii(entry.getKey());
      String canonicalColumn = canonicalColumns.get(actualColumn);
      if (canonicalColumn != null
          && (entry.getValue() != null || !ignoreNullColumns.contains(canonicalColumn))) {
        remapped.put(canonicalColumn, entry.getValue());
      }
    }
    return remapped;
  }

  /**
   * Returns a new mutable map of default values when rowId is one of the fixed ids for
   * category_table or bucket. Returns null otherwise, or for any other table.
   */
  public static HashMap<String, Object> defaultRowFor(String tableName, String rowId) {
    String[][] defaultRows;
    if ("category_table".equals(tableName)) {
      defaultRows = new String[][]{
          {"78119398956322", "Personal"},
          {"78119398957422", "Insurance"},
          {"78119398958322", "Tax"},
          {"78119398959322", "Work"},
          {"78119398957322", "Business Card"},
          {"78119398967322", "ID Card"},
          {"78119398977322", "Academic Docs"},
          {"78119398987322", "Personal tag"}
      };
      for (String[] defaultRow : defaultRows) {
        if (defaultRow[0].equals(rowId)) {
          HashMap<String, Object> resolved = new HashMap<>();
          resolved.put("category_name", defaultRow[1]);
          resolved.put("category_item_sequence", 0);
          return resolved;
        }
      }
    } else if ("bucket".equals(tableName)) {
      defaultRows = new String[][]{
          {"51635649182910", "Bills"},
          {"51635649182915", "Id Cards"},
          {"51635649182923", "New Folder"}
      };
      for (String[] defaultRow : defaultRows) {
        if (defaultRow[0].equals(rowId)) {
          HashMap<String, Object> resolved = new HashMap<>();
          resolved.put("bucket_name", defaultRow[1]);
          resolved.put("parent_bucket_id", 0);
          resolved.put("deleted", 0);
          resolved.put("item_sequence", 0);
          resolved.put("is_locked", 0);
          resolved.put("bucket_color", null);
          return resolved;
        }
      }
    }
    return null;
  }

  /**
   * False for a null column or for a table with no entry in primaryKeys.
   */
  public static boolean isPrimaryKey(String tableName, String columnName) {
    return columnName != null && columnName.equals(primaryKeys.get(tableName));
  }

  /**
   * Keys are lowercased first. A column missing from one row compares as null, so missing and null
   * count as equal, and two empty rows match.
   */
  public static boolean rowsMatch(
      String tableName, HashMap<String, Object> localRow, HashMap<String, Object> remoteRow) {
    HashMap<String, Object> normalizedLocal = new HashMap<>();
    HashMap<String, Object> normalizedRemote = new HashMap<>();
    for (Map.Entry<String, Object> entry : localRow.entrySet()) {
      normalizedLocal.put(toLowerCaseAscii(entry.getKey()), entry.getValue());
    }
    for (Map.Entry<String, Object> entry : remoteRow.entrySet()) {
      normalizedRemote.put(toLowerCaseAscii(entry.getKey()), entry.getValue());
    }
    HashSet<String> allColumns = new HashSet<>(normalizedLocal.keySet());
    allColumns.addAll(normalizedRemote.keySet());
    for (String column : allColumns) {
      if (!isIgnoredColumn(tableName, column)
          && !valuesEqual(normalizedLocal.get(column), normalizedRemote.get(column))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Numbers compare by toString, so Integer 5 equals Long 5 but 5 does not equal 5.0. Byte arrays
   * compare by content, and everything else uses Objects.equals, so two nulls match.
   */
  public static boolean valuesEqual(Object localValue, Object remoteValue) {
    if (localValue instanceof byte[] && remoteValue instanceof byte[]) {
      return Arrays.equals((byte[]) localValue, (byte[]) remoteValue);
    }
    if (localValue instanceof Number && remoteValue instanceof Number) {
      return localValue
          .toString()
          .equals(remoteValue.toString());
    }
    return Objects.equals(localValue, remoteValue);
  }

  /**
   * Only A to Z change, so the result does not depend on the default locale and other characters
   * pass through. value must be non-null.
   */
  public static String toLowerCaseAscii(String value) {
    StringBuilder result = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c >= 'A' && c <= 'Z') {
        c = (char) (c + ('a' - 'A'));
      }
      result.append(c);
    }
    return result.toString();
  }

  /**
   * For sync_preferences, new_modification_date is never ignored, though every other table ignores
   * it. Some tables also ignore a few columns of their own.
   */
  public static boolean isIgnoredColumn(String tableName, String columnName) {
    return !("sync_preferences".equals(tableName)
        && "new_modification_date".equals(columnName))
        && (ignoredColumns.contains(columnName)
        || ("bucket".equals(tableName) && "create_date".equals(columnName))
        || ("category_table".equals(tableName) && "category_created_date".equals(columnName))
        || ("folder".equals(tableName) && "folder_trashed".equals(columnName))
        || ("image_items".equals(tableName)
        && ("image_path".equals(columnName)
        || "original_image_path".equals(columnName)
        || "image_edit_time".equals(columnName))));
  }

  /**
   * Order columns: item_sequence in folder, bucket and image_items, and image_sorting_mode in
   * folder.
   */
  public static boolean isSortingColumn(String tableName, String columnName) {
    return ("item_sequence".equals(columnName)
        && ("folder".equals(tableName)
        || "bucket".equals(tableName)
        || "image_items".equals(tableName)))
        || ("folder".equals(tableName)
        && "image_sorting_mode".equals(columnName));
  }

  // Checks whether a bucket row still equals one of the built-in default buckets.
  public static boolean matchesDefaultBucket(String localizedName, LinkedHashMap<String, Object> row) {
    Object bucketId = row.get("bucket_id");
    HashMap<String, Object> defaultRow;
    // A missing bucket_id, or one that is not a default id, means no match.
    if (bucketId == null) {
      defaultRow = null;
    } else {
      defaultRow = defaultRowFor("bucket", bucketId.toString());
    }
    if (defaultRow != null) {
      Object bucketName = row.get("bucket_name");
      // Besides the default name and the localized one, the name may also equal a second fixed
      // name chosen by id.
      String alternateName = "51635649182910".equals(bucketId.toString()) ? "New Folder"
          : "51635649182923".equals(bucketId.toString()) ? "Bills" : "Id Cards";
      if (Objects.equals(bucketName, defaultRow.get("bucket_name"))
          || Objects.equals(bucketName, localizedName)
          || Objects.equals(bucketName, alternateName)) {
        // Compares a copy that has the default name filled in. item_sequence is dropped from both
        // sides so ordering does not matter, and bucket_id plus default_bucket 0 are added to the
        // expected row.
        HashMap<String, Object> comparedRow = new HashMap<>(row);
        comparedRow.put("bucket_name", defaultRow.get("bucket_name"));
        comparedRow.remove("item_sequence");
        defaultRow.remove("item_sequence");
        defaultRow.put("bucket_id", bucketId);
        defaultRow.put("default_bucket", 0);
        // Numbers in the expected row become strings, and the same column of the compared row is
        // converted too. A numeric 0 then matches a stored "0".
        for (String column : defaultRow.keySet()) {
          if (defaultRow.get(column) instanceof Number) {
            defaultRow.put(column, defaultRow.get(column).toString());
            if (comparedRow.get(column) instanceof Number) {
              comparedRow.put(column, comparedRow.get(column).toString());
            }
          }
        }
        return rowsMatch("bucket", comparedRow, defaultRow);
      }
    }
    return false;
  }

  // Merges a local and a remote row, using the base row to decide which side changed a column.
  public static MergeResult mergeRows(
      String rowKey,
      LinkedHashMap<String, Object> localRow,
      LinkedHashMap<String, Object> remoteRow,
      HashMap<String, Object> baseRow,
      CONFLICT_MODE conflictMode) {
    // sync_preferences rows are taken whole from one side, and the newer new_modification_date
    // wins, e.g. remote 200 beats local 100. On a tie, remote is chosen only if its
    // preference_value string sorts after the local one. A differing value counts as one resolved
    // ordering.
    if ("sync_preferences".equals(rowKey)) {
      MergeResult result = new MergeResult();
      long localModTime = parseLongOrZero(localRow.get("new_modification_date"));
      long remoteModTime = parseLongOrZero(remoteRow.get("new_modification_date"));
      boolean useRemote;
      if (remoteModTime > localModTime) {
        useRemote = true;
      } else if (remoteModTime == localModTime) {
        useRemote = String.valueOf(remoteRow.get("preference_value"))
            .compareTo(String.valueOf(localRow.get("preference_value"))) > 0;
      } else {
        useRemote = false;
      }
      result.mergedValues.putAll(useRemote ? remoteRow : localRow);
      if (!valuesEqual(localRow.get("preference_value"), remoteRow.get("preference_value"))) {
        ++result.orderingResolved;
      }
      return result;
    }

    MergeResult result = new MergeResult();
    LinkedHashMap<String, Object> mergedRow = result.mergedValues;
    // Rows other than bucket are checked by category_id. defaultRow is true only for a fixed
    // default id of bucket or category_table.
    String primaryKeyColumn = "bucket".equals(rowKey) ? "bucket_id" : "category_id";
    Object primaryKeyValue = localRow.get(primaryKeyColumn);
    boolean defaultRow = primaryKeyValue != null
        && defaultRowFor(rowKey, primaryKeyValue.toString()) != null;
    // Local columns come first in the merged order, then remote-only ones.
    LinkedHashSet<String> columns = new LinkedHashSet<>(localRow.keySet());
    columns.addAll(remoteRow.keySet());
    boolean sortingChanged = false;
    for (String column : columns) {
      Object localColumnValue = localRow.get(column);
      Object remoteColumnValue = remoteRow.get(column);
      // A base entry holding null still counts as present.
      boolean hasBaseRow = baseRow != null && baseRow.containsKey(column);
      Object baseColumnValue = hasBaseRow ? baseRow.get(column) : null;
      if (!remoteRow.containsKey(column)) {
        mergedRow.put(column, localColumnValue);
      } else if (!localRow.containsKey(column)) {
        mergedRow.put(column, remoteColumnValue);
      } else if (valuesEqual(localColumnValue, remoteColumnValue)
          || isIgnoredColumn(rowKey, column)) {
        mergedRow.put(column, localColumnValue);
      } else if (hasBaseRow && valuesEqual(baseColumnValue, remoteColumnValue)) {
        mergedRow.put(column, localColumnValue);
      } else if (hasBaseRow && valuesEqual(baseColumnValue, localColumnValue)) {
        mergedRow.put(column, remoteColumnValue);
      } else if (conflictMode == CONFLICT_MODE.KEEP_LOCAL) {
        mergedRow.put(column, localColumnValue);
      } else if (conflictMode == CONFLICT_MODE.KEEP_REMOTE) {
        mergedRow.put(column, remoteColumnValue);
      } else if (isSortingColumn(rowKey, column)) {
        mergedRow.put(column, remoteColumnValue);
        ++result.orderingResolved;
      } else if (defaultRow) {
        mergedRow.put(column, remoteColumnValue);
        ++result.defaultsResolved;
      } else {
        result.conflictingColumns.add(column);
      }

      // Flags a sorting column whose merged value came from a differing remote value.
      if (isSortingColumn(rowKey, column)
          && remoteRow.containsKey(column)
          && !valuesEqual(localColumnValue, remoteColumnValue)
          && valuesEqual(mergedRow.get(column), remoteColumnValue)) {
        sortingChanged = true;
      }
    }
    // The remote modification date is copied only if it is newer, so the merged timestamp goes
    // with the adopted order.
    if (sortingChanged) {
      long localModTime = parseLongOrZero(localRow.get("new_modification_date"));
      long remoteModTime = parseLongOrZero(remoteRow.get("new_modification_date"));
      if (remoteModTime > localModTime) {
        mergedRow.put("new_modification_date", remoteRow.get("new_modification_date"));
      }
    }
    return result;
  }

  /**
   * Null or non-numeric text such as "abc" gives 0, while "42" gives 42.
   */
  public static long parseLongOrZero(Object value) {
    if (value == null) {
      return 0L;
    }

    try {
      return Long.parseLong(value.toString());
    } catch (NumberFormatException ignored) {
      return 0L;
    }
  }
}
