package unnamed;

/**
 * Picks the rows of one table whose column equals a value; the value is bound as a string
 * argument by the deleters that take it.
 */
public class TableRowFilter {
    public String tableName;
    public String columnName;
    public String value;

    public TableRowFilter(String tableName, String columnName, String value) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.value = value;
    }
}
