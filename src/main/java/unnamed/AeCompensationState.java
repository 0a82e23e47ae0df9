/*
 * Reads the camera's auto-exposure compensation range from the characteristics in the pair's
 * second element, falling back to a default range when none is reported, and derives whether
 * compensation is supported and what its step is. The sink, reader, range, support flag and step
 * are fixed at construction, while listener and callback stay null until assigned elsewhere.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class AeCompensationState {
	public final CompensationSink sink;
	public final FrameReader reader;
	public AwaitableResult listener;
	public final Range compensationRange;
	public final boolean hasCompensation;
	public AeCallbackHandler callback;
	public final Rational compensationStep;

	public AeCompensationState(NonNullPair pair, CompensationSink sink, FrameReader reader) {
		pair.getClass();
		sink.getClass();
		reader.getClass();
		this.sink = sink;
		this.reader = reader;
		CameraCharacteristicsHolder holder = pair.second;
		CameraCharacteristics.Key<Range<Integer>> key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
		key.getClass();
		// Default used only when getCharacteristic returns null for the range key.
		Object range = AeCompensationDefaults.RANGE;
		CameraCharacteristicsCompat characteristics = (CameraCharacteristicsCompat) holder;
		characteristics.getClass();
		Object o = characteristics.getCharacteristic(key);
		if (o != null) {
			range = o;
		}
		range.getClass();
		this.compensationRange = (Range) range;
		Integer upper = (Integer) this.compensationRange.getUpper();
		boolean z;
		// Compensation counts as unsupported only when both bounds are 0. For example, [0, 0]
		// gives false, while [-12, 12] or [0, 4] give true. A null bound counts as nonzero.
		if (upper == null || upper.intValue() != 0) {
			Integer lower = (Integer) this.compensationRange.getLower();
			if (lower == null || lower.intValue() != 0) {
				z = true;
			} else {
				z = false;
			}
		} else {
			z = false;
		}
		this.hasCompensation = z;
		Rational rational;
		// With no compensation the step is Rational.ZERO and the step key is never queried.
		// Otherwise a missing step value makes o2.getClass() throw NullPointerException.
		if (!this.hasCompensation) {
			rational = Rational.ZERO;
			rational.getClass();
		} else {
			CameraCharacteristics.Key<Rational> key2 = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
			key2.getClass();
			Object o2 = characteristics.getCharacteristic(key2);
			o2.getClass();
			rational = (Rational) o2;
		}
		this.compensationStep = rational;
	}
}
