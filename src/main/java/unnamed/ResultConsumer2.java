package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.remote.ConnectivityMonitor$NetworkStatus;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consumer whose kind selects one of two jobs, with first and second holding that job's inputs.
 * Kind 0 receives a network status and enqueues a DispatchRunnable that pairs it with a
 * connectivity listener. Any other kind reads one index row from a Cursor and decodes its
 * segments. It then delivers an IndexEntry to the IndexReader, taking the holder from the map by
 * id.
 */
public final class ResultConsumer2 implements ResultListener
{
    public final int kind;
    public final Object first;
    public final Object second;
    
    public ResultConsumer2(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final ConnectivityListener listener = (ConnectivityListener)this.first;
                final CollectorFactory queue = (CollectorFactory)this.second;
                final ConnectivityMonitor$NetworkStatus status = (ConnectivityMonitor$NetworkStatus)o;
                queue.enqueue(new DispatchRunnable(13, listener, status));
                return;
            }
            default: {
                final IndexReader indexReader = (IndexReader)this.first;
                final HashMap holdersById = (HashMap)this.second;
                final Cursor cursor = (Cursor)o;
                try {
                    // Column order is fixed: 0 is the index id, 1 the name, and 2 the serialized
                    // protobuf blob.
                    final int indexId = cursor.getInt(0);
                    final String name = cursor.getString(1);
                    final BackupManager backupManager = indexReader.backupManager;
                    final IndexProto proto = IndexProto.parseFrom(cursor.getBlob(2));
                    backupManager.getClass();
                    final ArrayList segments = BackupManager.toFieldIndexSegments(proto);
                    IndexHolder index;
                    // An id missing from the map gets IndexEntry.EMPTY as its holder.
                    if (holdersById.containsKey(indexId)) {
                        index = (IndexHolder)holdersById.get(indexId);
                    }
                    else {
                        index = IndexEntry.EMPTY;
                    }
                    indexReader.deliver(new IndexEntry(indexId, name, segments, index));
                    return;
                }
                catch (final InvalidProtocolBufferException ex) {
                    // A blob that fails to parse is not skipped: fail is called with the parse
                    // error, and the row is never delivered.
                    Preconditions3.fail("Failed to decode index: " + ex);
                    throw null;
                }
            }
        }
    }
}
