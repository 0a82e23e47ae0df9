/*
 * Pairs an output variant with a camera characteristics holder. The getClass calls throw
 * NullPointerException on either null argument, so neither field is ever null.
 */
package unnamed;

public final class NonNullPair {
    public final OutputVariant outputVariant;
    public final CameraCharacteristicsHolder characteristicsHolder;

    public NonNullPair(OutputVariant outputSize, CameraCharacteristicsHolder cameraCharacteristics) {
        outputSize.getClass();
        this.outputVariant = outputSize;
        cameraCharacteristics.getClass();
        this.characteristicsHolder = cameraCharacteristics;
    }
}
