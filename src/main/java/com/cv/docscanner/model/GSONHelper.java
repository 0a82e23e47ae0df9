/*
 * Provides a shared Gson that reads and writes AbstractDocFilterConfig values by their runtime
 * class. Writing wraps each value in an object holding its class name under "class_name" and its
 * fields under "instance". Reading collects both keys in any order, loads the class by name and
 * deserializes the instance into it with a plain Gson.
 */
package com.cv.docscanner.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GSONHelper {

     public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(AbstractDocFilterConfig.class, new AbstractDocFilterConfigTypeAdapter())
            .create();

    public static class AbstractDocFilterConfigTypeAdapter extends TypeAdapter<AbstractDocFilterConfig> {
        @Override
        public AbstractDocFilterConfig read(JsonReader in) throws IOException {
            in.beginObject();
            String className = null;
            JsonElement jsonElement = null;

            while (in.hasNext()) {
                String name = in.nextName();
                if ("class_name".equals(name)) {
                    className = in.nextString();
                } else if ("instance".equals(name)) {
                    // The instance is captured as a JSON tree because class_name may come after
                    // it, and the target class is not known until both keys have been read.
                    jsonElement = new Gson().fromJson(in, TypeToken.get(JsonElement.class));
                } else {
                    in.skipValue(); // Skip unrecognized fields
                }
            }

            in.endObject();

            // When either key is missing the result is null rather than an error, while an unknown
            // class name surfaces as an IOException.
            if (className != null && jsonElement != null) {
                try {
                    Class<?> clazz = Class.forName(className);
                    // A fresh plain Gson is used here, so fields typed AbstractDocFilterConfig
                    // nested inside the instance are not routed back through this adapter.
                    return (AbstractDocFilterConfig) new Gson().fromJson(new JsonTreeReader(jsonElement), TypeToken.get(clazz));
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }

            return null;
        }

        @Override
        public void write(JsonWriter out, AbstractDocFilterConfig value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class_name");
            out.value(value.getClass().getName());
            out.name("instance");
            // Serializes with the runtime class, so subclass fields are written; the plain Gson
            // avoids recursing into this adapter for the top-level value.
            new Gson().toJson(value, value.getClass(), out);
            out.endObject();
        }
    }
}
