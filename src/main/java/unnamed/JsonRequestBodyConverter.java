/*
 * Turns an object into an OkHttp request body by writing it as JSON through a gson adapter into an
 * in-memory buffer. The buffered bytes are then read out whole and tagged with a UTF-8 JSON media
 * type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestBodyConverter implements Transformer {
    public static final MediaType JSON_MEDIA_TYPE;
    public final com.google.gson.b adapter;
    public final com.google.gson.a gson;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(com.google.gson.a gson, com.google.gson.b adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer2 buffer2 = new Buffer2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new OutputStream_asStream(buffer2, 0), StandardCharsets.UTF_8);
        JsonStreamWriter jsonWriter = this.gson.h(outputStreamWriter);
        this.adapter.write(jsonWriter, obj);
        // The writer must be closed before buffer2.size is read, so characters still held by the
        // writer reach buffer2 and are not cut off.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer2.readByteString(buffer2.size));
    }
}
