/*
 * Immutable pairing of a field name with annotations keyed by their class, with value-based
 * equality over both.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor2 {
   public final String name;
   public final Map<Class<? extends Annotation>, Annotation> properties;

   public FieldDescriptor2(String name, Map<Class<? extends Annotation>, Annotation> properties) {
      // The map is stored by reference, so later changes to the caller's map show through equals
      // and hashCode.
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptorBuilder builder(String name) {
      return new FieldDescriptorBuilder(name, 5);
   }

   public static FieldDescriptor2 of(String name) {
      // Descriptor with no annotations; getAnnotation then returns null for every type.
      return new FieldDescriptor2(name, Collections.emptyMap());
   }

   public final Annotation getAnnotation(Class annotationType) {
      // Lookup is by exact class key, so a subtype or a missing entry does not match.
      return (Annotation)this.properties.get(annotationType);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldDescriptor2)) {
         return false;
      } else {
         FieldDescriptor2 descriptor = (FieldDescriptor2)other;
         return this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties);
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      // 31 times the name hash plus the map hash, covering the same two fields equals compares.
      return nameHash * 31 + this.properties.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(this.name);
      builder.append(", properties=");
      // Prints only the annotation values; the class keys are left out.
      builder.append(this.properties.values());
      builder.append("}");
      return builder.toString();
   }
}
