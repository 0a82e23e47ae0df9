/*
 * Converts objects to and from JSON text using one shared configuration and serializers module.
 * Decoding reads a whole string in object mode and checks the input left after the value. Encoding
 * writes through a pretty or compact writer into a pooled char array, which goes back to the pool
 * even when encoding throws.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonFormat {
    public static final JsonConfigHolder DEFAULT;
    public final CharBufferPool bufferPool;
    public final JsonConfig configuration;
    public final SerialModule serializersModule;

    static {
        // Default settings, built once at class load with an empty module.
        DEFAULT = new JsonConfigHolder(new JsonConfig(false, false, false, false, true, "    ", "type", true, ClassDiscriminatorMode.POLYMORPHIC), ModuleDefaults.empty);
    }

    public JsonFormat(JsonConfig jsonConfiguration, SerialModule serializersModule) {
        this.configuration = jsonConfiguration;
        this.serializersModule = serializersModule;
        this.bufferPool = new CharBufferPool(24);
    }

    public final Object decodeFromString(SerialStrategy deserializationStrategy, String str) {
        JsonInputReader jsonReader = new StringJsonReader(str);
        WriteMode writeMode = WriteMode.OBJ;
        StreamJsonDecoder jsonTreeDecoder = new StreamJsonDecoder(this, writeMode, jsonReader, deserializationStrategy.getDescriptor());
        Object s = jsonTreeDecoder.decode(deserializationStrategy);
        // Checks the reader's remaining input after the value has been decoded.
        jsonReader.expectEnd();
        return s;
    }

    public final String encodeToString(SerialStrategy serializationStrategy, Object obj) {
        CharBuilder jsonStringBuilder = new CharBuilder('\0', 12);
        CharArrayPoolHolder charArrayPoolHolder = CharArrayPoolProvider.INSTANCE;
        char[] fPooledCapacity = charArrayPoolHolder.take(128);
        jsonStringBuilder.array = fPooledCapacity;
        try {
            WriteMode writeMode = WriteMode.OBJ;
            // One slot per WriteMode entry, passed to the encoder empty.
            ModeEncoder[] encoders = new ModeEncoder[WriteMode.getEntries().size()];
            new JsonStreamEncoder(this.configuration.prettyPrint ? new PrettyJsonWriter(jsonStringBuilder, this) : new JsonTextWriter(jsonStringBuilder), this, writeMode, encoders).encode(serializationStrategy, obj);
            return jsonStringBuilder.toString();
        } finally {
            // The array is read from the builder at release time, so the pool gets back the array
            // the builder ended with.
            char[] array = (char[]) jsonStringBuilder.array;
            charArrayPoolHolder.release(array);
        }
    }
}
