/*
 * Wraps one DeserializingAdapter built for the given descriptor, handing it a two-argument
 * function reference to this object's readIfAbsent, alongside a public ignoreAbsent flag.
 */
package unnamed;

public final class AbsentAwareDecoder {
   public boolean ignoreAbsent;
   public final DeserializingAdapter delegate;

   public AbsentAwareDecoder(SerialDescriptor descriptor) {
      this.delegate = new DeserializingAdapter(descriptor, new FunctionReference2(2, this, AbsentAwareDecoder.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 3));
   }
}
