package com.xw.repo;

/**
 * Stand-in (see BubbleSeekBar.java): the config builder of the com.xw.repo BubbleSeekBar, under the
 * library's class name; its setters keep the short names its callers use. Each call sets one
 * value; c() applies them to the bar. Sizes of the bubble, track and thumb are kept but not drawn
 * by the stand-in.
 */
public class BubbleConfigBuilder {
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

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
        min = bar.min;
        max = bar.max;
        progress = bar.progress;
        sectionCount = bar.sectionCount;
        seekBySection = bar.seekBySection;
    }

    /** Minimum value. */
    public BubbleConfigBuilder f(float value) { min = value; return this; }

    /** Maximum value. */
    public BubbleConfigBuilder e(float value) { max = value; return this; }

    /** Current value. */
    public BubbleConfigBuilder g(float value) { progress = value; return this; }

    /** Number of equal sections between min and max. */
    public BubbleConfigBuilder i(int count) { sectionCount = count; return this; }

    /** Snap to section stops only. */
    public BubbleConfigBuilder m() { seekBySection = true; return this; }

    /** Colour of the track not yet passed. */
    public BubbleConfigBuilder s(int color) { trackColor = color; return this; }

    /** Colour of the passed track. */
    public BubbleConfigBuilder h(int color) { progressColor = color; return this; }

    /** Colour of the thumb. */
    public BubbleConfigBuilder o(int color) { thumbColor = color; return this; }

    /** Show the value label. */
    public BubbleConfigBuilder n() { showThumbText = true; return this; }

    /** Colour of the value label. */
    public BubbleConfigBuilder j(int color) { thumbTextColor = color; return this; }

    /** Text size (sp) of the value label. */
    public BubbleConfigBuilder l(int size) { thumbTextSize = size; return this; }

    /** Track size (dp). */
    public BubbleConfigBuilder p(int size) { trackSize = size; return this; }

    /** Passed-track size (dp). */
    public BubbleConfigBuilder q(int size) { secondTrackSize = size; return this; }

    /** Thumb radius (dp). */
    public BubbleConfigBuilder r(int size) { thumbRadius = size; return this; }

    /** Bubble colour. */
    public BubbleConfigBuilder a(int color) { bubbleColor = color; return this; }

    /** Bubble text size (sp). */
    public BubbleConfigBuilder b(int size) { bubbleTextSize = size; return this; }

    /** Where the section labels go. */
    public BubbleConfigBuilder k(int position) { sectionTextPosition = position; return this; }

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
