/*
 * Passes its argument unchanged to ProtoBuilderBase and adds no members of its own.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBuilderBase implements ProtoMessageView {

  public ProtoMessageWrapper(com.google.protobuf.h classToDataType) {
    super(classToDataType);
  }
}
