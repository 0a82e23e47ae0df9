/*
 * Provider services whose newInstance picks an SPI by the variant field, handing every SPI the
 * same ResultListener.
 */
package unnamed;

import java.security.Provider;
import java.util.Map;

public final class EcKeyAgreementService extends Provider.Service {
    public final int variant;
    public final ResultListener factory;

    /**
     * Variant 2 registers as KeyAgreement with ECDH, and any other variant registers as Signature
     * with NONEwithECDSA.
     */
    public EcKeyAgreementService(KeyProvider iKeyAccessor,
                          String id,
                          Map attributes,
                          ResultListener factory, int variant) {
        super(iKeyAccessor,
                variant == 2 ? "KeyAgreement" : "Signature",
                variant == 2 ? "ECDH" : "NONEwithECDSA",
                id, null, attributes);
        this.variant = variant;
        this.factory = factory;
    }

    /**
     * Store constructor: it always sets variant 1, registers the KeyStore type and passes no
     * attributes.
     */
    public EcKeyAgreementService(KeyProvider iKeyAccessor,
                          String slot,
                          ResultListener factory) {
        super(iKeyAccessor,
                "KeyStore",
                "YKPiv",
                slot, null, null);
        this.variant = 1;
        this.factory = factory;
    }

    @Override
    public final Object newInstance(Object parameter) {
        // Variant 0 yields the ECDSA signature SPI, 1 the key store SPI, and every other value the
        // ECDH SPI; the parameter is ignored.
        switch (variant) {
            case 0:
                return new EcdsaSignatureSpi(factory);
            case 1:
                return new PivKeyStoreSpi(factory);
            default:
                return new EcdhKeyAgreementSpi(factory);
        }
    }
}
