/*
 * Immutable pair of minimum and maximum zoom ratios with value equality. equals, hashCode and
 * toString also include a fixed zoom ratio of 1.0, so two instances are equal exactly when both
 * ratios match under Float.compare. Float.compare counts NaN equal to NaN, and 0.0 different from
 * -0.0.
 */
package unnamed;

public final class ZoomRange {
	public final float minZoomRatio;
	public final float maxZoomRatio;

	public ZoomRange(float minZoomRatio, float maxZoomRatio) {
		this.minZoomRatio = minZoomRatio;
		this.maxZoomRatio = maxZoomRatio;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ZoomRange) {
				ZoomRange zoomRange = (ZoomRange) obj;
				if (Float.compare(1.0f, 1.0f) != 0 || Float.compare(this.minZoomRatio, zoomRange.minZoomRatio) != 0 || Float.compare(this.maxZoomRatio, zoomRange.maxZoomRatio) != 0) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash of 1.0 times 31 seeds hashFloat over minZoomRatio, and the hash of maxZoomRatio
		// is added to the result.
		return Float.hashCode(this.maxZoomRatio) + (HashUtils.hashFloat(this.minZoomRatio, Float.hashCode(1.0f) * 31, 31));
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder("ZoomValue(zoomRatio=");
		stringBuilder.append(1.0f);
		stringBuilder.append(", minZoomRatio=");
		stringBuilder.append(this.minZoomRatio);
		stringBuilder.append(", maxZoomRatio=");
		return Utils2.appendFloatChar(stringBuilder, this.maxZoomRatio, ')');
	}
}
