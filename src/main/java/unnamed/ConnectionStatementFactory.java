/*
 * Chooses the statement type for SQL on one DatabaseHandle: text whose trimmed first three
 * letters, uppercased, are WIT, PRA or SEL gets a QueryStatement with empty binding arrays, and
 * everything else gets a SqliteStatementCursor. close closes the shared handle.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class ConnectionStatementFactory implements SqlConnection {
   public final DatabaseHandle connection;

   public ConnectionStatementFactory(DatabaseHandle connection) {
      this.connection = connection;
   }

   @Override
   public final SqlStatement prepare(String sql) {
      DatabaseHandle connection = this.connection;
      // Only the prefix test uses the trimmed text; both statement types receive sql as given.
      // Text shorter than three characters after trimming, such as "go", goes straight to the
      // cursor.
      String trimmed = StringExtensions.trim(sql).toString();
      if (trimmed.length() >= 3) {
         // Locale.ROOT keeps uppercasing independent of the device locale, so "select" and
         // "Select" both yield SEL. Each hash test is confirmed with equals, so another prefix
         // with the same hash falls through to the cursor.
         String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
         int hash = prefix.hashCode();
         // statements starting with WITH, PRAGMA or SELECT return rows
         if (hash != 79487) {
            if (hash != 81978) {
               if (hash == 85954 && prefix.equals("WIT")) {
                  QueryStatement statement = new QueryStatement(connection, sql);
                  statement.bindingTypes = new int[0];
                  statement.longBindings = new long[0];
                  statement.doubleBindings = new double[0];
                  statement.stringBindings = new String[0];
                  statement.blobBindings = new byte[0][];
                  return statement;
               }
            } else if (prefix.equals("SEL")) {
               QueryStatement statement = new QueryStatement(connection, sql);
               statement.bindingTypes = new int[0];
               statement.longBindings = new long[0];
               statement.doubleBindings = new double[0];
               statement.stringBindings = new String[0];
               statement.blobBindings = new byte[0][];
               return statement;
            }
         } else if (prefix.equals("PRA")) {
            QueryStatement statement = new QueryStatement(connection, sql);
            statement.bindingTypes = new int[0];
            statement.longBindings = new long[0];
            statement.doubleBindings = new double[0];
            statement.stringBindings = new String[0];
            statement.blobBindings = new byte[0][];
            return statement;
         }
      }

      return new SqliteStatementCursor(connection, sql);
   }

   @Override
   public final void close() throws IOException {
      this.connection.close();
   }
}
