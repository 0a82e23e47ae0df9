package unnamed;

import java.io.Serializable;

/**
 * Immutable name and value pair of strings where the name is required and the value may be null.
 * Its equality, hash and text form each treat a null value as absent.
 */
public final class NameValuePair implements NameValueEntry, Cloneable, Serializable {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        // Rejects a null name at construction, which lets equals and toString dereference the name
        // without checks.
        ImageSettings.checkNotNullWithMessage(name, "Name");
        this.name = name;
        this.value = value;
    }

    public final Object clone() throws CloneNotSupportedException {
        // Shallow field copy through Object.clone, so the copy shares the same String instances.
        return super.clone();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NameValuePair) {
            NameValuePair basicNameValuePair = (NameValuePair) obj;
            if (this.name.equals(basicNameValuePair.name)) {
                String otherValue = basicNameValuePair.value;
                String ownValue = this.value;
                // A null value equals only another null value.
                if (ownValue == null ? otherValue == null : ownValue.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String name = this.name;
        // Starts from 629, which is 17 * 37, adds the name hash, multiplies by 37 and then adds
        // the value hash. A null value contributes 0.
        int hashCode = 629 + (name != null ? name.hashCode() : 0);
        String value = this.value;
        return (hashCode * 37) + (value != null ? value.hashCode() : 0);
    }

    public final String toString() {
        String value = this.value;
        String name = this.name;
        // A pair without a value prints as its bare name.
        if (value == null) {
            return name;
        }
        // The builder capacity is the name length, plus 1 for "=", plus the value length. For
        // example, name "a" and value "b" give capacity 3 and the text "a=b".
        int length = name.length() + 1;
        StringBuilder stringBuilder = new StringBuilder(value.length() + length);
        stringBuilder.append(name);
        stringBuilder.append("=");
        stringBuilder.append(value);
        return stringBuilder.toString();
    }
}
