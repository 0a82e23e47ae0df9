package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;
import com.cv.docscanner.R;

/**
 * Carries out the option taps of a brush panel (the doodle brush and the highlighter) on its brush
 * state: draw or erase, move the image, the brush size (a slider dialog), the colour (the colour
 * picker) and picking the colour from the image.
 */
public final class OptionPresenter {
    /** Brush sizes are relative to the image; the size slider runs from 0.2% to 10%. */
    public static final float MIN_SIZE = 0.002f, MAX_SIZE = 0.1f;

    public final View view;
    public final BrushState state;
    public MaterialDialog dialog;

    public OptionPresenter(View view, BrushState state) {
        this.view = view;
        this.state = state;
    }

    /** Applies a tapped option (a BrushOptions or MarkerOptions constant). */
    public void select(IconMenuItem option) {
        String name = ((Enum) option).name();
        switch (name) {
            case "BRUSH":
            case "MARKER":
                state.setMoveMode(false);
                state.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                break;
            case "ERASER":
                state.setMoveMode(false);
                state.setCurrentMode(DoodleBrushModeEnum.ERASE);
                break;
            case "MOVE":
                state.setMoveMode(true);
                break;
            case "ADJUST":
                showSizeDialog();
                break;
            case "COLOR":
                Context context = view.getContext();
                if (context instanceof FragmentActivity) {
                    ServiceLocator.showColorPicker(state.getBrushColor(), ((FragmentActivity) context).getSupportFragmentManager(), color -> {
                        state.setBrushColor(color);
                        state.renderChanges();
                    });
                }
                break;
            case "COLOR_PICKER":
                state.autoPickColor = !state.autoPickColor;
                break;
            default:
                break;
        }
        state.renderChanges();
    }

    public void showSizeDialog() {
        SeekBar slider = new SeekBar(view.getContext());
        slider.setMax(100);
        slider.setProgress(Math.round((state.getBrushSize() - MIN_SIZE) / (MAX_SIZE - MIN_SIZE) * 100f));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                state.setBrushSize(MIN_SIZE + (MAX_SIZE - MIN_SIZE) * progress / 100f);
                state.renderChanges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        release();
        dialog = new MaterialDialog.Builder(view.getContext())
                .title(R.string.brush_size)
                .customView(slider, false)
                .positiveText(android.R.string.ok)
                .show();
    }

    /** Closes the size dialog if it is open (the panel is going away). */
    public void release() {
        if (dialog != null) {
            DocScannerUtils2.dismissSafely(dialog);
            dialog = null;
        }
    }

    public void destroy() {
        release();
    }
}
