/*
 * Maps each GeneratedMessageLite.MethodToInvoke constant, by ordinal, to a fixed case number from
 * 1 to 7, so a switch can branch on small ints that stay the same even if the enum's ordinals
 * change.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public abstract class ProtoSwitchMap {
   /**
    * Sized by the runtime enum's length; a slot for any constant not assigned below stays 0.
    */
   public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite$MethodToInvoke.values().length];

   static {
      // Each NoSuchFieldError catch lets initialization go on if the runtime enum lacks that
      // constant, leaving its slot 0.
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
