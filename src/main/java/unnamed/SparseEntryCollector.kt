package unnamed

internal class SparseEntryCollector(
        private val source: SparseTable,
        private val indexSink: IndexSink
    ) {
        suspend fun collect(scope: CollectScope) {
            val sparse = source
            val t = sparse.table
            val md = t.links
            var i = t.head
            val sink = indexSink
            // Entries are chained from the head; bits 31..61 of each link hold the next index,
            // and Int.MAX_VALUE marks the end of the chain.
            while (i != Int.MAX_VALUE) {
                // Reading next before emitting keeps the walk independent of anything emit does.
                // The 0x7FFFFFFF mask keeps exactly 31 bits.
                val next = (md[i] shr 31 and 0x7FFFFFFFL).toInt()
                // The sink is told the index before its element is emitted.
                sink.current = i
                val i2 = sparse.table.elements[i]
                scope.emit(i2)
                i = next
            }
        }
    }
