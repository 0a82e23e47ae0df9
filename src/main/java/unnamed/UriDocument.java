/*
 * Wraps a content URI as a BackupFileHandle backed by Android's documents provider. Name, MIME
 * type and size come from DocumentQueries lookups on each call, file operations go through
 * DocumentsContract, and provider exceptions become null, false or an empty listing rather than
 * propagating. kind separates instances built with a context and URI (1) from the bare one (0).
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class UriDocument extends BackupFileHandle {
    // Kind 0 supports neither createFile nor listFiles.
    public final int kind;
    public Context context;
    public Uri uri;

    public UriDocument() {
        kind = 0;
    }

    public UriDocument(Context context, Uri uri) {
        kind = 1;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean canRead() {
        Context context = this.context;
        Uri uri = this.uri;
        // Needs both a granted read permission (flag 1 is FLAG_GRANT_READ_URI_PERMISSION, 0 is
        // PERMISSION_GRANTED) and a non-empty MIME type, so a document that reports no type is not
        // readable.
        return context.checkCallingOrSelfUriPermission(uri, 1) == 0 && !TextUtils.isEmpty(DocumentQueries.queryForString(context, uri, "mime_type"));
    }

    @Override
    public final boolean canWrite() {
        return DocumentQueries.canWrite(this.context, this.uri);
    }

    @Override
    public final BackupFileHandle createFile(String mimeType, String displayName) {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
        Uri uri;
        Context context = this.context;
        Uri parentUri = this.uri;
        try {
            // Any provider exception, like a null result, makes this return null instead of
            // throwing.
            uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri, mimeType, displayName);
        } catch (Exception e) {
            uri = null;
        }
        if (uri != null) {
            return new UriDocument(context, uri);
        }
        return null;
    }

    @Override
    public final boolean delete() {
        try {
            // Failures are reported as false rather than thrown.
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final String getName() {
        return DocumentQueries.queryForString(this.context, this.uri, "_display_name");
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final boolean isDirectory() {
        return "vnd.android.document/directory".equals(DocumentQueries.queryForString(this.context, this.uri, "mime_type"));
    }

    @Override
    public final boolean isFile() {
        String mimeType = DocumentQueries.queryForString(this.context, this.uri, "mime_type");
        // A file is anything with a MIME type other than the directory type, so a document with no
        // reported type is neither file nor directory.
        return ("vnd.android.document/directory".equals(mimeType) || TextUtils.isEmpty(mimeType)) ? false : true;
    }

    @Override
    public final long length() {
        // Passes 0L as the fallback for when no size is reported.
        return DocumentQueries.queryForLong(this.context, this.uri, "_size", 0L);
    }

    @Override
    public final BackupFileHandle[] listFiles() {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = this.uri;
        // Children are addressed under the same tree by this document's id, so only direct
        // children are listed.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            // A null cursor throws NullPointerException here, which the catch below turns into a
            // logged warning and an empty listing.
            while (cursor.moveToNext()) {
                list.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
            }
        } catch (Exception e) {
            // URIs collected before a failure are kept, so a listing can be partial.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                try {
                    // Runtime exceptions from closing propagate; checked ones are ignored.
                    StringBuilderHelper.closeResource(cursor);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uris = (Uri[]) list.toArray(new Uri[list.size()]);
        BackupFileHandle[] files = new BackupFileHandle[uris.length];
        for (int i = 0; i < uris.length; i++) {
            // Each child becomes a kind 1 handle sharing this context.
            files[i] = new UriDocument(context, uris[i]);
        }
        return files;
    }

    public boolean exists() {
        Context context = this.context;
        Uri uri = this.uri;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            // Any row for the document counts as existing; a query failure or null cursor yields
            // false.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            DocumentQueries.closeQuietly(cursor);
        }
    }
}
