/*
 * Implements a server-timestamp operation. resolve builds the local placeholder, a map holding the
 * type marker string, the local write time and, if one exists, the previous value. merge keeps
 * only the transformed value and drops the previous one.
 */
package unnamed;

public final class ServerTimestampResolver implements ReducerOp {
   public static final ServerTimestampResolver INSTANCE = new ServerTimestampResolver();

   @Override
   public final FieldValue merge(FieldValue previousValue, FieldValue transformedValue) {
      return transformedValue;
   }

   @Override
   public final FieldValue resolve(FieldValue previousValue, ReduceContext localWriteTime) {
      FieldValueBuilder builder = FieldValue.newBuilder();
      builder.setStringValue("server_timestamp");
      FieldValue typeValue = (FieldValue)builder.buildMessage();
      builder = FieldValue.newBuilder();
      // The write time's seconds and nanoseconds are copied into a protobuf Timestamp.
      TimestampBuilder timestamp = com.google.protobuf.o.k();
      timestamp.setSeconds(localWriteTime.seconds);
      timestamp.setNanos(localWriteTime.nanoseconds);
      builder.setTimestampValue(timestamp);
      FieldValue writeTimeValue = (FieldValue)builder.buildMessage();
      ProtoStore fields = MapFieldValue.newBuilder();
      fields.putEntry(typeValue, "__type__");
      fields.putEntry(writeTimeValue, "__local_write_time__");
      // A null previous value leaves the __previous_value__ key out of the map rather than storing
      // anything under it.
      if (previousValue != null) {
         fields.putEntry(previousValue, "__previous_value__");
      }

      FieldValueBuilder resultBuilder = FieldValue.newBuilder();
      resultBuilder.setMapValue(fields);
      return (FieldValue)resultBuilder.buildMessage();
   }
}
