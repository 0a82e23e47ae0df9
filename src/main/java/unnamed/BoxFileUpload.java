/*
 * Uploads a local File through the upload request base. The bytes come from openStream, which
 * reads the file on disk, and toRequest adds an attributes field carrying the file name when one
 * is set.
 */
package unnamed;

import android.text.TextUtils;

import com.box.androidsdk.content.models.BoxSession;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BoxFileUpload extends BoxUploadRequest {

    public final File file;

    public BoxFileUpload(String str, BoxSession session, File file) {
        // Passes null as the base request's first argument; the file is kept here for openStream.
        super(null, str, session);
        this.file = file;
    }

    /**
     * Narrows the base setter's return type so calls can chain on BoxFileUpload.
     */
    public final BoxFileUpload setIfMatch(String str) {
        return (BoxFileUpload) super.setIfMatchEtag(str);
    }

    @Override
    public final BoxApiRequest setIfMatchEtag(String str) {
        return (BoxFileUpload) super.setIfMatchEtag(str);
    }

    @Override
    public final UploadHttpRequest toRequest() throws IOException {
        UploadHttpRequest request = super.toRequest();

        if (!TextUtils.isEmpty(fileName)) {
            // JSONObject.quote adds the surrounding quotes and escapes any quote or backslash in
            // the name, so the attributes value stays valid JSON.
            request.fields.put("attributes", "{\"name\": " + JSONObject.quote(fileName) + "}");
        }
        return request;
    }

    /**
     * Opens a stream to begin uploading the file.
     *
     * @return FileInputStream of the File
     * @throws FileNotFoundException if the file is not found
     */
    @Override
    public final InputStream openStream() throws FileNotFoundException {
        // Each call opens a new FileInputStream, which the caller must close.
        return new FileInputStream(file);
    }
}
