/*
 * Exposes Tink's FIPS compatibility level that requires BoringCrypto as a static constant, set
 * once at class initialization.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class AlgorithmFipsHolder implements FipsRestricted {
   public static final TinkFipsUtil.AlgorithmFipsCompatibility boringCryptoAlgorithm;

   static {
      boringCryptoAlgorithm = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
   }
}
