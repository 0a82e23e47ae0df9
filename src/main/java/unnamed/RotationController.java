/*
 * Turns an image-rotation model by quarter steps and keeps its crop bounds and zoom scale
 * consistent after each turn. createViewHolder fetches the RotationInfo state model from
 * stateHandler into rotationInfo, which rotate and onVisibilityChanged then use; rotate reads it
 * without a null check, so it relies on createViewHolder having run first. Turns that change
 * orientation also swap the bounds' width and height about their center, invert the scale and post
 * change and message events on the model's event bus.
 */
package unnamed;

import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RotationController extends ComponentData {

    public RotationInfo rotationInfo;

    public RotationController(int iconRes, IconDrawable tooltipError) {
        super(iconRes, tooltipError, RotationDescriptor.class);
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final ComponentViewHolder createViewHolder(ViewGroup parent, UiStyle uiStyle) {
        ComponentViewHolder viewHolder = super.createViewHolder(parent, uiStyle);

        rotationInfo = (RotationInfo) stateHandler.getStateModel(RotationInfo.class);
        // the transform tool model is looked up as well
        stateHandler.getStateModel(TransformTool.class);

        return viewHolder;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if(rotationInfo != null) {
            rotationInfo.getEventBus().post(new ReloadEvent());
        }
    }

    @Override
    public final Class[] getDependencies() {
        return new Class[] {
                RotationInfo.class
        };
    }

    /**
     * Unmirrored, clockwise subtracts 90 degrees and counter-clockwise adds 90 (0 clockwise gives
     * 270); mirrored reverses this (0 clockwise gives 90). A stored rotation other than 0, 90, 180
     * or 270 matches no branch and leaves newRotation at 0.
     */
    public final void rotate(boolean clockwise) {
        int newRotation = 0;
        int oldRotation = rotationInfo.rotation;

        if(rotationInfo.mirrored) {
            if(oldRotation == 0) {
                newRotation = clockwise ? 90 : 270;
            } else if(oldRotation == 90) {
                newRotation = clockwise ? 180 : 0;
            } else if(oldRotation == 180) {
                newRotation = clockwise ? 270 : 90;
            } else if(oldRotation == 270) {
                newRotation = clockwise ? 0 : 180;
            }
        } else {
            if(oldRotation == 0) {
                newRotation = clockwise ? 270 : 90;
            } else if(oldRotation == 90) {
                newRotation = clockwise ? 0 : 180;
            } else if(oldRotation == 180) {
                newRotation = clockwise ? 90 : 270;
            } else if(oldRotation == 270) {
                newRotation = clockwise ? 180 : 0;
            }
        }

        // Each quarter step between the four listed values moves between the 0/180 and 90/270
        // groups, so they all take this branch; the else branch is reached only from other stored
        // values that end at 0 with the same remainder, such as 360.
        if(oldRotation % 180 != newRotation % 180) {
            RotationInfo info = rotationInfo;
            TransformRect tempRect = TransformRect.obtain();
            info.computeBounds(tempRect, info.bounds);

            // Worked example: a 400 by 200 rect centered at (300, 300) becomes left 200, top 100,
            // right 400, bottom 500, so it is 200 wide and 400 high with the same center.
            float centerX = tempRect.centerX();
            float centerY = tempRect.centerY();
            float w = tempRect.width();
            float h = tempRect.height();

            // swap width and height around the center
            tempRect.set(
                    centerX - h / 2.0f,
                    centerY - w / 2.0f,
                    centerX + h / 2.0f,
                    centerY + w / 2.0f);

            // The model's bounds and the swapped rect go to the mapper, which is then applied to
            // the model; tempRect is recycled only after that.
            Mapper mapper = info.matrixMapper;
            mapper.mapBounds(info.bounds, tempRect);
            info.applyMapper(mapper);
            tempRect.recycle();

            if(info.usePresets) {
                // A quarter turn inverts the zoom: a scale of 0.5 gives a target of 2.0, which is
                // then compared against the zoom presets.
                double dDefaultScale = 1.0 / info.scale;
                boolean matched = false;

                for(SettingOption option : (ArrayList<SettingOption>) info.getSettingsModel(ZoomSetting.class).getOptions()) {
                    double dScale = BigDecimal.ZERO.doubleValue();
                    if (option.value != null) {
                        dScale = option.value.doubleValue();
                    }

                    // Presets match within 0.01 in absolute terms, so a target of 2.004 takes a
                    // 2.0 preset and stores exactly 2.0; an option with a null value counts as 0.
                    // Only this path also posts a SaveEvent.
                    if(Math.abs(dScale - dDefaultScale) < 0.01) {
                        matched = true;
                        info.selectedOption = option;
                        info.scale = dScale;
                        info.rotation = newRotation;
                        info.getEventBus().post(new RotationChangedEvent());
                        info.getEventBus().post(new ShowMessageEvent(7));
                        info.getEventBus().post(new SaveEvent());
                    }
                }
                if(!matched) {
                    // No preset is near, so the reciprocal is used directly.
                    info.scale = dDefaultScale;
                    info.rotation = newRotation;
                    info.getEventBus().post(new RotationChangedEvent());
                    info.getEventBus().post(new ShowMessageEvent(7));
                }
            } else {
                info.scale = 1.0 / info.scale;
                info.rotation = newRotation;
                info.getEventBus().post(new RotationChangedEvent());
                info.getEventBus().post(new ShowMessageEvent(7));
            }
        } else {
            // No swap or scale change happens here; only the rotation is stored and no message
            // event is posted.
            rotationInfo.rotation = newRotation;
            rotationInfo.getEventBus().post(new RotationChangedEvent());
        }
    }
}
