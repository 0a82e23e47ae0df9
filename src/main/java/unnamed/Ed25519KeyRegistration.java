/*
 * Holds the Tink key managers and type entries for Ed25519 private and public keys as static
 * constants built once at class load. Each entry ties a type URL to its key data class and its
 * asymmetric key material type.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;

public abstract class Ed25519KeyRegistration {
    public static final TypeBinding privateKeyManager;
    public static final TypeBinding publicKeyManager;
    public static final KeyMaterialEntry privateKeyTypeInfo;
    public static final PublicKeyEntry publicKeyTypeInfo;
    public static final RegistryConfig registryConfig;
    public static final SerializerEntry serializerEntry;

    static {
        privateKeyManager = new TypeBinding(Ed25519KeyHandler.class, Ed25519PrivateKeyData.class, new CloseClickListener(24));
        publicKeyManager = new TypeBinding(KeysetEntry.class, Ed25519PublicKeyData.class, new CloseClickListener(25));
        PrivateKeyRecord.parserForType();
        // The private entry is marked ASYMMETRIC_PRIVATE and the public entry ASYMMETRIC_PUBLIC,
        // matching each to its own data class.
        privateKeyTypeInfo = new KeyMaterialEntry("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", Ed25519PrivateKeyData.class, KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE);
        KeyData.KeyMaterialType publicType = KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC;
        VersionedKeyValue.parserForType();
        publicKeyTypeInfo = new PublicKeyEntry("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519PublicKeyData.class, publicType);
        registryConfig = new RegistryConfig();
        serializerEntry = new SerializerEntry(7);
    }
}
