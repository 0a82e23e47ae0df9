/*
 * Value key made of two KeyPart fields and a KeyTag, compared field by field with null-tolerant
 * equality.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey {
	public final KeyPart first;
	public final KeyPart second;
	public final KeyTag extra;

	public TripleKey(KeyPart first, KeyPart second, KeyTag extra) {
		this.first = first;
		this.second = second;
		this.extra = extra;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof TripleKey)) {
			return false;
		}
		TripleKey other = (TripleKey) obj;
		return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.extra, other.extra);
	}

	@Override
	public final int hashCode() {
		// XOR ignores order, so swapping first and second gives the same hash while equals still
		// tells the keys apart. Null fields hash to 0.
		int hash = Objects.hashCode(this.first) ^ Objects.hashCode(this.second);
		KeyTag extraTag = this.extra;
		return hash ^ Objects.hashCode(extraTag);
	}

	@Override
	public final String toString() {
		StringBuilder sb2 = new StringBuilder("[ ");
		sb2.append(this.first);
		sb2.append(" , ");
		sb2.append(this.second);
		sb2.append(" : ");
		KeyTag extraTag = this.extra;
		// The tag contributes its id, or the text null when absent. The builder holds "[ a , b : "
		// when that value and the closing " ]" are passed to the helper.
		return ToastHelper.appendAndBuild(sb2, extraTag == null ? "null" : Integer.valueOf(extraTag.id), " ]");
	}
}
