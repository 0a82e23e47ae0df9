/*
 * Holds the static registrations for ChaCha20-Poly1305 keys and converts in both directions
 * between the internal output variant and Tink's OutputPrefixType.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public abstract class ChaCha20Poly1305KeyManagers {
   public static final CmacKeyTemplate keyTemplate;
   public static final CmacPrimitiveWrapper keyManager;
   public static final CmacKeyTemplateV2 publicKeyTemplate;
   public static final CmacKeyManagerV2 publicKeyManager;

   static {
      // The two managers share this type URL. The two templates are keyed by the parameters class
      // and the key class instead, and each object gets its own MergedCallbacks.
      TypeUrlBytes typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
      keyTemplate = new CmacKeyTemplate(ChaChaParameters.class, new MergedCallbacks());
      keyManager = new CmacPrimitiveWrapper(typeUrl, new MergedCallbacks());
      publicKeyTemplate = new CmacKeyTemplateV2(ChaChaKey.class, new MergedCallbacks());
      publicKeyManager = new CmacKeyManagerV2(typeUrl, new MergedCallbacks());
   }

   public static OutputPrefixType toOutputPrefixType(OutputVariant variant) {
      if (OutputVariant.TINK == variant) {
         return OutputPrefixType.TINK;
      } else if (OutputVariant.CRUNCHY == variant) {
         return OutputPrefixType.CRUNCHY;
      } else if (OutputVariant.RAW == variant) {
         return OutputPrefixType.RAW;
      } else {
         // Any other variant, null included, goes to the helper with this message prefix.
         MultiHandler.throwGeneralSecurity(variant, "Unable to serialize variant: ");
         return null;
      }
   }

   public static OutputVariant fromOutputPrefixType(OutputPrefixType type) {
      try {
         switch(type) {
         case CRUNCHY:
         // LEGACY has no variant of its own and reads back as CRUNCHY, so a LEGACY key that is
         // converted back comes out as CRUNCHY.
         case LEGACY:
            return OutputVariant.CRUNCHY;
         case RAW:
            return OutputVariant.RAW;
         case TINK:
            return OutputVariant.TINK;
         default:
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
         }
      } catch (Throwable thrown) {
         // The GeneralSecurityException is rethrown unwrapped, although the method declares no
         // throws clause. A null type fails in the switch and is rethrown as is.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
