/*
 * Wraps a raw long that identifies a text unit type, with equality and hash based only on that
 * value. asString maps the three recognized values to names and every other value to "Invalid".
 */
package unnamed;

public final class TextUnitType {
	public final long rawValue;

	public TextUnitType(long rawValue) {
		this.rawValue = rawValue;
	}

	public static final boolean sameValue(long first, long second) {
		return first == second;
	}

	public static String asString(long rawValue) {
		// 0 gives "Unspecified", 4294967296 (1L << 32) gives "Sp" and 8589934592 (2L << 32) gives
		// "Em", so a value such as 1 gives "Invalid".
		return sameValue(rawValue, 0L) ? "Unspecified" : sameValue(rawValue, 4294967296L) ? "Sp" : sameValue(rawValue, 8589934592L) ? "Em" : "Invalid";
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof TextUnitType) {
			long otherVal = ((TextUnitType) other).rawValue;
			return rawValue == otherVal;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.rawValue);
	}

	@Override
	public final String toString() {
		return asString(rawValue);
	}
}
