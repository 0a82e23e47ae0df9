/*
 * A frame layout that keeps its overlay child views in step with an effect chain, routes touches
 * to the selected or tapped effect, and exports a rendered bitmap. bindComponents must run before
 * anything else, because it fetches the crop controller and effect chain that the other methods
 * dereference. syncLayers adds a view for each new effect layer and removes views whose effect is
 * gone. It then rebuilds drawingOrder, which getChildDrawingOrder reads back, and every addView
 * override re-collects the layers list. Event-bus subscribers refresh the transformation, redraw,
 * resync when the chain changes, and reset the image rect once the size is known.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.cv.bellafen.common.misc.ExportModeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main {@link FrameLayout} that contains {@link Layer} instances
 */
public abstract class LayerContainerView extends LayerBaseView implements LayerContainerCallback {

    /**
     * Null until bindComponents; supplies the base matrix and the image bounds.
     */
    public CropController stateModel;
    /**
     * Source of the effect list and of the selected effect that syncLayers and onTouchEvent read.
     */
    public EffectChain layerManager;
    /**
     * Match-parent params created in bindComponents and used for every layer view that syncLayers
     * adds.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Empty until setImageRect assigns the controller's own bounds object, so this view and the
     * controller then share one Rect.
     */
    public Rect imageRect = new Rect();
    public ViewTransform transformation = new ViewTransform();
    /**
     * Overlay children in child order, rebuilt from scratch by collectLayers.
     */
    public final ArrayList<OverlayView> layers = new ArrayList<>(5);
    /**
     * Child index to draw at each step; it stays empty until the first syncLayers, so
     * getChildDrawingOrder returns 0 until then.
     */
    public int[] drawingOrder = new int[0];
    public final Rect viewBounds = new Rect();
    /** Maps the {@link Layer} items to the {@link LayerContainerView} indicies*/
    public final SparseArray<OverlayView> layersByIndex = new SparseArray<>();

    public LayerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Without this, getChildDrawingOrder and the order built in syncLayers would be ignored.
        setChildrenDrawingOrderEnabled(true);

        // A placeholder stub takes child index 0; super.addView skips collectLayers, and since the
        // stub is not an OverlayView it never enters layers.
        super.addView(new ViewStub(getContext()), 0);

        // Text paint
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
    }

    @Override
    public final void bindComponents(StateHandler handler) {
        stateModel = handler.getState(CropController.class);
        layerManager = handler.getState(EffectChain.class);

        CropEditorItem initialLayer = handler.getState(CropEditorItem.class);
        BrushLayerState brushLayerState = handler.getState(BrushLayerState.class);

        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);

        // Later replaced again whenever a TransformChangedEvent arrives.
        transformation = stateModel.getBaseMatrix();
    }

    @Override
    public final void addView(View child) {
        // Every addView override recollects, so layers always matches the children after an add.
        super.addView(child);
        collectLayers();
    }

    @Override
    public final void addView(View child, int index) {
        super.addView(child, index);
        collectLayers();
    }

    @Override
    public final void addView(View child, int width, int height) {
        super.addView(child, width, height);
        collectLayers();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A failed add is logged and swallowed, and the layers are still recollected.
        try {
            super.addView(child, index, params);
        } catch (Exception e){
            ErrorLogger.log(e);
        }
        collectLayers();
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        collectLayers();
    }

    @Override
    public final void unbindComponents() {}

    /** Renders the effect chain on its render queue and waits for the resulting bitmap */
    public final Bitmap exportBitmap(ExportModeEnum exportModeEnum){
        try {
            EffectChain chain = this.layerManager;
            chain.ensureGlReady();
            ExportImageView layer = chain.defaultLayer.getLayer();
            java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
            // Cleared first so that a failure left from an earlier export is not rethrown for this
            // one.
            chain.error = null;
            layer.runOnGlThread(new EffectTask(chain, layer, exportModeEnum, latch, 5));
            latch.await();
            Throwable error = chain.error;
            if (error != null) {
                throw error;
            }
            Bitmap bitmap = chain.bitmap;
            // Taken out of the chain so that the next export cannot return this bitmap again.
            chain.bitmap = null;
            return bitmap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Re-collects the available layers from the view tree */
    public final void collectLayers(){
        // Rebuilt in child order; children that are not OverlayView, such as the stub, are
        // skipped.
        ArrayList<OverlayView> layers = this.layers;
        layers.clear();
        for(int i = 0; i < getChildCount(); i++){
            Object view = getChildAt(i);
            if(view instanceof OverlayView) layers.add((OverlayView) view);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        try{
            super.dispatchDraw(canvas);
        } catch (Exception e){
            // This should not happen (but still...)
            ErrorLogger.log(e);
        }
        // Session overlays are drawn after the children, so they appear above all layers; HashSet
        // iteration gives them no fixed order among themselves.
        for(Overlay overlay : (HashSet<Overlay>) session.overlays){
            overlay.draw(canvas);
        }
    }

    /** Syncs the view layers and their drawing order with the effect chain */
    public final void syncLayers(){
        // Refresh the view layer to match the effect layers
        final ArrayList<EffectChain.Effect> effects = layerManager.effects;

        // Maps each effect's createLayer result back to its effect. Layers not yet among the
        // current layers get this callback, the transformation and the image rect, are detached
        // from any prior parent, and are then added.
        ArrayList<OverlayView> viewLayers = getLayers();
        HashMap<OverlayView, EffectChain.Effect> current = new HashMap<>();
        for(EffectChain.Effect effect : effects){
            OverlayView layer = effect.createLayer(getContext());
            current.put(layer, effect);
            if(!viewLayers.contains(layer) && layer != null ) {
                layer.setLayerContainerCallback(this);
                layer.setTransformation(transformation);
                layer.setImageRect(imageRect);
                View layerView = layer.getView();
                try{
                    if(layerView.getParent() instanceof ViewGroup){
                        // Remove from previous parent
                        ((ViewGroup) layerView.getParent()).removeView(layerView);
                    }
                } catch (Exception e){
                    ErrorLogger.log(e);
                }
                try {
                    // Calls super.addView so the override's collectLayers is skipped; one
                    // recollect runs at the end instead.
                    super.addView(layerView, layoutParams);
                } catch (IllegalStateException e){
                    ErrorLogger.log(e);
                }
            }

        }
        // A view whose layer no longer maps to any effect is removed from the children and from
        // layersByIndex.
        for(OverlayView viewLayer : viewLayers){
            if(!current.containsKey(viewLayer) && viewLayer != null){
                    super.removeView(viewLayer.getView());
                    // Remove the view from the layer list as well
                    int index = layersByIndex.indexOfValue(viewLayer);
                    if(index >= 0){
                        layersByIndex.removeAt(index);
                    }

            }
        }

        // Track the order of things as well (without it it will not draw the layers in the correct order)
        drawingOrder = new int[effects.size() + 1];
        for(int i=0; i < effects.size(); i++){
            int position = 0;
            // Invalid positions fall back to `0`
            if(effects.size() > i){
                OverlayView viewLayer = effects.get(i).getLayer();
                if(viewLayer != null){
                    View v = viewLayer instanceof View ? (View) viewLayer : viewLayer.getView();
                    position = indexOfChild(v);
                    // indexOfChild gives -1 for a view that is not a child, and that maps to 0.
                    if(position <= -1){
                        position = 0;
                    }
                }
            }
            drawingOrder[i] = position;
        }

        // Refresh the array
        collectLayers();
        super.invalidate();
    }

    @Override
    public final int getChildDrawingOrder(int childCount, int i) {
        final int[] order = drawingOrder;
        // Any i beyond the array returns 0, for example every i before the first syncLayers.
        return order.length > i
                ? order[i]
                : 0;
    }

    /** The layer views currently held by the {@link LayerContainerView} */
    public ArrayList<OverlayView> getLayers(){
        return layers;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(TransformChangedEvent event){
        // Reread so that touches and layers use the current base matrix.
        transformation = stateModel.getBaseMatrix();

        // Mark the initial layer, at the index 1 , with the new transformation
        OverlayView baseLayer = (OverlayView)getChildAt(1);
        if(baseLayer != null){
            baseLayer.setTransformation(transformation);
        }

        for(OverlayView layer : getLayers()){
            layer.setTransformation(transformation);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(RefreshEvent event) {
        super.invalidate();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(ChainChangedEvent event){
        // Skips only when both sides are zero; a rect with width but no height still syncs.
        // Without a threadMode, EventBus delivers this on the posting thread.
        if(imageRect.width() == 0 && imageRect.height() == 0) return;
        syncLayers();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(SizeReadyEvent event) {
        // Reads the controller's bounds once its size is known, which also triggers syncLayers.
        setImageRect(session.getState(CropController.class));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept in view coordinates from the origin.
        viewBounds.set(0, 0, w, h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Each return path below recycles touchEvent; a disabled view still consumes the touch by
        // returning true.
        TouchInput touchEvent = TouchInput.obtain(e,
                transformation, false);

        if(!isEnabled()) {
            touchEvent.recycle();
            return true;
        }

        // The first event posts a down event and ACTION_UP posts an up event; other actions post
        // nothing.
        if(touchEvent.isFirst){
            session.eventBus.post(new TouchDownEvent());
        } else if ((touchEvent.event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            session.eventBus.post(new TouchUpEvent());
        }
        EffectChain.Effect activeEffect = layerManager.selectedEffect;

        if(activeEffect != null){
            // Allow the effect first to handle the touch. If it does use it and swallow the touch
            OverlayView selectedLayer =  (activeEffect != null) ? activeEffect.createLayer(getContext()) : null;
            // An effect that is not ready falls through to the tap or move handling below.
            if(selectedLayer != null && activeEffect.isReady()){
                // Feed the event to the current selected effect
               selectedLayer.setItem(touchEvent);
               touchEvent.recycle();
               return true;
            }
        }

        if(touchEvent.isTap){
            // See if any of the items can accept the touch
            ArrayList<EffectChain.Effect> layerFactories = layerManager.effects;

            // Example: effects [A, B] that both accept the tap leave B selected.
            for(int i = layerFactories.size()-1; i>= 0; i--){
                // Last are on top, so go reverse
                EffectChain.Effect item = layerFactories.get(i);
                OverlayView itemLayer = item.createLayer(getContext());
                if(itemLayer != null && itemLayer.canAccept(touchEvent)){
                    layerManager.setSelectedEffect(item);
                    touchEvent.recycle();
                    return true;
                }
            }

            // If we reach this point, then nothing is selected so set the state model to
            // null
            layerManager.setSelectedEffect(null);
        } else {

            // Let the events move on as soon as the current layer does not
            // handle them
            OverlayView selectedLayer =  (activeEffect != null) ? activeEffect.createLayer(getContext()) : null;
            // Stops here if the selected layer's canRemove returns true. Otherwise, or with no
            // selection, every layer, the selected one included, gets canRemove.
            if(selectedLayer != null ? !selectedLayer.canRemove(touchEvent) : true){

                // Pass the event to every layer
                for(OverlayView layer : getLayers()){
                    layer.canRemove(touchEvent);
                }
            }

        }

        // Reached only when no earlier branch consumed the event.
        touchEvent.recycle();
        return true;
    }

    public void setImageRect(CropController stateModel) {
        Rect bounds = stateModel.bounds;
        // With null bounds the old rect and layers stay untouched.
        if (bounds == null) return;
        this.imageRect = bounds;
        for (OverlayView layer : getLayers()) layer.setImageRect(imageRect);
        // Now that the rect is set, syncLayers also wires new layers with it.
        syncLayers();
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared; the return
     * type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
