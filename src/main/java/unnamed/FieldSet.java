/*
 * Holds protobuf extension-style fields keyed by FieldDescriptor in a FieldMap, and provides the
 * static helpers that type-check, size and write one field value in protobuf wire format. setField
 * validates values and copies repeated lists before storing them. makeImmutable freezes nested
 * messages, wraps repeated lists and overflow maps in read-only views, and is idempotent. clone
 * builds a new mutable set by replaying every entry through setField, and equality and hashing
 * delegate to the map.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat$FieldType;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class FieldSet {

  public final FieldMap fields;
  /**
   * Once true, makeImmutable returns at once. clone always produces a set where this is false.
   */
  public boolean immutable;

  static {
    new FieldSet(0);
  }

  public FieldSet() {
    this.fields = new FieldMap(16);
  }

  /**
   * The int argument is ignored. The set starts empty and frozen, and the second makeImmutable
   * call returns at once because the flag is already set.
   */
  public FieldSet(int i) {
    FieldMap fieldMap = new FieldMap(0);
    this.fields = fieldMap;
    makeImmutable();
    makeImmutable();
  }

  public static int computeFieldSize(WireFormat$FieldType fieldType, int i, Object obj) {
    int c = AbstractCodedOutput.computeTagSize(i);
    if (fieldType == WireFormat$FieldType.GROUP) {
      // A group is framed by a start tag and an end tag, so its tag bytes count twice.
      c *= 2;
    }
    switch (fieldType) {
      case DOUBLE:
        ((Double) obj).getClass();
        Logger logger = AbstractCodedOutput.logger;
        return 8 + c;
      case FLOAT:
        ((Float) obj).getClass();
        Logger logger2 = AbstractCodedOutput.logger;
        return 4 + c;
      case INT64:
        return AbstractCodedOutput.computeUInt64SizeNoTag(((Long) obj).longValue()) + c;
      case UINT64:
        return AbstractCodedOutput.computeUInt64SizeNoTag(((Long) obj).longValue()) + c;
      case INT32:
        return AbstractCodedOutput.computeInt32SizeNoTag(((Integer) obj).intValue()) + c;
      case FIXED64:
        ((Long) obj).getClass();
        Logger logger3 = AbstractCodedOutput.logger;
        return 8 + c;
      case FIXED32:
        ((Integer) obj).getClass();
        Logger logger4 = AbstractCodedOutput.logger;
        return 4 + c;
      case BOOL:
        ((Boolean) obj).getClass();
        Logger logger5 = AbstractCodedOutput.logger;
        // A bool is always one payload byte, matching the single byte writeField emits.
        return c + 1;
      case GROUP:
        Message2 message2 = (Message2) obj;
        Logger logger6 = AbstractCodedOutput.logger;
        return message2.getSerializedSize() + c;
      case MESSAGE:
        Message2 message3 = (Message2) obj;
        Logger logger7 = AbstractCodedOutput.logger;
        int serializedSize = message3.getSerializedSize();
        // Length-delimited: varint length, body, then tag. A 5-byte message in field 1 gives 1 + 5
        // + 1 = 7, since a field-1 tag fits in one byte.
        return AbstractCodedOutput.computeUInt32SizeNoTag(serializedSize) + serializedSize + c;
      case STRING:
        if (!(obj instanceof ByteString)) {
          return AbstractCodedOutput.computeStringSizeNoTag((String) obj) + c;
        }
        ByteString byteString = (ByteString) obj;
        Logger logger8 = AbstractCodedOutput.logger;
        int size = byteString.size();
        return AbstractCodedOutput.computeUInt32SizeNoTag(size) + size + c;
      case BYTES:
        if (obj instanceof ByteString) {
          ByteString byteString2 = (ByteString) obj;
          Logger logger9 = AbstractCodedOutput.logger;
          int size2 = byteString2.size();
          return AbstractCodedOutput.computeUInt32SizeNoTag(size2) + size2 + c;
        }
        byte[] bytes = (byte[]) obj;
        Logger logger10 = AbstractCodedOutput.logger;
        int length = bytes.length;
        return AbstractCodedOutput.computeUInt32SizeNoTag(length) + length + c;
      case UINT32:
        return AbstractCodedOutput.computeUInt32SizeNoTag(((Integer) obj).intValue()) + c;
      case SFIXED32:
        ((Integer) obj).getClass();
        Logger logger11 = AbstractCodedOutput.logger;
        return 4 + c;
      case SFIXED64:
        ((Long) obj).getClass();
        Logger logger12 = AbstractCodedOutput.logger;
        return 8 + c;
      case SINT32:
        // zigzag encoding
        int intValue = ((Integer) obj).intValue();
        // Mapping n to (n >> 31) ^ (n << 1) keeps small magnitudes short, so -1 becomes 1, 1
        // becomes 2 and -2 becomes 3, each sized as a one-byte varint.
        return AbstractCodedOutput.computeUInt32SizeNoTag((intValue >> 31) ^ (intValue << 1)) + c;
      case SINT64:
        long longValue = ((Long) obj).longValue();
        return AbstractCodedOutput.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1)) + c;
      case ENUM:
        // An enum value may arrive as a Bytes object, whose number is used, or as a plain Integer.
        return (obj instanceof Bytes ? AbstractCodedOutput.computeInt32SizeNoTag(((Bytes) obj).getNumber()) : AbstractCodedOutput.computeInt32SizeNoTag(((Integer) obj).intValue())) + c;
      default:
        // Every field type is handled above, so this line is reached only for a type outside those
        // cases.
        Errors.fail("There is no way to get here, but the compiler thinks otherwise.");
        return c;
    }
  }

  public static void checkFieldValue(FieldDescriptor descriptor, Object obj) {
    WireFormat$FieldType type = descriptor.type;
    Charset charset = Defaults.charset;
    // Throws a NullPointerException for a null value before any type check.
    obj.getClass();
    boolean z = true;
    switch (type.getJavaType()) {
      case INT:
        z = obj instanceof Integer;
        break;
      case LONG:
        z = obj instanceof Long;
        break;
      case FLOAT:
        z = obj instanceof Float;
        break;
      case DOUBLE:
        z = obj instanceof Double;
        break;
      case BOOLEAN:
        z = obj instanceof Boolean;
        break;
      case STRING:
        z = obj instanceof String;
        break;
      case BYTE_STRING:
        z = (obj instanceof ByteString) || (obj instanceof byte[]);
        break;
      case ENUM:
        // Enums accept either their Bytes wrapper or a raw Integer, the same two forms the size
        // and write helpers handle.
        z = (obj instanceof Integer) || (obj instanceof Bytes);
        break;
      case MESSAGE:
        z = obj instanceof Message2;
        break;
      default:
        z = false;
        break;
    }
    if (!z) {
      // A mismatch is passed to Logger2.reportFormatted with the field number, the expected Java
      // type and the actual class name.
      Logger2.reportFormatted("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", new Object[]{Integer.valueOf(descriptor.number), descriptor.type.getJavaType(), obj.getClass().getName()});
    }
  }

  public static void writeField(AbstractCodedOutput abstractCodedOutput, WireFormat$FieldType fieldType, int i, Object obj) throws IOException {
    if (fieldType == WireFormat$FieldType.GROUP) {
      // start-group and end-group wire types around the message
      abstractCodedOutput.writeTag(i, 3);
      ((Message2) obj).writeTo(abstractCodedOutput);
      abstractCodedOutput.writeTag(i, 4);
      return;
    }
    // Every case below writes exactly the payload that computeFieldSize counts for the same type,
    // so the two must be changed together.
    abstractCodedOutput.writeTag(i, fieldType.getWireType());
    switch (fieldType) {
      case DOUBLE:
        abstractCodedOutput.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
        return;
      case FLOAT:
        abstractCodedOutput.writeFixed32NoTag(Float.floatToRawIntBits(((Float) obj).floatValue()));
        return;
      case INT64:
        abstractCodedOutput.writeUInt64NoTag(((Long) obj).longValue());
        return;
      case UINT64:
        abstractCodedOutput.writeUInt64NoTag(((Long) obj).longValue());
        return;
      case INT32:
        abstractCodedOutput.writeInt32NoTag(((Integer) obj).intValue());
        return;
      case FIXED64:
        abstractCodedOutput.writeFixed64NoTag(((Long) obj).longValue());
        return;
      case FIXED32:
        abstractCodedOutput.writeFixed32NoTag(((Integer) obj).intValue());
        return;
      case BOOL:
        // A bool is written as a single byte, 1 for true and 0 for false.
        abstractCodedOutput.write(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
        return;
      case GROUP:
        ((Message2) obj).writeTo(abstractCodedOutput);
        return;
      case MESSAGE:
        abstractCodedOutput.writeMessageNoTag((Message2) obj);
        return;
      case STRING:
        if (obj instanceof ByteString) {
          abstractCodedOutput.writeBytesNoTag((ByteString) obj);
          return;
        } else {
          abstractCodedOutput.writeStringNoTag((String) obj);
          return;
        }
      case BYTES:
        if (obj instanceof ByteString) {
          abstractCodedOutput.writeBytesNoTag((ByteString) obj);
          return;
        }
        byte[] bytes = (byte[]) obj;
        abstractCodedOutput.writeByteArrayNoTag(bytes.length, bytes);
        return;
      case UINT32:
        abstractCodedOutput.writeUInt32NoTag(((Integer) obj).intValue());
        return;
      case SFIXED32:
        abstractCodedOutput.writeFixed32NoTag(((Integer) obj).intValue());
        return;
      case SFIXED64:
        abstractCodedOutput.writeFixed64NoTag(((Long) obj).longValue());
        return;
      case SINT32:
        int intValue = ((Integer) obj).intValue();
        // Uses the same zigzag mapping as computeFieldSize, so -1 is written as varint 1.
        abstractCodedOutput.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
        return;
      case SINT64:
        long longValue = ((Long) obj).longValue();
        abstractCodedOutput.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
        return;
      case ENUM:
        abstractCodedOutput.writeInt32NoTag(obj instanceof Bytes ? ((Bytes) obj).getNumber() : ((Integer) obj).intValue());
        return;
      default:
        return;
    }
  }

  public final void makeImmutable() {
    if (this.immutable) {
      return;
    }
    int i = 0;
    FieldMap fieldMap;
    while (true) {
      fieldMap = this.fields;
      if (i >= fieldMap.entries.size()) {
        break;
      }
      // Nested GeneratedMessageLite values in the array entries are frozen first, before any entry
      // is rewrapped.
      Map.Entry entry = fieldMap.getEntryAt(i);
      if (entry.getValue() instanceof com.google.protobuf.GeneratedMessageLite) {
        ((com.google.protobuf.GeneratedMessageLite) entry.getValue()).makeImmutable();
      }
      i++;
    }
    // The FieldMap's own flag guards this step, so a map that is already frozen does not get its
    // lists wrapped a second time.
    if (!fieldMap.immutable) {
      // repeated fields get read-only lists
      for (int j = 0; j < fieldMap.entries.size(); j++) {
        Map.Entry entry = fieldMap.getEntryAt(j);
        if (((FieldDescriptor) entry.getKey()).repeated) {
          entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
      }
      for (Map.Entry entry : (Iterable<Map.Entry>) fieldMap.getOverflowEntries()) {
        if (((FieldDescriptor) entry.getKey()).repeated) {
          entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
      }
    }
    if (!fieldMap.immutable) {
      Map map = fieldMap.overflow;
      if (map.isEmpty()) {
        // Empty overflow maps are replaced by Collections.emptyMap(), and non-empty ones by
        // unmodifiable views over the same maps.
        fieldMap.overflow = Collections.emptyMap();
      } else {
        fieldMap.overflow = Collections.unmodifiableMap(map);
      }
      Map map2 = fieldMap.overflowDescending;
      if (map2.isEmpty()) {
        fieldMap.overflowDescending = Collections.emptyMap();
      } else {
        fieldMap.overflowDescending = Collections.unmodifiableMap(map2);
      }
      fieldMap.immutable = true;
    }
    // Set last, so a call that fails partway leaves the flag false and the next call tries again.
    this.immutable = true;
  }

  public final void setField(FieldDescriptor descriptor, Object obj) {
    Object value;
    if (descriptor.repeated) {
      if (!(obj instanceof List)) {
        // A repeated field must be given a List; any other value is rejected through
        // CoroutineErrors.throwIllegalArgumentMessage.
        CoroutineErrors.throwIllegalArgumentMessage("Wrong object type used with protocol message reflection.");
        return;
      }
      ArrayList arrayList = new ArrayList();
      // The caller's list is copied into a new ArrayList, so later changes to the caller's list do
      // not reach the stored value, while the elements themselves are shared.
      arrayList.addAll((List) obj);
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
        checkFieldValue(descriptor, it.next());
      }
      value = arrayList;
    } else {
      checkFieldValue(descriptor, obj);
      value = obj;
    }
    // Replaces any value already stored for this descriptor.
    this.fields.put(descriptor, value);
  }

  public final Object clone() {
    // The new set is mutable even if this one is frozen, and it copies both array and overflow
    // entries.
    FieldSet fieldSet = new FieldSet();
    int i = 0;
    FieldMap fieldMap;
    while (true) {
      fieldMap = this.fields;
      if (i >= fieldMap.entries.size()) {
        break;
      }
      Map.Entry entry = fieldMap.getEntryAt(i);
      // Going through setField re-checks every value and gives repeated fields fresh lists; single
      // values, including nested messages, are shared by reference.
      fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
      i++;
    }
    for (Map.Entry entry : (Iterable<Map.Entry>) fieldMap.getOverflowEntries()) {
      fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
    }
    return fieldSet;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldSet)) {
      return false;
    }
    // Two sets are equal when their field maps are equal, whatever their immutable flags.
    return this.fields.equals(((FieldSet) obj).fields);
  }

  public final int hashCode() {
    return this.fields.hashCode();
  }
}
