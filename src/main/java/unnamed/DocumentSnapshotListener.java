/*
 * Adapts query view snapshots into single-document snapshots for a listener. Each event either
 * forwards its error with no snapshot, or checks that the view holds at most one document. In that
 * second case it builds a snapshot that holds the document found under reference.a, or one that
 * holds no document when the lookup misses.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Helper class that turns view snapshot events for a single document into
 * document snapshot events.
 */
public final class DocumentSnapshotListener implements SnapshotEventListener {
    public final com.google.firebase.firestore.a reference;
    public final DocumentEventListener listener;

    public DocumentSnapshotListener(com.google.firebase.firestore.a reference, DocumentEventListener listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        QueryViewSnapshot viewSnapshot = (QueryViewSnapshot) value;
        // Errors are handled first, so a null value is only asserted against when no error was
        // given.
        if (error != null) {
            listener.onEvent(null, error);
            return;
        }

        FirestoreAsserts.hardAssert(viewSnapshot != null, "Got event without value or error set");
        // This listener serves a document query, so more than one document in the view fails the
        // assertion.
        FirestoreAsserts.hardAssert(
            viewSnapshot.documents.keyIndex.size() <= 1, "Too many documents returned on a document query");
        com.google.firebase.firestore.model.a document =
            (com.google.firebase.firestore.model.a) viewSnapshot.documents.keyIndex.get(reference.a);

        com.google.firebase.firestore.b documentSnapshot;
        if (document != null) {
            // Pending writes are reported only when the document's key is among the view's mutated
            // keys.
            boolean hasPendingWrites = viewSnapshot.mutatedKeys.keys.contains(document.a);
            documentSnapshot =
                new com.google.firebase.firestore.b(
                    reference.b,
                    document.a,
                    document,
                    viewSnapshot.fromCache,
                    hasPendingWrites);
        } else {
            // When the document is missing, the snapshot keeps reference.a and the cache flag but
            // has no document and no pending writes.
            documentSnapshot =
                new com.google.firebase.firestore.b(
                    reference.b, reference.a, null, viewSnapshot.fromCache, false);
        }
        listener.onEvent(documentSnapshot, null);
    }
}
