/*
 * Builds an adjustment panel with a list of adjust options, one numeric slider and two color bars.
 * Picking an option shows the matching control, preloaded with the current value, and moving that
 * control writes the value back. Brightness, contrast, saturation, exposure, shadow, highlight,
 * gamma and clarity go through the EditableComponent's setters. Options such as tint, sepia and
 * vignette go into its ImageEditState, followed by callPreviewDirty. selectedOption ties this
 * together: the list click sets it, refreshOptionUi reads it to configure the controls, and
 * onValueChanged reads it to route each change. onAttach must run first, since it stores the
 * component and finds the views the other methods use.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.mikepenz.fastadapter.r.a;
import com.mikepenz.fastadapter.r.c;
import com.mikepenz.fastadapter.t.h_2;

import java.util.ArrayList;

import bellafen.common.helper.AppUtils;
import bellafen.editor.R;
import bellafen.editor.core.events.common.EditorResetEvent;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.AdjustOptionModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.AnimatorEndListener;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.EditableComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.ComponentViewBase;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.colorpickerseekbar.ColorSeekBar;
import bellafen.editor.docscannereditor.ext.internal.cmp.state.ImageEditState;

public class TuneComponentView extends ComponentViewBase<EditableComponent> implements SeekSlider.OnSeekChangeListener {

    public enum OPTION {
        UNDO,
        REDO
    }

    private static final int LAYOUT_ID = R.layout.pes_component_view_adjust;
    private SPEHRecycler optionList;
    private com.mikepenz.fastadapter.b adapter;
    private SeekSlider seekSlider;
    private ColorSeekBar colorSeekBarOne;
    private ColorSeekBar colorSeekBarTwo;
    /**
     * Option whose control is shown. NONE means nothing is selected and every control is hidden.
     * Both refreshOptionUi and onValueChanged branch on this value.
     */
    private AdjustOptionEnum selectedOption = AdjustOptionEnum.NONE;
    /**
     * Kept from onAttach so the listeners and refreshOptionUi can reach the component and its
     * ImageEditState.
     */
    private EditableComponent component;

    /**
     * Options offered in the list, in display order. Only these four are listed, so the other
     * cases in refreshOptionUi and onValueChanged are reached only through an override of this
     * method or a direct setSelectedOption call.
     */
    protected ArrayList<AdjustOptionModel> getOptions() {
        ArrayList<AdjustOptionModel> i = new ArrayList<>();
        i.add(new AdjustOptionModel(AdjustOptionEnum.BRIGHTNESS));

        i.add(new AdjustOptionModel(AdjustOptionEnum.CONTRAST));

        i.add(new AdjustOptionModel(AdjustOptionEnum.SATURATION));
        i.add(new AdjustOptionModel(AdjustOptionEnum.EXPOSURE));

        return i;
    }

    @Override
    protected void onAttach(final Context context, View view, EditableComponent component) {
        super.onAttach(context, view, component);
        // Stored before any listener is wired, because the click handler and both color listeners
        // read it.
        this.component = component;
        optionList = (SPEHRecycler) view.findViewById(R.id.optionList);
        // The item adapter holds the option models and is wrapped by the outer adapter the
        // recycler shows. The models are added through it after the recycler already has the outer
        // adapter.
        c itemAdapter = new a<>();
        adapter = com.mikepenz.fastadapter.b.f0(itemAdapter);
        optionList.setAdapter(adapter);
        itemAdapter.q(getOptions());
        adapter.s0(true);
        adapter.h0(false);
        adapter.l0(new h_2<AdjustOptionModel>(){

            @Override
            public boolean i(View view, com.mikepenz.fastadapter.c<AdjustOptionModel> item, AdjustOptionModel item2, int position) {
                // Clicking the selected option again deselects it, because setSelectedOption
                // toggles.
                setSelectedOption(item2.option);
                return true;
            }
        });
        
        seekSlider = (SeekSlider) view.findViewById(R.id.seekBar);
        seekSlider.setOnSeekBarChangeListener(this);
        // Starts hidden until an option that uses the slider is selected.
        seekSlider.setVisibility(View.GONE);

        colorSeekBarOne = (ColorSeekBar) view.findViewById(R.id.colorSliderOne);
        colorSeekBarOne.setOnColorChangeListener(new ColorSeekBar.ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                // The color is merged with the alpha bar position and written to the state as an
                // int for TINT or DUO_TONE; other options still receive it through onValueChanged.
                int merged = androidx.core.graphics.a.d(color, alphaBarPosition);
                final ImageEditState state = TuneComponentView.this.component.getImageEditState();
                if (selectedOption == AdjustOptionEnum.TINT) {
                    state.setTintColor(merged);
                    state.callPreviewDirty();
                } else if (selectedOption == AdjustOptionEnum.DUO_TONE) {
                    state.setDuoToneColorOne(merged);
                    state.callPreviewDirty();
                } else {
                    onValueChanged(null, merged);
                }
            }
        });

        colorSeekBarTwo = (ColorSeekBar) view.findViewById(R.id.colorSliderTwo);
        colorSeekBarTwo.setOnColorChangeListener(new ColorSeekBar.ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                // Unlike the first bar, this one writes its raw color without the alpha merge. It
                // only ever sets duo-tone color two, whatever option is selected.
                TuneComponentView.this.component.getImageEditState().setDuoToneColorTwo(color);
                TuneComponentView.this.component.getImageEditState().callPreviewDirty();
            }
        });
    }

    /**
     * Selecting the option that is already selected switches back to NONE and calls the adapter's
     * s() before the UI refresh. Selecting a different option just switches to it. Example:
     * BRIGHTNESS clicked twice leaves NONE with all controls hidden.
     */
    public void setSelectedOption(AdjustOptionEnum option) {
        boolean needsClear = selectedOption == option;
        selectedOption = needsClear ? AdjustOptionEnum.NONE : option;
        if(needsClear) {
            adapter.s();
        }
        refreshOptionUi();
    }

    /**
     * Range used by the component-backed options: -1 to +1 in 1024 steps.
     */
    public void setSliderValue(float v) {
        configureSlider(v,  - 1f,  + 1f, 1024);
    }
    public void configureSlider(float v, float min, float max, int step) {
        // The progress percentage is read before the steps and range change and is put back
        // afterwards. setValue is applied last.
        final float percentageProgress = seekSlider.getPercentageProgress();
        seekSlider.setSteps(step);
        seekSlider.setMin(min);
        seekSlider.setMax(max);
        seekSlider.setPercentageProgress(percentageProgress);
        seekSlider.setValue(v);
    }

    /**
     * Reads the stored value for selectedOption, loads it into the matching control with that
     * option's range, then applies visibility to the slider and both color bars. An option without
     * a case here throws a RuntimeException.
     */
    protected void refreshOptionUi() {
        final ImageEditState state = component.getImageEditState();

        boolean showSlider;
        boolean showColorOne;
        boolean showColorTwo;

        switch (selectedOption){
            case NONE:
                // NONE resets the slider to 0 and falls through into COLOR_INTENSITY, so both hide
                // every control.
                setSliderValue(0);
            case COLOR_INTENSITY:
                showSlider = false;
                showColorOne = false;
                showColorTwo = false;
                break;
            case BRIGHTNESS: {
                AppUtils.log("Click Adjust's BRIGHTNESS option");
                setSliderValue(component.getBrightness());
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case HIGHLIGHT: {
                setSliderValue(component.getHighlight());
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case SATURATION: {
                AppUtils.log("Click Adjust's SATURATION option");
                setSliderValue(component.getSaturation());
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case CONTRAST: {
                AppUtils.log("Click Adjust's CONTRAST option");
                float c = component.getContrast();
                // Positive contrast is stored at twice the slider value, so it is halved for
                // display, while negatives map one to one. Example: stored 1.5 shows as 0.75 and
                // -0.4 shows as -0.4, so the stored range is -1 to 2.
                setSliderValue(c > 0? c / 2f : c);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case GAMMA: {
                // Gamma is shown relative to 1: above 1 the offset is halved, below 1 it is
                // doubled, which is the inverse of onValueChanged. Example: gamma 0.75 gives
                // -0.25, shown as -0.5; gamma 3 gives 2, shown as 1.
                float c = component.getGamma() - 1f;
                setSliderValue(c > 0? c / 2f : c / 0.5f);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case SHADOW: {
                // Shadow is stored at twice the slider value, so the slider's -1 to 1 covers -2 to
                // 2.
                setSliderValue(component.getShadow() / 2f);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case EXPOSURE: {
                AppUtils.log("Click Adjust's EXPOSURE option");
                setSliderValue(component.getExposure());
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case CLARITY: {
                setSliderValue(component.getClarity());
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case DOCUMENTARY: {
                // State-backed options use their own ranges. Documentary and sepia have only 3
                // steps between 0 and 1.
                configureSlider(state.getDocumentary(), 0.0f, 1.0f, 3);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case DUO_TONE: {
                // Duo-tone shows both color bars, each loaded with its stored color.
                int bgColor = state.getDuoToneColorOne();
                int fgColor = state.getDuoToneColorTwo();
                colorSeekBarOne.setColor(bgColor);
                colorSeekBarTwo.setColor(fgColor);
                showSlider = false;
                showColorOne = true;
                showColorTwo = true;
                break;
            }
            case FILL_LIGHT: {
                configureSlider(state.getFillLight(), 0.0f, 1.0f, 100);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case GRAIN: {
                configureSlider(state.getGrain(), 0.0f, 1.0f, 100);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case SEPIA: {
                configureSlider(state.getSepia(), 0.0f, 1.0f, 3);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case TEMPERATURE: {
                // Temperature is centered on 0 and runs from -0.5 to 0.5.
                configureSlider(state.getTemperature(), -0.5f, 0.5f, 100);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case TINT: {
                int color = state.getTintColor();
                colorSeekBarOne.setColor(color);
                showColorOne = true;
                showSlider = false;
                showColorTwo = false;
                break;
            }
            case VIGNETTE: {
                configureSlider(state.getVignette(), 0.0f, 1.0f, 100);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            case AUTO_FIX: {
                // Auto fix tops out at 0.8, with 10 steps.
                configureSlider(state.getAutoFix(), 0.0f, 0.8f, 10);
                showSlider = true;
                showColorOne = false;
                showColorTwo = false;
                break;
            }
            default:
                throw new RuntimeException("Slider unspported"+ selectedOption );
        }

        // Visibility is applied after the switch, so each case only has to set the three flags.
        if(showSlider) {
            seekSlider.setVisibility(View.VISIBLE);
        } else {
            seekSlider.setVisibility(View.GONE);
        }

        if(showColorOne) {
            colorSeekBarOne.setVisibility(View.VISIBLE);
        } else {
            colorSeekBarOne.setVisibility(View.GONE);
        }

        if(showColorTwo) {
            colorSeekBarTwo.setVisibility(View.VISIBLE);
        } else {
            colorSeekBarTwo.setVisibility(View.GONE);
        }
    }



    @Override
    protected Animator createExitAnimator(View view) {
        // Fades the view out while sliding it down by the option list's height, over 300 ms;
        // createEnterAnimator runs the reverse. The height is read when the animator is built, so
        // a list not yet laid out gives 0 and no slide.
        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, optionList.getHeight())
        );
        as.addListener(new AnimatorEndListener(view));
        as.setDuration(300);
        return as;
    }

    @Override
    protected Animator createEnterAnimator(View view) {
        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, optionList.getHeight(), 0)
        );
        as.addListener(new AnimatorEndListener(view));
        as.setDuration(300);
        return as;
    }

    @Override
    protected int getLayoutResource() {
        return LAYOUT_ID;
    }

    @Override
    protected void onDetach() {
        // These guards cover a detach when the views were never looked up. Removing the listeners
        // stops later slider and color callbacks from reaching this panel.
        if(seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }

        if(colorSeekBarOne != null) {
            colorSeekBarOne.setOnColorChangeListener(null);
        }

        if(colorSeekBarTwo != null) {
            colorSeekBarTwo.setOnColorChangeListener(null);
        }
        // Dispatched on every detach, after the listeners are removed.
        getStateHandler().dispatchEvent(new EditorResetEvent());
    }

    @Override
    public void onValueChanged(SeekSlider seekSlider, float value) {
        // Component-backed options go to the component's setters, using the inverse of
        // refreshOptionUi's scaling. State-backed ones are written to ImageEditState, then
        // callPreviewDirty is called. NONE and COLOR_INTENSITY hit the default branch and change
        // nothing.
        final ImageEditState state = component.getImageEditState();
        switch (selectedOption){
            case BRIGHTNESS:
                component.setBrightness(value);
                break;
            case SHADOW:
                component.setShadow(value * 2f);
                break;
            case HIGHLIGHT:
                component.setHighlight(value);
                break;
            case SATURATION:
                component.setSaturation(value);
                break;
            case CONTRAST:
                // Example: slider 0.75 stores contrast 1.5, and slider -0.4 stores -0.4.
                component.setContrast(value > 0? value * 2f:value);
                break;
            case GAMMA:
                // Example: slider 0.5 gives gamma 2 and slider -0.5 gives 0.75, so the slider
                // covers gamma 0.5 to 3.
                component.setGamma((value > 0? value * 2f:value * 0.5f) + 1f);
                break;
            case CLARITY:
                component.setClarity(value);
                break;
            case EXPOSURE:
                component.setExposure(value);
                break;
            case TINT:
                state.setTintColor((int) value);
                state.callPreviewDirty();
                break;
            case TEMPERATURE:
                state.setTemperature(value);
                state.callPreviewDirty();
                break;
            case SEPIA:
                state.setSepia(value);
                state.callPreviewDirty();
                break;
            case DUO_TONE:
                state.setDuoToneColorOne((int) value);
                state.callPreviewDirty();
                break;
            case AUTO_FIX:
                state.setAutoFix(value);
                state.callPreviewDirty();
                break;
            case VIGNETTE:
                state.setVignette(value);
                state.callPreviewDirty();
                break;
            case DOCUMENTARY:
                state.setDocumentary(value);
                state.callPreviewDirty();
                break;
            case GRAIN:
                state.setGrain(value);
                state.callPreviewDirty();
                break;
            case FILL_LIGHT:
                state.setFillLight(value);
                state.callPreviewDirty();
            default:
                break;
        }
    }

    @Override
    public void onValueCommitted(SeekSlider slider, float value) {
        // Every slider commit ends with the component's commitChanges, whatever option is
        // selected.
        component.commitChanges();
    }
}
