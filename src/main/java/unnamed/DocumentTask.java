/*
 * Runnable that carries one of two jobs, fixed by which constructor built it. Kind 0 parses stored
 * bytes into a document with the SelectionManager's serializer, stamps it with a DocumentVersion
 * from the seconds and nanos pair, and adds it to a shared map; kind 1 passes its five stored
 * values to a static method of the owner's class. The generic fields are reused, so for kind 0
 * position holds seconds and limit holds nanos.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;

public final class DocumentTask implements Runnable {
   public final Object first;
   public final Object second;
   public final int position;
   public final Object target;
   public final int limit;
   public final int kind;

   public DocumentTask(com.inmobi.media.lo owner, com.inmobi.media.d70 request, int position, Context context, int limit) {
      this.kind = 1;
      this.first = owner;
      this.second = request;
      this.position = position;
      this.target = context;
      this.limit = limit;
   }

   public DocumentTask(SelectionManager cache, byte[] bytes, int seconds, int nanos, HashMap results) {
      this.kind = 0;
      this.first = cache;
      this.second = bytes;
      this.position = seconds;
      this.limit = nanos;
      this.target = results;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            SelectionManager cache = (SelectionManager) this.first;
            byte[] bytes = (byte[]) this.second;
            int seconds = this.position;
            int nanos = this.limit;
            HashMap results = (HashMap) this.target;
            com.google.firebase.firestore.model.a document;
            try {
               // makes the catch clause legal for a decode call that declares no checked exception
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               document = ((DocumentSerializer) cache.serializer).decodeDocument(StoredDocumentProto.parseFrom(bytes));
            } catch (InvalidProtocolBufferException e) {
               // A parse failure is reported through Preconditions3.fail with the exception in the
               // message.
               Preconditions3.fail("MaybeDocument failed to parse: %s", e);
               throw null;
            }

            document.d = new DocumentVersion(new SecondsNanos(seconds, nanos));
            // The map is locked for the put, so tasks sharing one results map never write to it at
            // the same time.
            synchronized(results) {
               results.put(document.a, document);
               break;
            }
         default:
            com.inmobi.media.lo.a((com.inmobi.media.lo) this.first, (com.inmobi.media.d70) this.second, this.position, (Context) this.target, this.limit);
            break;
      }
   }
}
