/*
 * Holds the key manager, default creation parameters and key template for ChaCha20-Poly1305 keys,
 * all built once during class initialization. The registry's default instance is called before the
 * template is made. The template ties the Tink type URL to the key proto class with symmetric key
 * material.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class ChaCha20Poly1305Keys {
    public static final KeyTemplateWrapper keyTemplate;
    public static final KeyManagerWrapper keyManager;
    public static final KeyCreationParams parametersDefault;

    static {
        keyManager = new KeyManagerWrapper(ChaCha20Poly1305SecretKey.class, ChaCha20Poly1305KeyProto.class, new CoroutineErrors());
        parametersDefault = new KeyCreationParams(5);
        KeyData$KeyMaterialType materialType = KeyData$KeyMaterialType.SYMMETRIC;
        ChaCha20Poly1305Registry.defaultInstance();
        keyTemplate = new KeyTemplateWrapper("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaCha20Poly1305KeyProto.class, materialType);
    }
}
