/*
 * Runs work inside a database transaction, either the default kind or a given type, taking a
 * continuation and returning an Object result.
 */
package unnamed;

import androidx.room.Transactor$SQLiteTransactionType;

public interface TransactionRunner extends DatabaseConnection {
    Object runInTransaction(c4a continuation);

    Object runInTransactionWithType(Transactor$SQLiteTransactionType transactionType, CoroutineFunction block, c4a continuation);
}
