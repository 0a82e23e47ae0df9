/*
 * Keeps database table observation in step with pending observer counts and does nothing if the
 * connection is already in a transaction. update runs an immediate transaction to invalidate and
 * collect changed table names and treats SQL errors as no changes. sync turns count changes into
 * per-table operations under the state's lock and applies them in an immediate transaction.
 */
package unnamed

import android.database.SQLException
import androidx.room.ObservedTableStates.ObserveOp
import androidx.room.Transactor.SQLiteTransactionType
import kotlin.concurrent.withLock

internal suspend fun TableInvalidator.update(connection: Connection): Set<String> {
    if (connection.isInTransaction()) return emptySet()
    return try {
        connection.withTransaction(SQLiteTransactionType.IMMEDIATE) { transaction ->
            invalidateAndCollectTables(transaction)
        }
    } catch (sqlError: SQLException) {
        emptySet()
    }
}

internal suspend fun TableInvalidator.sync(connection: Connection) {
    if (!connection.isInTransaction()) {
        val updatedTables = observedStates.buildInvalidationOps() ?: return

        connection.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            applyOps(updatedTables, connection)
        }
    }
}

// Returns the per-table operations when a refresh is pending and at least one table changed.
private fun TableObserverState.buildInvalidationOps(): Array<ObserveOp>? =
    lock.withLock {
        if (!pendingRefresh) return null
        // The flag is cleared before diffing, so a refresh request is used up even when no table
        // changed.
        pendingRefresh = false

        val tableOperations = arrayOfNulls<ObserveOp>(pendingCount.size)
        var hasPendingUpdates = false
        for (index in tableOperations.indices) {
            val pending = pendingCount[index] > 0L
            // Only transitions produce ADD or REMOVE: a count going from 0 to 3 gives ADD once,
            // while staying above 0 gives NO_OP.
            if (pending != lastPendingState[index]) {
                lastPendingState[index] = pending
                tableOperations[index] = if (pending) {
                    ObserveOp.ADD
                } else {
                    ObserveOp.REMOVE
                }
                hasPendingUpdates = true
            } else {
                tableOperations[index] = ObserveOp.NO_OP
            }
        }
        if (!hasPendingUpdates) return null
        tableOperations.requireNoNulls()
    }
