/*
 * Declares five methods. allocate and createSegment work on a MeasureScopeNode and int arrays,
 * computeBitrate returns a long, and the last two give buffer bounds per MeasuredItem.
 */
package unnamed;

public interface BitstreamCoder {

	void allocate(int i, MeasureScopeNode measureScopeNode, int[] iArr, int[] iArr2);

	LayoutOutcome createSegment(MeasuredItem[] measuredItems, MeasureScopeNode measureScopeNode, int[] iArr, int i, int i2);

	long computeBitrate(int i, int i2, int i3, boolean flag);

	int getMinBufferSize(MeasuredItem measured);

	int getMaxBufferSize(MeasuredItem measured);
}
