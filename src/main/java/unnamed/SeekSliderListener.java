package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;

/** Listener of a SeekSlider: every move reports the value, a release also commits it. */
public interface SeekSliderListener {

    void onValueChanged(SeekSlider seekSlider, float value);

    void onValueCommitted(float value);
}
