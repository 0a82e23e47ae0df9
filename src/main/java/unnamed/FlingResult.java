/*
 * Immutable pair of float coefficients for a fling, compared by value. equals uses Float.compare
 * on both fields, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class FlingResult {
	public final float distanceCoefficient;
	public final float velocityCoefficient;

	public FlingResult(float distanceCoefficient, float velocityCoefficient) {
		this.distanceCoefficient = distanceCoefficient;
		this.velocityCoefficient = velocityCoefficient;
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("FlingResult(distanceCoefficient=");
		stringBuilder.append(this.distanceCoefficient);
		stringBuilder.append(", velocityCoefficient=");
		return TextHelper.appendAndClose(stringBuilder, this.velocityCoefficient, ')');
	}

	@Override
	public final int hashCode() {
		// Combines the two as the distance hash times 31 plus the velocity hash; Float.hashCode
		// agrees with Float.compare, so equal results hash alike.
		return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof FlingResult)) {
			return false;
		} else {
			FlingResult flingResult = (FlingResult) object;
			return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
		}
	}
}
