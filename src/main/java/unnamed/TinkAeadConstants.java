/*
 * Creates, once at class load, the shared descriptors for the AES-CTR-HMAC AEAD key type: a
 * binding from CtrHmacKey to AeadPrimitive, a manager descriptor with the type URL and symmetric
 * key material, a key creator, a key factory and a FIPS flag.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class TinkAeadConstants {
  public static final PrimitiveBinding keyTypeInfo;
  public static final KeyManagerDescriptor keyTemplate;
  public static final CtrHmacKeyCreator keyManagerFactory;
  public static final CtrHmacKeyFactory primitiveFactory;
  public static final TinkFipsUtil$AlgorithmFipsCompatibility fipsCompatibility;

  static {
    keyTypeInfo =  new PrimitiveBinding(CtrHmacKey.class, AeadPrimitive.class, new TinkFunction(9));
    KeyData$KeyMaterialType materialType = KeyData$KeyMaterialType.SYMMETRIC;
    CtrHmacKeyProto.parser();
    keyTemplate =  new KeyManagerDescriptor("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", AeadPrimitive.class, materialType);
    keyManagerFactory = new CtrHmacKeyCreator();
    primitiveFactory = new CtrHmacKeyFactory(1);
    // Marks the algorithm as allowed in FIPS-only mode just when BoringCrypto backs it.
    fipsCompatibility =  TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
  }
}
