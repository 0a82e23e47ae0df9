/*
 * Two callbacks for a SeekSlider: one receives the slider and a new value, the other receives a
 * final value.
 */
package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;

public interface SliderListener {
    void onSliderMoved(SeekSlider slider, float newValue);
    void onSliderFinished(float finalValue);
}
