/*
 * Builds the multipart/form-data body by hand and hands the raw server response back to the
 * caller. getBodyContentType and getBody both read the one boundary field, so the header names the
 * same separator that splits the body. getBody writes the text fields first, then the file parts,
 * then the closing delimiter. parseNetworkResponse wraps the response with its cache headers, and
 * deliverResponse passes it to the listener.
 */
package com.cv.docscanner.conversion;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * A Volley POST of a multipart/form-data body (sent by
 * DocConvertActivity.uploadFile): the text fields of getParams() and the files of
 * getMultipartParams() (field name -> file name and bytes), one part each. The listener gets the
 * raw NetworkResponse.
 */
public class MultipartUploadRequest extends Request<NetworkResponse> {

    /** One file part: the file name the server is told and the file's bytes. */
    public static class MultipartPart {
        public final String fileName;
        public final byte[] data;

        public MultipartPart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private final Response.Listener<NetworkResponse> listener;
    /**
     * Fixed once per request, from the current time in milliseconds, so the header and every part
     * use the same separator.
     */
    private final String boundary = "conversion-" + System.currentTimeMillis();

    public MultipartUploadRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The file parts, by form field name; none unless a subclass gives them. */
    protected Map<String, MultipartPart> getMultipartParams() {
        // With this empty default, getBody writes only the text fields and the closing delimiter.
        return Collections.emptyMap();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, hence the null check.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For key "lang" and value "en" this writes "--<boundary>", CRLF, the
                    // Content-Disposition line naming "lang", an empty line, "en" and a CRLF.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                            + entry.getValue() + "\r\n");
                }
            }
            Map<String, MultipartPart> parts = getMultipartParams();
            if (parts != null) {
                for (Map.Entry<String, MultipartPart> entry : parts.entrySet()) {
                    // The header adds the file name and a generic octet-stream type. The raw bytes
                    // follow, and the CRLF after them ends the part before the next delimiter.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + entry.getValue().fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    body.write(entry.getValue().data);
                    write(body, "\r\n");
                }
            }
            // The boundary followed by "--" marks the end of the whole body.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // OutputStream.write declares IOException, while getBody may only throw
            // AuthFailureError, so the failure is wrapped in one.
            throw new AuthFailureError("Unable to build the upload body", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Field names, values and file names are sent as UTF-8 bytes.
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure while reading the cache headers becomes a ParseError and goes to the
            // error listener.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
