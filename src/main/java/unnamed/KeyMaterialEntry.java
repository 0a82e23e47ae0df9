/*
 * Passes a type name, a class and a Tink key material type unchanged to KeyTypeEntry.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public final class KeyMaterialEntry extends KeyTypeEntry {
	public KeyMaterialEntry(String str, Class cls, KeyData$KeyMaterialType keyMaterialType) {
		super(str, cls, keyMaterialType);
	}
}
