/*
 * Maps between OutputVariant values and Tink's OutputPrefixType enum in both directions, and
 * builds four static AES-CMAC objects when the class loads. Both template objects share one
 * encoded type URL, and each of the four objects gets its own DismissCallback code from 5 to 8.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter {

   public static final CmacPrimitiveWrapper aesCmacKeyManager;
   public static final CmacKeyTemplate aesCmacKeyTemplate;
   public static final CmacKeyManagerV2 cmacKeyManagerV2;
   public static final CmacKeyTemplateV2 cmacKeyTemplateV2;

   static {
      EncodedTypeUrl typeUrl = KeyTemplates2.encodeTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
      aesCmacKeyManager = new CmacPrimitiveWrapper(AesCmacKey.class, new DismissCallback(5));
      aesCmacKeyTemplate = new CmacKeyTemplate(typeUrl, new DismissCallback(6));
      cmacKeyManagerV2 = new CmacKeyManagerV2(AesCmacKeyV2.class, new DismissCallback(7));
      cmacKeyTemplateV2 = new CmacKeyTemplateV2(typeUrl, new DismissCallback(8));
   }

   /**
    * Compares by identity against the four known variants; any other value, including null, goes
    * to the error path.
    */
   public static OutputPrefixType toOutputPrefixType(OutputVariant outputVariant) {
      if (OutputVariant.TINK == outputVariant) {
         return OutputPrefixType.TINK;
      } else if (OutputVariant.CRUNCHY == outputVariant) {
         return OutputPrefixType.CRUNCHY;
      } else if (OutputVariant.RAW == outputVariant) {
         return OutputPrefixType.RAW;
      } else if (OutputVariant.LEGACY == outputVariant) {
         return OutputPrefixType.LEGACY;
      } else {
         MultiHandler.throwGeneralSecurity(outputVariant, "Unable to serialize variant: ");
         return null;
      }
   }

   public static OutputVariant fromOutputPrefixType(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
      // Unlike the reverse mapping, this one throws GeneralSecurityException directly. Enum
      // constants outside the four handled ones, such as an unknown prefix, hit the default
      // branch, and the message reports their numeric value.
      switch (outputPrefixType) {
         case TINK:
            return OutputVariant.TINK;
         case CRUNCHY:
            return OutputVariant.CRUNCHY;
         case LEGACY:
            return OutputVariant.LEGACY;
         case RAW:
            return OutputVariant.RAW;
         default:
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
      }
   }
}
