/*
 * Holds a key's serialization record: the type URL in both string and byte form, the key format,
 * the material type, the output prefix type and an optional id requirement. The constructor stores
 * values without checking them. create first checks that the id requirement matches the prefix
 * type, then derives the bytes from the type URL.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData$KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class KeyInfo implements SerializationRecord {
	public final String typeUrl;
	public final ByteSequence keyTypeInfo;
	public final ByteStringValue keyFormat;
	public final KeyData$KeyMaterialType materialType;
	public final OutputPrefixType outputPrefixType;
	public final Integer idRequirement;

	public KeyInfo(
		String str,
		ByteSequence typeUrlBytes,
		ByteStringValue value,
		KeyData$KeyMaterialType keyData$KeyMaterialType,
		OutputPrefixType outputPrefixType,
		Integer idRequirement
	) {
		this.typeUrl = str;
		this.keyTypeInfo = typeUrlBytes;
		this.keyFormat = value;
		this.materialType = keyData$KeyMaterialType;
		this.outputPrefixType = outputPrefixType;
		this.idRequirement = idRequirement;
	}

	/**
	 * A RAW prefix must come with a null idRequirement, and any other prefix with a non-null one.
	 * For example, RAW with 42 fails, and TINK with null fails.
	 */
	public static KeyInfo create(
		String string,
		ByteStringValue value,
		KeyData$KeyMaterialType keyData$KeyMaterialType,
		OutputPrefixType outputPrefixType,
		Integer idRequirement
	) throws GeneralSecurityException {
		if (outputPrefixType == OutputPrefixType.RAW) {
			if (idRequirement != null) {
				SecurityErrors.fail("Keys with output prefix type raw should not have an id requirement.");
				// The null return is reached only if SecurityErrors.fail returns instead of
				// throwing.
				return null;
			}
		} else if (idRequirement == null) {
			SecurityErrors.fail("Keys with output prefix type different from raw should have an id requirement.");
			return null;
		}
		// The byte form is derived from the same string, so the two type URL fields always agree
		// for records built here.
		ByteSequence typeUrlBytes = AsciiBytes.of(string);
		return new KeyInfo(string, typeUrlBytes, value, keyData$KeyMaterialType, outputPrefixType, idRequirement);
	}
}
