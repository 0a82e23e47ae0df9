/*
 * Keeps the editor's base view matrix, which fits the current crop rectangle into the view,
 * rotated and flipped according to TransformState, and can also animate from the old matrix to the
 * new one. Reset and settings events recompute the matrix, image-loaded and layout events
 * recompute the letterboxed image bounds, and tool-change events set the active tool, which picks
 * the zoom factor for the next reset. onBind must run before any transform because toolState is
 * read there, and applyImmediately writes into baseMatrix, which getBaseMatrix creates on first
 * use.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.FileMimeType;

import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransformTool extends EditorComponent {
	/**
	 * Set only by setActiveTool. resetTransform reads it to choose the scale.
	 */
	public EditorMode activeTool;
	public final float[] dstPoints = new float[2];
	public Rect imageBounds;
	public boolean isPng = false;
	public ValueAnimator matrixAnimator = null;
	/**
	 * A positive value would cap the working rect's bottom in applyTransform; -1 leaves the full
	 * view height.
	 */
	public final int maxHeight = -1;
	public float currentScale = 1.0f;
	/**
	 * targetScale divides the fit ratio, so CROP and PERSPECTIVE show the content at about 1/1.15
	 * ≈ 87% of its fitting size, and PREVIEW at 1/1.1.
	 */
	public final float zoomInScale = 1.15f;
	public final float zoomOutScale = 1.1f;
	public final HashSet listeners = new HashSet();
	public final PooledRectF tempRectF = PooledRectF.newInstance();
	public boolean hasPendingUpdate = false;
	public TransformMatrix baseMatrix = null;
	/**
	 * Reused as the animator's start and end values, so each animated call overwrites the previous
	 * run's endpoints.
	 */
	public final TransformMatrix startMatrix = new TransformMatrix();
	public final TransformMatrix endMatrix = new TransformMatrix();
	public final Rect viewBounds = new Rect();
	public final Rect workRect = new Rect();
	public final TransformMatrix tempMatrix = new TransformMatrix();
	/**
	 * Reused center buffers. The same arrays are handed to the animator listener, so a later call
	 * changes what a running listener sees.
	 */
	public final float[] srcPoints = new float[2];
	public final MatrixAnimatorListener animatorListener = new MatrixAnimatorListener(this);
	public TransformState toolState;

	public TransformTool() {
		// Takes one more rect from the pool; the result is not kept.
		PooledRectF.newInstance();
	}

	public final void addListener(TransformListener callback) {
		this.listeners.add(callback);
	}

	public final void applyTransform(PooledRectF contentRect, float targetScale, boolean animate) {
		this.tempMatrix.reset();
		this.tempMatrix.setRotate(this.toolState.getRotation());
		this.workRect.set(this.viewBounds);
		if (this.maxHeight > 0) {
			this.workRect.bottom = Math.min(this.viewBounds.bottom, this.maxHeight);
		}
		// Keeps the size but moves the origin to zero, so the destination center is in view-local
		// coordinates.
		this.workRect.offsetTo(0, 0);
		// Example: a 1000x800 work rect with 500x400 content gives 2.0 for both ratios at
		// targetScale 1, and 1000/575 ≈ 1.739 at 1.15. The smaller ratio wins, with a floor of
		// 0.1.
		float widthRatio = this.workRect.width() / (contentRect.width() * targetScale);
		float heightRatio = this.workRect.height() / (contentRect.height() * targetScale);
		float fitScale = Math.max(Math.min(widthRatio, heightRatio), 0.1f);
		float[] srcCenter = this.srcPoints;
		srcCenter[0] = contentRect.centerX();
		srcCenter[1] = contentRect.centerY();
		float[] dstCenter = this.dstPoints;
		dstCenter[0] = this.workRect.centerX();
		dstCenter[1] = this.workRect.centerY();
		if (animate) {
			ValueAnimator currentAnimator = this.matrixAnimator;
			if (currentAnimator != null) {
				// A running animation is stopped first so its endpoints can be rewritten.
				currentAnimator.cancel();
			}
			TransformMatrix startMat = this.startMatrix;
			// Animation starts from the current base matrix, which therefore must already exist.
			startMat.set(this.baseMatrix);
			this.endMatrix.reset();
			TransformMatrix endMat = this.endMatrix;
			float rotate = this.toolState.getRotation();
			endMat.setTransform(fitScale, rotate, this.toolState.flipped, srcCenter, dstCenter);
			MatrixAnimatorListener listenerAdapter = this.animatorListener;
			// The animator and its listeners are created only once. Later calls swap only the
			// start and end values, so no listener is added twice.
			if (currentAnimator == null) {
				this.matrixAnimator = ValueAnimator.ofObject(TransformMatrix.EVALUATOR, startMat, endMat);
				this.matrixAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 9));
				this.matrixAnimator.addListener(listenerAdapter);
			} else {
				currentAnimator.setObjectValues(startMat, endMat);
			}
			// Hands the listener this run's fit scale and centers, and clears its cancelled flag
			// from any earlier cancel.
			listenerAdapter.cancelled = false;
			listenerAdapter.scale = fitScale;
			listenerAdapter.sourcePoints = srcCenter;
			listenerAdapter.targetPoints = dstCenter;
			// Waits 150 ms, then runs for 200 ms.
			this.matrixAnimator.setStartDelay(150L);
			this.matrixAnimator.setDuration(200L);
			this.matrixAnimator.start();
			return;
		}
		applyImmediately(fitScale, srcCenter, dstCenter);
	}

	public final TransformMatrix getBaseMatrix() {
		if (this.baseMatrix == null) {
			// Assigned before resetTransform because the reset ends in applyImmediately, which
			// writes into this.baseMatrix.
			this.baseMatrix = new TransformMatrix();
			TransformState stateModel = this.toolState;
			resetTransform(stateModel);
		}
		return this.baseMatrix;
	}

	public final void applyImmediately(float fitScale, float[] srcCenter, float[] dstCenter) {
		ValueAnimator currentAnimator = this.matrixAnimator;
		if (currentAnimator != null) {
			currentAnimator.cancel();
		}
		// currentScale changes only on this path; animated runs leave it unchanged here.
		this.currentScale = fitScale;
		this.baseMatrix.setTransform(fitScale, this.toolState.getRotation(), this.toolState.flipped, srcCenter, dstCenter);
		// Posted after the matrix is updated, so subscribers read the new transform.
		getEventBus().post(new TransformChangedEvent());
	}

	/**
	 * contentRect is overwritten with the crop rect from state and then mapped through matrix in
	 * place, so it serves as the output.
	 */
	public final void computeMatrix(TransformMatrix matrix, PooledRectF contentRect) {
		TransformState state = getStateModel(TransformState.class);
		state.fillCropRect(contentRect, state.cropBounds);
		matrix.mapPooledRect(contentRect);
	}

	/**
	 * Sticky subscriptions also receive the most recent event of that type when the component
	 * registers.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMassageEvent(TransformResetEvent message) {
		resetTransform(getStateModel(TransformState.class));
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMassageEvent(TransformSettingsEvent message) {
		resetTransform(getStateModel(TransformState.class));
	}

	/**
	 * Without a threadMode, the handler runs on the posting thread.
	 */
	@Subscribe(sticky = true)
	public void onMassageEvent(ImageLoadedEvent message) {
		ImageSourceState imageBoundState = getStateModel(ImageSourceState.class);
		updateForImage(imageBoundState);
	}

	@Subscribe(sticky = true)
	public void onMassageEvent(LayoutChangedEvent message) {
		ImageSourceState imageBoundState = getStateModel(ImageSourceState.class);
		updateForImage(imageBoundState);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onToolChange(ToolChangeEvent toolChangeMessage) {
		// isAssignableFrom also matches subclasses, and the first match in this order wins. A
		// panel that matches none leaves activeTool unchanged and posts no event.
		Class toolType = toolChangeMessage.tool.getPanel().getClass();
		if (StickerToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.STICKER);
		} else if (CropToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.CROP);
		} else if (PerspectiveToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.PERSPECTIVE);
		} else if (BlurComponent.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.BLUR);
		} else if (AdjustToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.ADJUST);
		} else if (FilterToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.FILTER);
		} else if (FrameToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.FRAME);
		} else if (TextToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.TEXT);
		} else if (DrawToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.DRAW);
		} else if (SignatureToolPanel.class.isAssignableFrom(toolType) || WatermarkToolPanel.class.isAssignableFrom(toolType)) {
			setActiveTool(EditorMode.ANNOTATION);
		}
	}

	@Override
	public final void onBind(StateRegistry environment) {
		super.onBind(environment);
		this.toolState = (TransformState) environment.getState(TransformState.class);
	}

	public final void removeListener(TransformListener callback) {
		this.listeners.remove(callback);
	}

	public final void resetTransform(TransformState state) {
		// Pooled rect, returned to the pool after applyTransform has copied its center into
		// srcPoints.
		PooledRectF cleanedRect = PooledRectF.obtain();
		state.fillCropRect(cleanedRect, state.cropBounds);
		EditorMode mode = this.activeTool;
		float scale = 1.0f;
		// Example: CROP gives 1.15, PREVIEW gives 1.1, and any other tool or null gives 1.0.
		if (mode == EditorMode.CROP || mode == EditorMode.PERSPECTIVE) {
			scale = this.zoomInScale;
		} else if (mode == EditorMode.PREVIEW) {
			scale = this.zoomOutScale;
		}
		applyTransform(cleanedRect, scale, false);
		cleanedRect.recycle();
	}

	public final void setActiveTool(EditorMode tool) {
		this.activeTool = tool;
		// Posted after the field changes, so listeners see the new tool.
		getEventBus().post(new EditorModeChangedEvent());
	}

	public final void updateForImage(ImageSourceState state) {
		// Skipped until both the image and the view have non-zero size, for example before the
		// first layout.
		if (state.width > 0 && state.height > 0 && this.viewBounds.width() > 0 && this.viewBounds.height() > 0) {
			this.isPng = state.mimeType == FileMimeType.PNG;
			float bitmapWidth = state.width;
			float bitmapHeight = state.height;
			float viewW = this.viewBounds.width();
			float viewH = this.viewBounds.height();
			Rect imagePadding = RectPool.obtainRect();
			imagePadding.set(0, 0, 0, 0);
			float targetHeight = bitmapHeight;
			float targetWidth = bitmapWidth;
			float widthRatio = viewW / bitmapWidth;
			float heightRatio = viewH / bitmapHeight;
			if (widthRatio != Double.POSITIVE_INFINITY || heightRatio != Double.POSITIVE_INFINITY) {
				// Fits by the smaller ratio. Example: a 2000x1000 image in a 1000x1000 view gives
				// ratios 0.5 and 1, so the result is 1000x500.
				if (widthRatio <= heightRatio) {
					targetHeight = bitmapHeight * viewW / bitmapWidth;
					targetWidth = viewW;
				} else {
					targetWidth = bitmapWidth * viewH / bitmapHeight;
					targetHeight = viewH;
				}
			}
			float leftOffset = 0.0f;
			float topOffset = 0.0f;
			// Centers the letterboxed image. In that example the width matches, so topOffset =
			// (1000-500)/2 = 250 and the rect is (0,250,1000,750).
			if (targetWidth != viewW) {
				if (targetHeight == viewH) {
					leftOffset = (viewW - targetWidth) / 2.0f;
				} else {
					leftOffset = (viewW - targetWidth) / 2.0f;
					topOffset = (viewH - targetHeight) / 2.0f;
				}
			} else {
				topOffset = (viewH - targetHeight) / 2.0f;
			}
			PooledRectF imageRect = PooledRectF.obtainWith(leftOffset, topOffset, targetWidth + leftOffset, targetHeight + topOffset);
			// Rounded into the int Rect from RectPool, which becomes imageBounds; only the float
			// rect goes back to its pool.
			imageRect.round(imagePadding);
			imageRect.recycle();
			this.imageBounds = imagePadding;
			this.tempRectF.set(this.imageBounds);
			// Further work for the new bounds runs on a separate thread.
			new Thread(new ComponentTask(this, 13)).start();
		}
	}
}
