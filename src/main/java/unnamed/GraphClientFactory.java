/*
 * Assembles the HTTP and JSON pieces of a Graph client. It picks an OkHttpClient from a preset or
 * from sessionConfig and wraps it in a ResponseDeserializer. That deserializer becomes the
 * delegate of the returned adapter. It then builds the value serializers and deserializers,
 * registers them by type on a JsonBuilder, adds a fallback factory and calls create().
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.microsoft.graph.http.BaseCollectionPage;
import com.microsoft.graph.http.BaseCollectionResponse;
import com.microsoft.graph.serializer.FallbackTypeAdapterFactory;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.xml.datatype.Duration;

import okhttp3.OkHttpClient;

public class GraphClientFactory extends HttpClientHolder {
   public final ActionCallbackAdapter build() {
      ActionCallbackAdapter adapter = new ActionCallbackAdapter(20);
      Object defaultDeserializer = ResponseDeserializer.DEFAULT;
      ErrorLogger2 headerLogger = new ErrorLogger2();
      HeaderContainer headers = new HeaderContainer(headerLogger);
      ErrorLogger2 responseLogger = new ErrorLogger2();
      OkHttpClient client = this.httpClient;
      // A preset httpClient takes priority. Only when it is null is a client built from
      // sessionConfig through HttpClientProvider.
      if (client == null) {
         GraphAuthProvider auth = this.sessionConfig;
         // When neither a client nor sessionConfig is set, the missing "auth" property is reported
         // to Preconditions3 and the method returns null instead of an adapter.
         if (auth == null) {
            Preconditions3.uninitializedProperty("auth");
            return null;
         }

         client = HttpClientProvider.create(auth);
      }

      adapter.delegate = new ResponseDeserializer(headers, responseLogger, client);
      new ErrorLogger2();
      // This logger is shared by the value adapters built below.
      ErrorLogger2 logger = new ErrorLogger2();
      ValueSerializer calendarSerializer = new ValueSerializer(logger, 0);
      ValueDeserializer calendarDeserializer = new ValueDeserializer(logger, 0);
      ValueSerializer byteArraySerializer = new ValueSerializer(logger, 1);
      ValueDeserializer byteArrayDeserializer = new ValueDeserializer(logger, 1);
      PlainSerializer dateSerializer = new PlainSerializer(0);
      ValueDeserializer dateDeserializer = new ValueDeserializer(logger, 2);
      // The EnumSet adapters get an ActionCallbackAdapter built around the logger, not the bare
      // logger the other adapters receive.
      ActionCallbackAdapter enumSetContext = new ActionCallbackAdapter(logger);
      ValueSerializer enumSetSerializer = new ValueSerializer(enumSetContext, 3);
      ValueDeserializer enumSetDeserializer = new ValueDeserializer(enumSetContext, 5);
      PlainSerializer durationSerializer = new PlainSerializer(1);
      PlainDeserializer durationDeserializer = new PlainDeserializer(3);
      ValueSerializer collectionPageSerializer = new ValueSerializer(logger, 2);
      ValueDeserializer collectionPageDeserializer = new ValueDeserializer(logger, 3);
      ValueDeserializer collectionResponseDeserializer = new ValueDeserializer(logger, 4);
      PlainDeserializer timeDeserializer = new PlainDeserializer(4);
      PlainSerializer timeSerializer = new PlainSerializer(2);
      PlainDeserializer booleanDeserializer = new PlainDeserializer(logger, 5);
      PlainDeserializer stringDeserializer = new PlainDeserializer(logger, 6);
      PlainDeserializer bigDecimalDeserializer = new PlainDeserializer(logger, 7);
      PlainDeserializer integerDeserializer = new PlainDeserializer(logger, 8);
      PlainDeserializer longDeserializer = new PlainDeserializer(logger, 0);
      PlainDeserializer uuidDeserializer = new PlainDeserializer(logger, 1);
      PlainDeserializer floatDeserializer = new PlainDeserializer(logger, 2);
      JsonBuilder builder = new JsonBuilder();
      // The excluder is cloned before its flag is changed, so the builder's previous excluder
      // instance is left unchanged.
      Excluder excluder = builder.excluder.clone();
      excluder.b = true;
      builder.excluder = excluder;
      // Adapters here are registered for exact types. OffsetDateTime and GregorianCalendar share
      // one serializer and deserializer pair.
      builder.registerTypeAdapter(booleanDeserializer, Boolean.class);
      builder.registerTypeAdapter(stringDeserializer, String.class);
      builder.registerTypeAdapter(floatDeserializer, Float.class);
      builder.registerTypeAdapter(integerDeserializer, Integer.class);
      builder.registerTypeAdapter(bigDecimalDeserializer, BigDecimal.class);
      builder.registerTypeAdapter(uuidDeserializer, UUID.class);
      builder.registerTypeAdapter(longDeserializer, Long.class);
      builder.registerTypeAdapter(calendarSerializer, OffsetDateTime.class);
      builder.registerTypeAdapter(calendarDeserializer, OffsetDateTime.class);
      builder.registerTypeAdapter(calendarSerializer, GregorianCalendar.class);
      builder.registerTypeAdapter(calendarDeserializer, GregorianCalendar.class);
      Class byteArrayType = byte[].class;
      builder.registerTypeAdapter(byteArrayDeserializer, byteArrayType);
      builder.registerTypeAdapter(byteArraySerializer, byteArrayType);
      builder.registerTypeAdapter(dateSerializer, DateValue.class);
      builder.registerTypeAdapter(dateDeserializer, DateValue.class);
      builder.registerTypeAdapter(enumSetSerializer, EnumSet.class);
      builder.registerTypeAdapter(enumSetDeserializer, EnumSet.class);
      builder.registerTypeAdapter(durationSerializer, Duration.class);
      builder.registerTypeAdapter(durationDeserializer, Duration.class);
      // Collection pages get an adapter in each direction, while collection responses get only a
      // deserializer.
      builder.registerTypeHierarchyAdapter(BaseCollectionPage.class, collectionPageSerializer);
      builder.registerTypeHierarchyAdapter(BaseCollectionPage.class, collectionPageDeserializer);
      builder.registerTypeHierarchyAdapter(BaseCollectionResponse.class, collectionResponseDeserializer);
      builder.registerTypeAdapter(timeDeserializer, TimeOfDayValue.class);
      builder.registerTypeAdapter(timeSerializer, TimeOfDayValue.class);
      // The fallback factory is appended after every explicit registration and uses the same
      // shared logger.
      FallbackTypeAdapterFactory factory = new FallbackTypeAdapterFactory(logger);
      builder.factories.add(factory);
      builder.create();
      return adapter;
   }
}
