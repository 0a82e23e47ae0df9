/*
 * Encodes a StorageMetrics value into an ObjectEncoderContext as two fields: the current cache
 * size and the maximum cache size, both in bytes. The field descriptors are built once in the
 * static block. Each descriptor carries a Protobuf annotation, with tags 1 and 2 giving the two
 * field numbers.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements ObjectEncoder {
   public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
   public static final FieldDescriptor currentCacheSizeDescriptor;
   public static final FieldDescriptor maxCacheSizeDescriptor;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The casts are unchecked, so any other value or context type throws ClassCastException.
      StorageMetrics cacheSizeState = (StorageMetrics)value;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
      objectEncoderContext.add(currentCacheSizeDescriptor, cacheSizeState.currentCacheSizeBytes);
      objectEncoderContext.add(maxCacheSizeDescriptor, cacheSizeState.maxCacheSizeBytes);
   }

   static {
      AtProtobuf currentTag = AtProtobuf.builder();
      currentTag.tag = 1;
      // The properties map the Protobuf annotation type to its built instance and then pass
      // through unmodifiableCopy.
      HashMap currentProperties = MathUtils.mapOf(Protobuf.class, currentTag.build());
      currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", StringFormatter.unmodifiableCopy(currentProperties));
      AtProtobuf maxTag = AtProtobuf.builder();
      maxTag.tag = 2;
      HashMap maxProperties = MathUtils.mapOf(Protobuf.class, maxTag.build());
      maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", StringFormatter.unmodifiableCopy(maxProperties));
   }
}
