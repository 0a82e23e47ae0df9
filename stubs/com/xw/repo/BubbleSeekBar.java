package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for com.xw.repo:bubbleseekbar (BubbleSeekBar), which no registry serves. Used by
 * WatermarkUIHandler, SignaturePreviewActivity and the custom-quality export dialog: a plain
 * SeekBar with a value range (min..max), an optional
 * snap to equal sections, a value/section label beside it and a progress listener. It draws no
 * bubble; the builder's look settings it cannot show are kept and ignored. BubbleConfigBuilder
 * (the config builder), OnProgressChangedListener (the progress listener) and its
 * getProgressOnActionUp are the library's names; the other short names are the ones the callers
 * use (l_2 = the listener with empty defaults, the listener's a and c, the builder's setters).
 */
public class BubbleSeekBar extends LinearLayout {

    /**
     * Progress listener: a = value moved, getProgressOnActionUp = finger lifted, c = value settled
     * after the lift.
     */
    public interface OnProgressChangedListener {
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** An OnProgressChangedListener whose three calls do nothing; callers override the ones they need. */
    public abstract static class l_2 implements OnProgressChangedListener {
        @Override
        public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    /** Gives the label text of each section (key = section index); an empty array shows the value. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    final SeekBar seekBar;
    final TextView label;
    float min = 0f;
    float max = 100f;
    float progress = 0f;
    int sectionCount = 10;
    boolean seekBySection;
    private int steps = 100;
    private OnProgressChangedListener listener;
    private SparseArray<String> sectionTexts = new SparseArray<>();

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        label = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                progress = min + value * (max - min) / steps;
                updateLabel();
                if (listener != null) listener.a(BubbleSeekBar.this, getProgress(), getProgressFloat(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener == null) return;
                listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgressFloat());
                listener.c(BubbleSeekBar.this, getProgress(), getProgressFloat(), true);
            }
        });
        apply();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    /** Re-reads the range and section settings (BubbleConfigBuilder.c()). */
    void apply() {
        if (max < min) max = min;
        float range = max - min;
        if (seekBySection && sectionCount > 0) steps = sectionCount;
        else steps = range >= 1f ? Math.round(range) : 100;
        if (steps <= 0) steps = 1;
        float target = progress;
        seekBar.setMax(steps);
        setProgress(target);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        sectionTexts = customSectionTextArray.onCustomize(sectionCount, new SparseArray<String>());
        if (sectionTexts == null) sectionTexts = new SparseArray<>();
        updateLabel();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Moves to the value (clamped to min..max, on the nearest step); the listener sees fromUser false. */
    public void setProgress(float value) {
        float clamped = Math.max(min, Math.min(max, value));
        int step = max > min ? Math.round((clamped - min) * steps / (max - min)) : 0;
        progress = min + step * (max - min) / steps;
        seekBar.setProgress(step);
        updateLabel();
    }

    private void updateLabel() {
        String text = null;
        if (sectionTexts.size() > 0 && sectionCount > 0 && max > min) {
            int section = Math.round((progress - min) * sectionCount / (max - min));
            text = sectionTexts.get(section);
        }
        label.setText(text != null ? text : String.valueOf(getProgress()));
    }

    void setColors(int trackColor, int progressColor, int thumbColor, int textColor, int textSizeSp) {
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
        seekBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        seekBar.setThumbTintList(ColorStateList.valueOf(thumbColor));
        label.setTextColor(textColor);
        if (textSizeSp > 0) label.setTextSize(textSizeSp);
    }
}
