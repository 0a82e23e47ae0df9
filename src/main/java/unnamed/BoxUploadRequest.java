/*
 * Uploads file content to Box as a multipart POST and reads the reply as file info.
 * createHttpRequest builds a MultipartHttpRequest that carries the superclass headers, the content
 * stream, the file name and, when modifiedAt is set, a content_modified_at form field. sendRequest
 * then writes every form field, the file part and the closing boundary onto the connection, and
 * the superclass handles the response. Content comes from the inputStream given at construction
 * when that is non-null; otherwise it comes from a new FileInputStream on file, so file must be
 * set in that case.
 */
package unnamed;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.requests.BoxRequest$Methods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

public abstract class BoxUploadRequest extends BoxFileInfoRequest {
    public File file;
    public final InputStream inputStream;
    public String fileName;
    public Date modifiedAt;

    public BoxUploadRequest(InputStream inputStream, String requestUrl, BoxSession session) {
        super(BoxFile.class, requestUrl, session);
        this.mRequestMethod = BoxRequest$Methods.POST;
        this.inputStream = inputStream;
        // Empty by default, so the file part's filename attribute stays empty unless a caller
        // assigns fileName before the request is built.
        this.fileName = "";
        this.mContentType = null;
        setRequestHandler(new BoxResponseHandler(this, 1));
    }

    @Override
    public final BoxHttpRequest createHttpRequest() throws IOException {
        return buildMultipartRequest();
    }

    public MultipartHttpRequest buildMultipartRequest() throws IOException {
        URL url = this.buildUrl();
        MultipartHttpRequest request = new MultipartHttpRequest(url, this.mRequestMethod);

        super.setHeaders(request);

        // Runs on every build, so with no inputStream each build opens a fresh stream on file, and
        // sendRequest closes that stream afterwards.
        InputStream input = this.openInputStream();
        String name = this.fileName;
        request.inputStream = input;
        request.fileName = name;

        Date modified = this.modifiedAt;
        if (modified != null) {
            DatePrinter printer = BoxDateFormats.ISO_PRINTER;
            Calendar calendar = new GregorianCalendar(printer.timeZone);
            calendar.setTime(modified);
            StringBuffer buffer = new StringBuffer(printer.maxLengthEstimate);
            printer.applyRules(buffer, calendar);
            String dateString = buffer.toString();
            // Inserts a ':' after the first 22 characters of the printed date; the string must be
            // at least 22 characters long or substring throws.
            dateString = dateString.substring(0, 22) + ":" + dateString.substring(22);
            request.fields.put("content_modified_at", dateString);
        }

        return request;
    }

    public InputStream openInputStream() throws FileNotFoundException {
        if (this.inputStream != null) {
            return this.inputStream;
        } else {
            return new FileInputStream(this.file);
        }
    }

    @Override
    public final BoxHttpResponse sendRequest(BoxHttpRequest request, HttpURLConnection urlConnection) throws BoxException, IOException {
        if (request instanceof MultipartHttpRequest) {
            MultipartHttpRequest multipartRequest = (MultipartHttpRequest) request;

            try {
                // A chunk length of 0 asks HttpURLConnection for its default chunk size, so the
                // body is streamed without knowing its total length in advance.
                urlConnection.setChunkedStreamingMode(0);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);
                multipartRequest.outputStream = urlConnection.getOutputStream();
                // Each form field becomes its own part ahead of the file part, so
                // content_modified_at is sent before the file bytes.
                Iterator iterator = multipartRequest.fields.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    multipartRequest.writePartHeader(new String[][]{{"name", (String) entry.getKey()}}, null);
                    multipartRequest.writeOutput((String) entry.getValue());
                }
                multipartRequest.writePartHeader(new String[][]{{"name", "filename"}, {"filename", multipartRequest.fileName}}, "application/octet-stream");
                OutputStream output = multipartRequest.outputStream;
                byte[] buffer = new byte[8192];
                for (int read = multipartRequest.inputStream.read(buffer); read != -1; read = multipartRequest.inputStream.read(buffer)) {
                    // Checked once per 8192-byte chunk, so an interrupted thread stops mid-upload;
                    // the InterruptedException becomes a BoxException below.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    output.write(buffer, 0, read);
                }
                if (MultipartHttpRequest.LOGGER.isLoggable(Level.FINE)) {
                    multipartRequest.logBuilder.append("<File Contents Omitted>");
                }
                // Writes the closing delimiter: a CRLF if a boundary was already written, then the
                // boundary token with '--' on both sides.
                if (!multipartRequest.firstBoundary) {
                    multipartRequest.writeOutput("\r\n");
                }
                multipartRequest.firstBoundary = false;
                multipartRequest.writeOutput("--");
                multipartRequest.writeOutput("da39a3ee5e6b4b0d3255bfef95601890afd80709");
                multipartRequest.writeOutput("--");
            } catch (IOException e) {
                throw new BoxException("Couldn't connect to the Box API due to a network error.", e);
            } catch (InterruptedException e) {
                throw new BoxException("Thread has been interrupted", e);
            } finally {
                OutputStream output = multipartRequest.outputStream;
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                InputStream input = multipartRequest.inputStream;
                // Closes only a stream this request opened from file; a caller-supplied
                // inputStream is this same object and stays open for its owner.
                if (input != null && input != this.inputStream) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }

        // Runs for every request, after the body has been written for multipart ones.
        return super.sendRequest(request, urlConnection);
    }
}
