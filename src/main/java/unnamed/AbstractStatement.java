/*
 * Base for SQL statements that keeps the owning connection and the statement text; checkNotClosed
 * raises error code 21 through CoroutineContextCheck.throwSqlError once closed is true.
 */
package unnamed;

public abstract class AbstractStatement implements SqlStatement {
    public boolean closed;
    public final SqlConnection connection;
    public final String sql;

    public AbstractStatement(SqlConnection sqlConnection, String str) {
        this.connection = sqlConnection;
        this.sql = str;
    }

    public final void checkNotClosed() {
        if (!this.closed) {
        } else {
            CoroutineContextCheck.throwSqlError(21, "statement is closed");
            throw null;
        }
    }
}
