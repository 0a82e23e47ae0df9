/*
 * BiConsumer that takes Float keys with SliderLabelModel values, adding highlighted keys to the
 * argument list and snap-point keys to the slider's markerValues.
 */
package unnamed;

import com.cv.docscanner.model.SliderLabelModel;
import com.cv.docscanner.views.MDLabelSlider;


import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class DispatchingBiConsumer implements BiConsumer {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchingBiConsumer(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        // Each entry is a slider label (kind 0, an OpenTelemetry context wrapper, lies in DispatchingBiConsumer.2.java).
        switch (kind) {
            // The switch has only this default branch, so every kind value is handled as a slider
            // entry.
            default:
                MDLabelSlider slider = (MDLabelSlider) receiver;
                ArrayList highlighted = (ArrayList) argument;
                Float f = (Float) key;
                SliderLabelModel sliderLabelModel = (SliderLabelModel) value;
                ArrayList snapPoints = slider.markerValues;
                // Null models are skipped; highlighted keys are appended even if already listed,
                // whereas a snap point already in markerValues, say 0.5, is not added again.
                if (sliderLabelModel != null && sliderLabelModel.highlight) {
                    highlighted.add(f);
                }
                if (sliderLabelModel != null && sliderLabelModel.snapPoint && !snapPoints.contains(f)) {
                    snapPoints.add(f);
                }
                return;
        }
    }
}
