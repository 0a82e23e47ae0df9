/*
 * Exposes a single Tink constant marking the algorithms it covers as not FIPS-compatible.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class NonFipsAlgorithms implements AlgorithmFipsPolicy {
  public static final TinkFipsUtil.AlgorithmFipsCompatibility COMPATIBILITY =
      TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
