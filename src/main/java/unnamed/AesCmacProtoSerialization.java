/*
 * Static holder for AES-CMAC serialization objects, built once in the class initializer when the
 * class first loads. Two TypeMappings link AesCmacKeyV2 to ParametersSerialization and to
 * KeySerialization, each through its own SerializationFunction. A TypedKeyParser ties the
 * AesCmacKey type URL to KeySerialization with SYMMETRIC key material.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class AesCmacProtoSerialization {
    public static final AesCmacKeyFactory registry = new AesCmacKeyFactory(0);

    public static final TypeMapping keyParser;

    public static final TypeMapping cmacKeyParams;

    public static final TypedKeyParser templateKeyType;

    static{

        cmacKeyParams = new TypeMapping(
                AesCmacKeyV2.class, ParametersSerialization.class, new SerializationFunction(3)
        );

        keyParser =
                new TypeMapping(
                        AesCmacKeyV2.class,
                        KeySerialization.class, new SerializationFunction(4));

        // The returned instance is discarded; the static call only makes sure the message class is
        // loaded and initialized before the parser is built.
        AesCmacKeyMessage.getDefaultInstance();

        templateKeyType =
                new TypedKeyParser(
                        "type.googleapis.com/google.crypto.tink.AesCmacKey",
                        KeySerialization.class, KeyData$KeyMaterialType.SYMMETRIC);
    }

}
