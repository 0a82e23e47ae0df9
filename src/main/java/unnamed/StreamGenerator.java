/*
 * Abstract streaming JSON writer. Subclasses supply the writes for values, raw text, field names
 * and array and object bounds. This class adds writeStringField and a helper that raises
 * generation errors. Loading the class registers every StreamWriteCapability with FeatureRegistry.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.StreamWriteCapability;

import java.io.Closeable;
import java.io.Flushable;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class StreamGenerator implements Closeable, Flushable {
   public PrettyPrinter features;

   static {
      FeatureRegistry.register(StreamWriteCapability.values());
      StreamWriteCapability.CAN_WRITE_FORMATTED_NUMBERS.getMask();
      StreamWriteCapability.CAN_WRITE_BINARY_NATIVELY.getMask();
   }

   // Throws the checked exception without declaring it
   public static void throwGenerationError(String message) {
      try {
         // Location and processor are both null, so the exception carries only the message.
         throw new JsonGenerationException(message, null, null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public abstract void writeNumber(int value);

   public abstract void writeNumber(long value);

   public abstract void writeNumber(String value);

   public abstract void writeNumber(BigDecimal value);

   public abstract void writeNumber(BigInteger value);

   public abstract void writeRaw(char value);

   public abstract void writeString(SerializableString value);

   public abstract void writeRaw(String text);

   public abstract void writeRaw(char[] text, int length);

   public abstract void writeBoolean(boolean value);

   @Override
   public abstract void close();

   @Override
   public abstract void flush();

   public abstract void writeStartArray();

   public abstract void writeEndArray();

   public abstract void writeEndObject();

   public abstract void writeStartObject();

   public abstract void writeFieldName(String name);

   public abstract void writeNull();

   public abstract void writeNumber(double value);

   public abstract void writeString(String text);

   public final void writeStringField(String fieldName, String value) {
      // The field name is written before its value, in the name-then-value order a JSON object
      // member needs.
      this.writeFieldName(fieldName);
      this.writeString(value);
   }

   public abstract void writeNumber(float value);

   /**
    * The unchecked cast to T lets a checked throwable escape without a throws clause. The
    * RuntimeException return type lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
