package unnamed;

/**
 * One row of delete_table_new: a deleted row of tableName, named by its id column and value, that
 * cloud sync must delete remotely too (ScanUtils writes and reads these rows).
 */
public class DeleteRecord {
    public long primaryId;
    public String tableName;
    public String idColumnName;
    public String idColumnValue;
    /** The row's id on the cloud side, when it has one. */
    public String eId;
    public long modificationDate;

    public DeleteRecord(String tableName, String idColumnName, String idColumnValue) {
        this.tableName = tableName;
        this.idColumnName = idColumnName;
        this.idColumnValue = idColumnValue;
    }
}
