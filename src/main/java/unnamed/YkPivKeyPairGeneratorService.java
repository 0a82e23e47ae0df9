/*
 * Registers a PIV key pair generator service with the provider. The type given to the constructor
 * picks both the registered EC or RSA name and the generator that newInstance creates.
 */
package unnamed;

import com.yubico.yubikit.piv.KeyType;

import java.security.Provider;

public final class YkPivKeyPairGeneratorService extends Provider.Service {
    public final int algorithmType;

    public YkPivKeyPairGeneratorService(YkPivProvider ykPivProvider, String className, ResultListener resultListener, int type) {
        // type 1 registers the EC generator, any other value the RSA one
        super(ykPivProvider, "KeyPairGenerator", type == 1 ? "YKPivEC" : "YKPivRSA", className, null, null);
        this.algorithmType = type;
    }

    @Override // java.security.Provider.Service
    public final Object newInstance(Object parameter) {
        switch (this.algorithmType) {
            // Type 0 returns the RSA generator; every other type returns the EC one, which matches
            // the EC name registered for type 1.
            case 0:
                KeyType.Algorithm algorithm = KeyType.Algorithm.RSA;
                return new PivRsaKeyPairGenerator();
            default:
                KeyType.Algorithm algorithm2 = KeyType.Algorithm.RSA;
                return new PivEcKeyPairGenerator();
        }
    }
}
