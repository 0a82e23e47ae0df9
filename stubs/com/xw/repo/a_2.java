package com.xw.repo;

/**
 * Stand-in (see BubbleSeekBar.java): the config builder of the com.xw.repo BubbleSeekBar, under the
 * name its callers use. Each call sets one value; c() applies them to the bar. Sizes of the
 * bubble, track and thumb are kept but not drawn by the stand-in.
 */
public class a_2 {
    private final BubbleSeekBar bar;
    private float min;
    private float max;
    private float progress;
    private int sectionCount;
    private boolean seekBySection;
    private int trackColor = 0xFFBDBDBD;
    private int progressColor = 0xFF3F51B5;
    private int thumbColor = 0xFF3F51B5;
    private int thumbTextColor = 0xFF000000;
    private int thumbTextSize;
    boolean showThumbText;
    int trackSize;
    int secondTrackSize;
    int thumbRadius;
    int bubbleColor;
    int bubbleTextSize;
    int sectionTextPosition;

    a_2(BubbleSeekBar bar) {
        this.bar = bar;
        min = bar.min;
        max = bar.max;
        progress = bar.progress;
        sectionCount = bar.sectionCount;
        seekBySection = bar.seekBySection;
    }

    /** Minimum value. */
    public a_2 f(float value) { min = value; return this; }

    /** Maximum value. */
    public a_2 e(float value) { max = value; return this; }

    /** Current value. */
    public a_2 g(float value) { progress = value; return this; }

    /** Number of equal sections between min and max. */
    public a_2 i(int count) { sectionCount = count; return this; }

    /** Snap to section stops only. */
    public a_2 m() { seekBySection = true; return this; }

    /** Colour of the track not yet passed. */
    public a_2 s(int color) { trackColor = color; return this; }

    /** Colour of the passed track. */
    public a_2 h(int color) { progressColor = color; return this; }

    /** Colour of the thumb. */
    public a_2 o(int color) { thumbColor = color; return this; }

    /** Show the value label. */
    public a_2 n() { showThumbText = true; return this; }

    /** Colour of the value label. */
    public a_2 j(int color) { thumbTextColor = color; return this; }

    /** Text size (sp) of the value label. */
    public a_2 l(int size) { thumbTextSize = size; return this; }

    /** Track size (dp). */
    public a_2 p(int size) { trackSize = size; return this; }

    /** Passed-track size (dp). */
    public a_2 q(int size) { secondTrackSize = size; return this; }

    /** Thumb radius (dp). */
    public a_2 r(int size) { thumbRadius = size; return this; }

    /** Bubble colour. */
    public a_2 a(int color) { bubbleColor = color; return this; }

    /** Bubble text size (sp). */
    public a_2 b(int size) { bubbleTextSize = size; return this; }

    /** Where the section labels go. */
    public a_2 k(int position) { sectionTextPosition = position; return this; }

    /** Applies the settings to the bar. */
    public void c() {
        bar.min = min;
        bar.max = max;
        bar.progress = progress;
        bar.sectionCount = sectionCount;
        bar.seekBySection = seekBySection;
        bar.setColors(trackColor, progressColor, thumbColor, thumbTextColor, thumbTextSize);
        bar.apply();
    }
}
