/*
 * Drives the adjust panel: a horizontal list of four options (brightness, contrast, saturation,
 * exposure), a value slider and two colour sliders, all of which write into the bound
 * AdjustComponent's settings. The list's click listener is given this view. Slider moves land in
 * onValueChanged, which routes the value to the settings field named by selectedOption, rescaling
 * some values, and then marks the preview dirty. Letting go of the slider calls finishAdjustment
 * on the tool. release drops the slider listeners and posts a released event, and the enter and
 * exit animators slide the panel by the option list's height.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.colorpickerseekbar.ColorSeekBar;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import unnamed.AdjustComponent;
import unnamed.AdjustOptionItem;
import unnamed.ComponentModel;
import unnamed.ComponentView;
import unnamed.MiscHelper;
import unnamed.AdjustSettings;
import unnamed.SeekSliderListener;
import unnamed.ViewVisibilityListener;
import unnamed.TuneSliderListener;
import unnamed.ComponentReleasedEvent;

public class TuneComponentView extends ComponentView implements SeekSliderListener {
    public static final int layoutRes = R.layout.pes_component_view_adjust;
    public SeekSlider seekSlider;
    public SPEHRecycler optionList;
    /**
     * Set in bindView from the model. Every slider callback reads its settings, so callbacks must
     * not fire before bindView has run.
     */
    public AdjustComponent tool;
    public FastAdapter adapter;
    public ColorSeekBar colorSliderOne;
    public ColorSeekBar colorSliderTwo;

    @Override
    public final void bindView(Context context, View view, ComponentModel model) {
        // The model passed in must be an AdjustComponent, or this cast throws.
        tool = (AdjustComponent) model;

        optionList = view.findViewById(R.id.optionList);

        ItemAdapter itemAdapter = new ItemAdapter();

        adapter = FastAdapter.with(itemAdapter);
        optionList.setAdapter(adapter);

        ArrayList items = new ArrayList<>();

        items.add(new AdjustOptionItem(AdjustOptionEnum.BRIGHTNESS));
        items.add(new AdjustOptionItem(AdjustOptionEnum.CONTRAST));
        items.add(new AdjustOptionItem(AdjustOptionEnum.SATURATION));
        items.add(new AdjustOptionItem(AdjustOptionEnum.EXPOSURE));

        itemAdapter.add(items);
        adapter.withSelectable(true);
        // With selection on and deselection off, a tapped option stays selected until another
        // option is tapped.
        adapter.withAllowDeselection(false);

        adapter.withOnClickListener(new TuneSliderListener(this));

        seekSlider = view.findViewById(R.id.seekBar);
        seekSlider.setOnSeekBarChangeListener(this);
        // The value slider starts hidden, and nothing in this class makes it visible again.
        seekSlider.setVisibility(View.GONE);

        colorSliderOne = view.findViewById(R.id.colorSliderOne);
        // The first colour slider sets the tint, or the first duo-tone colour.
        colorSliderOne.setOnColorChangeListener((position, color) -> {
            if (selectedOption == AdjustOptionEnum.DUO_TONE) {
                tool.settings.duoToneFirstColor = color;
            } else {
                tool.settings.tintColor = color;
            }
            tool.settings.callPreviewDirty();
        });

        colorSliderTwo = view.findViewById(R.id.colorSliderTwo);
        colorSliderTwo.setOnColorChangeListener(new TuneSliderListener(this));
    }

    @Override
    public final void release() {
        // Each listener is cleared only if its view was found, so release does not throw when
        // bindView never ran or a view is absent from the layout. The released event is posted
        // only when a state handler is present.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }

        if (colorSliderOne != null) {
            colorSliderOne.setOnColorChangeListener(null);
        }

        if (colorSliderTwo != null) {
            colorSliderTwo.setOnColorChangeListener(null);
        }

        if (stateHandler != null) {
            stateHandler.eventBus.post(new ComponentReleasedEvent());
        }
    }

    @Override
    public final void onValueCommitted(float value) {
        // Runs once a value is committed; the per-move updates happen in onValueChanged.
        tool.finishAdjustment();
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    /**
     * NONE has no case in onValueChanged, so slider moves change nothing until an option is
     * selected.
     */
    public AdjustOptionEnum selectedOption = AdjustOptionEnum.NONE;

    @Override
    public final void onValueChanged(SeekSlider seekSlider, float value) {
        // Every branch writes its field on this shared settings object before calling
        // callPreviewDirty, so the field already holds the new value when the preview is marked
        // dirty.
        AdjustSettings settings = tool.settings;

        switch (selectedOption) {
            case BRIGHTNESS: {
                settings.brightness = value;

                settings.callPreviewDirty();

                break;
            }
            case CONTRAST: {
                // Positive values are doubled and negative values are kept, so a slider range of
                // -1 to 1 gives contrast from -1 to 2. For example, 0.5 becomes 1.0 and -0.5 stays
                // -0.5.
                if (value > 0) {
                    value *= 2.0F;
                }

                settings.contrast = value;

                settings.callPreviewDirty();

                break;
            }
            case SATURATION: {
                settings.saturation = value;

                settings.callPreviewDirty();

                break;
            }
            case SHADOW: {
                // Shadow is doubled on both sides of zero: 0.4 gives 0.8 and -1 gives -2.
                settings.shadow = value * 2.0F;

                settings.callPreviewDirty();

                break;
            }
            case HIGHLIGHT: {
                settings.highlight = value;

                settings.callPreviewDirty();

                break;
            }
            case CLARITY: {
                settings.clarity = value;
                // Clarity is the only option that also posts a MiscHelper event on the settings
                // bus before the preview is marked dirty.
                settings.getEventBus().post(new MiscHelper((byte) 0, 12));
                tool.settings.callPreviewDirty();
                break;
            }
            case EXPOSURE: {
                settings.exposure = value;

                settings.callPreviewDirty();

                break;
            }
            case TEMPERATURE: {
                settings.temperature = value;

                settings.callPreviewDirty();

                break;
            }
            case TINT: {
                // The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2, and any value
                // strictly between -1 and 1 gives 0.
                settings.tint = (int) value;

                settings.callPreviewDirty();

                break;
            }
            case FILL_LIGHT: {
                settings.fillLight = value;

                settings.callPreviewDirty();

                break;
            }
            case GRAIN: {
                settings.grain = value;

                settings.callPreviewDirty();

                break;
            }
            case GAMMA: {
                // Positive input is doubled and negative input halved, then 1 is added. So 0 maps
                // to gamma 1, 0.5 to 2.0 and -0.5 to 0.75, and a range of -1 to 1 gives gamma from
                // 0.5 to 3.
                if (value > 0) {
                    value *= 2.0F;
                } else {
                    value *= 0.5F;
                }

                value = (1.0F + value);

                settings.gamma = value;

                settings.callPreviewDirty();

                break;
            }
            case VIGNETTE: {
                settings.vignette = value;

                settings.callPreviewDirty();

                break;
            }
            case DOCUMENTARY: {
                settings.documentary = value;

                settings.callPreviewDirty();

                break;
            }
            case SEPIA: {
                settings.sepia = value;

                settings.callPreviewDirty();

                break;
            }
            case DUO_TONE: {
                // Truncated toward zero like tint, so fractional slider positions collapse to
                // whole numbers.
                settings.duoTone = (int) value;

                settings.callPreviewDirty();

                break;
            }
            case AUTO_FIX: {
                settings.autoFix = value;

                settings.callPreviewDirty();

                break;
            }
        }
    }

    /**
     * The slider's percentage position is read before its steps and bounds change and is put back
     * afterwards. setValue is the last write, applying the requested value.
     */
    public final void configureSlider(float value, float min, float max, int steps) {
        float progress = seekSlider.getPercentageProgress();

        seekSlider.setSteps(steps);

        seekSlider.setMin(min);
        seekSlider.setMax(max);

        seekSlider.setPercentageProgress(progress);
        seekSlider.setValue(value);
    }

    public final void setDefaultValue(float value) {
        // The standard range for the adjust options is -1 to 1 in 1024 steps, about 0.002 per
        // step.
        configureSlider(value, -1, 1, 1024);
    }

    @Override
    public final AnimatorSet createExitAnimator(View view) {
        AnimatorSet set = new AnimatorSet();

        // Fades out while sliding down by the option list's height over 300 ms. optionList must
        // already be bound, because its height is read here.
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F), ObjectAnimator.ofFloat(view, "translationY", 0.0F, optionList.getHeight()));
        set.addListener(new ViewVisibilityListener(view));
        set.setDuration(300L);

        return set;
    }

    @Override
    public final AnimatorSet createEnterAnimator(View view) {
        AnimatorSet set = new AnimatorSet();

        // Mirror of the exit animation: the panel starts one option-list height below and slides
        // up while fading in.
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F), ObjectAnimator.ofFloat(view, "translationY", optionList.getHeight(), 0.0F));
        set.addListener(new ViewVisibilityListener(view));
        set.setDuration(300L);

        return set;
    }

    public enum OPTION {
        UNDO,
        REDO
    }
}
