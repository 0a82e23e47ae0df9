/*
 * Places the image being cropped in the view through one shared base transform, baseMatrix, and
 * refits it as events arrive. Size events run setImageSize, which fits the image inside the view
 * bounds, stores that rect, posts ImageReadyEvent and, once imageState is set, refits; crop-model
 * and rotation events run fitToScreen; tool-stack changes pick the ToolMode whose zoom factor
 * fitToScreen uses. fitToRect centres and scales the crop bounds into the view, either at once
 * through applyMatrix or by animating from the current base transform. onBind must set imageState,
 * and baseMatrix must exist, before any fit runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.FileMimeType;

import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropController extends BindableSetting {

    /** 动画延迟 **/
    public static final int ANIM_START_DELAY = 150;
    /**
     * Length of the fit animation in milliseconds, which starts after ANIM_START_DELAY.
     */
    public static final int ANIM_DURATION = 200;

    /**
     * Holds CropChangeListeners; being a set, adding the same listener twice keeps one entry.
     */
    public final HashSet listeners = new HashSet();
    /**
     * Receives the fitted image rect computed in setImageSize.
     */
    public final ScreenBounds cropRect = ScreenBounds.obtain();
    public boolean pending = false;
    public ViewTransform baseMatrix = null; // 基本矩阵
    public final ViewTransform startMatrix = new ViewTransform(); // 开始矩阵
    public final ViewTransform endMatrix = new ViewTransform(); // 结束矩阵
    /**
     * Chooses the zoom factor in fitToScreen; set from the top screen of the tool stack.
     */
    public ToolMode toolType;
    public ValueAnimator animator = null; // 动画
    public CropEditorItem imageState; // 图片状态
    public final Rect viewBounds = new Rect();
    /**
     * The fitted image rect in view coordinates from setImageSize; null until a size has been
     * applied.
     */
    public Rect bounds;
    public final Rect scratchRect = new Rect();
    public float currentScale = 1.0f; // 当前缩放
    /**
     * Divides the fit scale in fitToRect, leaving a margin: at 1.15 the crop area fills about
     * 1/1.15, roughly 87%, of the view along its limiting side.
     */
    public final float zoomInScale = 1.15f; // 进入缩放
    public final float zoomOutScale = 1.1f; // 输出缩放
    public boolean transparent = false;
    /**
     * Only a positive value clips the bottom of the fit area in fitToRect; at -1 the full view
     * height is used.
     */
    public final int maxBottom = -1; // 最大底部

    public final ViewTransform tempMatrix = new ViewTransform();
    /**
     * Reused on every fit; the animator listener is given these same arrays, not copies, so a
     * later fit overwrites them.
     */
    public final float[] sourcePoint = new float[2];
    public final float[] targetPoint = new float[2];

    //动画监听
    public final FitAnimatorListener animatorListener = new FitAnimatorListener(this);


    public final void removeListener(CropChangeListener listener) {
        this.listeners.remove(listener);
    }

    public final void addListener(CropChangeListener listener) {
        this.listeners.add(listener);
    }

    // 将矩阵匹配到target
    public final void fitToRect(ScreenBounds rect, float scale, boolean animate) {
        // 旋转
        this.tempMatrix.reset();
        this.tempMatrix.setRotate(this.imageState.getRotationAngle());
        // 示图矩形
        Rect viewBounds = this.viewBounds;
        // 临时矩形
        Rect tempRect = this.scratchRect;
        // Works on a copy in the scratch rect so viewBounds itself is never changed.
        tempRect.set(viewBounds);

        int newBottom = maxBottom;
        if (newBottom > 0) {
            int bottom = Math.min(viewBounds.bottom, newBottom);
            tempRect.bottom = bottom;
        }

        int top = 0;
        // Moving the rect to the origin makes its centre a point local to the view rather than to
        // the view's parent.
        tempRect.offsetTo(0, top);

        // Takes the tighter of the two side ratios so the scaled crop area fits both ways, with
        // 0.1 as a floor: view 1000x800, crop 500x500, factor 1.15 gives min(1000/575, 800/575) =
        // min(1.739, 1.391) = 1.391.
        scale = Math.max(Math.min(
                (float)tempRect.width() / (rect.width() * scale),
                (float)tempRect.height() / (rect.height() * scale)
        ), 0.1f);

        float[] source = this.sourcePoint;
        // setTransform carries the crop centre (source) onto the view centre (target).
        source[0] = rect.centerX();
        source[1] = rect.centerY();

        float[] target = this.targetPoint;
        target[0] = (float)tempRect.centerX();
        target[1] = (float)tempRect.centerY();
        // 如果做动画
        if (animate) {
            // 停止替换动画
            ValueAnimator pendingAnim = this.animator;
            // A running animation is cancelled first so its remaining frames cannot overwrite the
            // new fit.
            if (pendingAnim != null) {
                pendingAnim.cancel();
            }
            // 基本矩阵
            ViewTransform baseMatrix = this.baseMatrix;
            // 初始化状态
            ViewTransform startMatrix = this.startMatrix;
            // The animation starts from the current base transform, so baseMatrix must already
            // exist here.
            startMatrix.set(baseMatrix);
            // 结束状态
            ViewTransform endMatrix = this.endMatrix;
            endMatrix.reset();
            // 结束矩阵设置为旋转之后的矩阵
            setTransform(endMatrix, scale, this.imageState.getRotationAngle(), this.imageState.flipped, source, target);

            ValueAnimator animator = this.animator;

            FitAnimatorListener listener = this.animatorListener;
            // The animator is built once, with the evaluator, update handler and listener; later
            // fits only swap its start and end values.
            if (animator == null) {
                animator = ValueAnimator.ofObject(MATRIX_EVALUATOR, startMatrix, endMatrix);
                this.animator = animator;
                this.animator.addUpdateListener(new AnimationUpdateHandler(this, 9));
                this.animator.addListener(listener);
            } else {
                animator.setObjectValues(startMatrix, endMatrix);
            }

            // Stores this fit's scale and points on the shared listener and clears its cancelled
            // flag before the run starts.
            listener.cancelled = false;
            listener.scale = scale;
            listener.source = source;
            listener.target = target;

            // Waits 150 ms, then animates for 200 ms.
            this.animator.setStartDelay(ANIM_START_DELAY);
            this.animator.setDuration(ANIM_DURATION);
            this.animator.start();
        } else {
            // Without animation the base transform is rewritten at once.
            this.applyMatrix(scale, source, target);
        }
    }

    // 获取基础矩阵
    public final ViewTransform getBaseMatrix() {
        // Creates the matrix before fitting because fitToScreen ends in applyMatrix, which writes
        // into baseMatrix; imageState must already be bound.
        if (baseMatrix == null) {
            this.baseMatrix = new ViewTransform();
            this.fitToScreen(this.imageState);
        }
        return this.baseMatrix;
    }

    /**
     * Lays out the current crop bounds into rect, then passes rect through
     * viewTransform.mapBounds.
     */
    public final void updateMatrix(ViewTransform viewTransform, ScreenBounds rect) {
       CropEditorItem cropEditorItem = this.getStateModel(CropEditorItem.class);
       cropEditorItem.layoutCropBounds(rect, cropEditorItem.imageBounds);
       viewTransform.mapBounds(rect);
    }

    public final void setImageSize(BitmapUtils imageInfo) {
        // A zero or negative image size, or an empty view, leaves every field unchanged.
        if (imageInfo.width > 0 && imageInfo.height > 0) {
            Rect viewBounds = this.viewBounds;
            if (viewBounds.width() > 0 && viewBounds.height() > 0) {
                // Only PNG sources mark the image as transparent.
                this.transparent = imageInfo.mimeType == FileMimeType.PNG;
                float width = imageInfo.width;
                float height = imageInfo.height;
                float viewWidth = viewBounds.width();
                float viewHeight = viewBounds.height();
                Rect rect = new Rect();
                rect.set(0, 0, 0, 0);
                float xRatio = viewWidth / width;
                float yRatio = viewHeight / height;
                // 按比例缩放图片以适应视图
                if (xRatio != Double.POSITIVE_INFINITY || yRatio != Double.POSITIVE_INFINITY) {
                    // The smaller ratio decides, so the image fits inside the view: 2000x1000 in a
                    // 1000x800 view gives xRatio 0.5 and yRatio 0.8, so the image becomes
                    // 1000x500.
                    if (xRatio <= yRatio) {
                        height = height * viewWidth / width;
                        width = viewWidth;
                    } else {
                        width = width * viewHeight / height;
                        height = viewHeight;
                    }
                }

                // 在视图中居中
                float left = 0.0F;
                float top;
                // Centres along whichever side has room left; the 1000x500 image above gets left 0
                // and top (800 - 500) / 2 = 150, so rect (0, 150, 1000, 650).
                if (width != viewWidth) {
                    if (height == viewHeight) {
                        top = 0.0F;
                        left = (viewWidth - width) / 2.0F;
                    } else {
                        left = (viewWidth - width) / 2.0F;
                        top = (viewHeight - height) / 2.0F;
                    }
                } else {
                    top = (viewHeight - height) / 2.0F;
                }

                ScreenBounds fitted = ScreenBounds.obtain(left, top, width + left, height + top);
                // Rounds to whole pixels before the temporary ScreenBounds is recycled.
                fitted.round(rect);
                fitted.recycle();
                this.bounds = rect;
                this.cropRect.set(rect);
                // The crop state fits its ratio once the image has a place in the view.
                this.getEventBus().postSticky(new ImageReadyEvent());
                // The image is fitted into its new place in the view.
                if (this.imageState != null) {
                    // Creates the matrix if missing, so that applyMatrix, reached through
                    // fitToScreen, has one to write into.
                    if (this.baseMatrix == null) {
                        this.baseMatrix = new ViewTransform();
                    }
                    this.fitToScreen(this.imageState);
                }
            }
        }

    }

    /**
     * Fits the item's crop bounds without animation, using 1.15 in TRANSFORM and CROP modes, 1.1
     * in FRAME mode and 1.0 otherwise.
     */
    public final void fitToScreen(CropEditorItem editorItem) {
        ScreenBounds rect = ScreenBounds.obtain();
        editorItem.layoutCropBounds(rect, editorItem.imageBounds);
        ToolMode toolType = this.toolType;
        float scale;
        if (toolType != ToolMode.TRANSFORM && toolType != ToolMode.CROP) {
            if (toolType == ToolMode.FRAME) {
                scale = this.zoomOutScale;
            } else {
                scale = 1.0F;
            }
        } else {
            scale = this.zoomInScale;
        }

        this.fitToRect(rect, scale, false);
        // Recycling here is possible because the non-animated path has already copied the centres
        // it needs into the point arrays.
        rect.recycle();
    }

    public final void setToolType(ToolMode toolType) {
        this.toolType = toolType;
        // Only announces the change; the new zoom factor takes effect at the next fitToScreen.
        this.getEventBus().post(new EnabledChangedEvent());
    }

    // 应用矩阵
    public final void applyMatrix(float scale, float[] source, float[] target) {
        // Cancels any animation so that it cannot later replace the transform set here.
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }

        this.currentScale = scale;
        // Rewrites baseMatrix in place, then announces it with TransformChangedEvent.
        setTransform(this.baseMatrix, scale, this.imageState.getRotationAngle(), this.imageState.flipped, source, target);
        this.getEventBus().post(new TransformChangedEvent());
    }

    @Override
    public final void onBind(StateHandler stateHandler) {
        super.onBind(stateHandler);
        // fitToRect and applyMatrix read rotation and flip from this state.
        this.imageState = (CropEditorItem) stateHandler.getState(CropEditorItem.class);
    }

    /**
     * Sticky, so the last posted event is delivered on registration as well; handled on the main
     * thread.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(CropModelChangedEvent event) {
        CropEditorItem editorItem = this.getStateModel(CropEditorItem.class);

        this.fitToScreen(editorItem);
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(RotationChangedEvent event) {
        this.fitToScreen(this.getStateModel(CropEditorItem.class));
    }

    /**
     * With no threadMode given, this runs on the thread that posted the event.
     */
    @Subscribe(sticky = true)
    public void onMassageEvent(SizeReadyEvent event) {
        this.setImageSize(this.getStateModel(BitmapUtils.class));
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(SourceImageLoadedEvent event) {
        this.setImageSize(this.getStateModel(BitmapUtils.class));
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onToolChange(ToolStackChangedEvent event) {
        // The first matching branch wins, so the order of the checks matters; a top screen that
        // matches none leaves the tool type unchanged.
        Class componentClass = event.toolStack.getTopScreen().getClass();
        if (RootScreen.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.NORMAL);
        } else if (CropRotateComponent.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.TRANSFORM);
        } else if (IconDrawerItem.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.CROP);
        } else if (BlurComponent.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.FOCUS);
        } else if (EraserComponent.class.isAssignableFrom(componentClass)) {
            // Before the doodle check: EraserComponent is a DoodleStateItem.
            this.setToolType(ToolMode.ERASER_BRUSH);
        } else if (DoodleStateItem.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.DOODLE_BRUSH);
        } else if (HighlightComponent.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.MARKER_BRUSH);
        } else if (CopyPasteViewHolder.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.COPY_PASTE);
        } else if (StickerComponent.class.isAssignableFrom(componentClass) || com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent.class.isAssignableFrom(componentClass)) {
            this.setToolType(ToolMode.STICKER);
        }
    }

    public CropController() {
        super();
        ScreenBounds.obtain();
    }

    /**
     * Sets m to show the image scaled by scale, turned by angle degrees and mirrored left-right when
     * flipped, about the image point source, which lands on the view point target.
     */
    public static void setTransform(ViewTransform m, float scale, float angle, boolean flipped, float[] source, float[] target) {
        m.reset();
        // Moving the source to the origin first makes the flip, rotation and scale act about it;
        // e.g. scale 2, angle 0, source (50, 50), target (500, 400) maps (60, 50) to (10, 0), then
        // (20, 0), then (520, 400).
        m.postTranslate(-source[0], -source[1]);
        if (flipped) {
            // The mirror comes before the rotation, so it flips the image along its own horizontal
            // axis.
            m.postScale(-1f, 1f);
        }
        m.postRotate(angle);
        m.postScale(scale, scale);
        m.postTranslate(target[0], target[1]);
    }

    /** Animates between two transforms value by value (the fit animation of fitToRect). */
    public static final android.animation.TypeEvaluator<ViewTransform> MATRIX_EVALUATOR = (fraction, start, end) -> {
        float[] from = new float[9];
        float[] to = new float[9];
        start.getValues(from);
        end.getValues(to);
        // Each of the nine entries is blended linearly, e.g. a scale entry going from 1 to 2 is
        // 1.5 at fraction 0.5; a rotation is blended entry by entry, not by angle.
        for (int i = 0; i < 9; i++) {
            from[i] += (to[i] - from[i]) * fraction;
        }
        // Each frame gets a new matrix, so the start and end matrices stay untouched.
        ViewTransform result = new ViewTransform();
        result.setValues(from);
        return result;
    };
}
