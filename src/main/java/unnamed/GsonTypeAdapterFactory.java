/*
 * Creates Gson-backed converters for a Type. Both methods look up the adapter through
 * gson.getAdapter(TypeToken.get(type)) at creation time, so a type Gson cannot handle fails while
 * the converter is built rather than when it is used. The request side returns a
 * JsonRequestBodyConverter, and the response side returns an ImageCropDialog given 18, the gson
 * and the adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonTypeAdapterFactory extends ConverterFactory
{
    public final com.google.gson.Gson gson;

    public GsonTypeAdapterFactory(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Transformer createRequestConverter(Type type) {
        TypeToken<?> typeToken = TypeToken.get(type);
        final com.google.gson.Gson gson = this.gson;

        final com.google.gson.TypeAdapter adapter = gson.getAdapter(typeToken);

        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Transformer createResponseConverter(Type type, Annotation[] annotations, ConverterRegistry retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        final com.google.gson.Gson gson = this.gson;

        final com.google.gson.TypeAdapter adapter = gson.getAdapter(typeToken);

        return new ImageCropDialog(18, gson, adapter);
    }
}
