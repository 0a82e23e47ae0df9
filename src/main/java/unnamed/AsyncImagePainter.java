/*
 * Paints an image that loads asynchronously and tracks the load as a series of painter states.
 * onRemembered opens a loader scope and either launches the loading task or, in preview mode,
 * moves straight to a loading state. onForgotten and onAbandoned cancel that scope. Each new state
 * goes through updateState, which applies the transform, publishes the state, picks a painter and
 * stores it in painterState; for fade transitions that painter is a fade between two painters.
 * draw publishes the drawing size to sizeState and renders whatever painter painterState holds,
 * using the current alpha and color filter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class AsyncImagePainter extends BasePainter implements SpanOwner {
    /**
     * Default for transform, installed by the constructor.
     */
    public static final ActionRouter DEFAULT_TRANSFORM = new ActionRouter(3);
    /**
     * Observable copy of the latest transformed state; currentState holds the same value as a
     * plain field.
     */
    public final StateHolderRef stateHolder;
    /**
     * The request and the loader sit in state holders, so getRequest and getImageLoader always
     * read their current values.
     */
    public final StateHolderRef request;
    public final StateHolderRef imageLoader;

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha.setFloat(alpha);
    }

    @Override
    public final void applyColorFilter(BlendModeColorFilter2 colorFilter) {
        ((MutableStateHolder) this.colorFilterState).setValue(colorFilter);
    }

    /**
     * Painter that draw renders and getIntrinsicSize measures; it stays null until updateState
     * sets one.
     */
    public final StateHolderRef painterState;
    public final FloatState alpha;
    public final StateHolderRef colorFilterState;
    /**
     * Non-null only while remembered; updateState checks it to decide whether to forward remember
     * and forget calls to painters.
     */
    public LoaderScope scope;

    @Override
    public final void onRemembered() {
        // Read before the trace section opens; it is the painter chosen by the latest updateState
        // and may be null.
        BasePainter previousPainter = currentPainter;
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // Already remembered: a second call keeps the existing scope and starts no second
            // load, and the finally block still closes the trace section.
            if (scope != null) return;
            // Create a new scope to observe state and execute requests.
            LoaderScope scope = ScopeUtils.createScope(ContextUtils.combine(JobFactory.createJob(), MainDispatcherHolder.INSTANCE.dispatcher));
            this.scope = scope;

            // Forward to the current painter if it observes remembering.
            if (previousPainter instanceof SpanOwner) {
                ((SpanOwner) previousPainter).onRemembered();
            }

            // The built request is discarded, so a preview never loads anything; it only shows a
            // LoadingState built with null.
            if (isPreview) {
                // In a preview, build the request without a target and show the loading state.
                ImageLoadRequestBuilder builder = ImageLoadRequest.newBuilder(getRequest());
                builder.defaults = ((DefaultImageFetcher) getImageLoader()).defaults;
                builder.target = null;
                builder.build();
                updateState(new LoadingState(null));
            } else {
                // Launch the image loading coroutine.
                LaunchUtils.launch(scope, null, null, new SuspendTask(this, null, 2), 3);
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onForgotten() {
        LoaderScope scope = this.scope;
        if (scope != null) {
            // Cancelling stops any load launched by onRemembered. Clearing the field lets a later
            // onRemembered create a fresh scope, and it also stops updateState from forwarding
            // remember calls.
            ScopeUtils.cancel(scope, null);
        }
        this.scope = null;

        // Forward to the current painter if it observes remembering.
        BasePainter painter = currentPainter;
        if (painter instanceof SpanOwner) {
            ((SpanOwner) painter).onForgotten();
        }
    }

    @Override
    public final void onAbandoned() {
        LoaderScope scope = this.scope;
        if (scope != null) {
            ScopeUtils.cancel(scope, null);
        }
        // Same teardown as onForgotten, so an abandoned painter leaves no running load behind.
        this.scope = null;

        // Forward to the current painter if it observes remembering.
        BasePainter painter = currentPainter;
        if (painter instanceof SpanOwner) {
            ((SpanOwner) painter).onAbandoned();
        }
    }

    @Override
    public final long getIntrinsicSize() {
        BasePainter painter = (BasePainter) ((MutableStateHolder) painterState).getValue();
        // packed unspecified size while there is no painter
        return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void draw(PaintScope paintScope) {

        DrawArea drawArea = paintScope.drawArea;
        long drawSize = drawArea.getSize();
        MutableValueFlow sizeFlow = sizeState;
        // The size is published before the null check, so size observers get the draw area even
        // while there is no painter yet.
        sizeFlow.updateState(null, new PackedSize(drawSize));
        BasePainter painter = (BasePainter) ((MutableStateHolder) painterState).getValue();
        if (painter != null) {
            // Alpha and color filter are read at draw time, so a later applyAlpha or
            // applyColorFilter call takes effect on the next draw.
            painter.render(paintScope, drawArea.getSize(), alpha.getFloat(), (BlendModeColorFilter2) ((MutableStateHolder) colorFilterState).getValue());
        }
    }

    public AsyncImagePainter(ImageLoadRequest request, ImageFetcher imageLoader) {
        // Must be assigned before stateHolder is created below, because stateHolder is seeded from
        // currentState and so starts at EmptyState.
        currentState = EmptyState.INSTANCE;
        transform = DEFAULT_TRANSFORM;
        sizeState = ValueFlows.create(new PackedSize(0L));
        painterState = StateFactory.createState(null);
        alpha = ErrorLogger.floatState(1.0f);
        colorFilterState = StateFactory.createState(null);
        this.request = StateFactory.createState(request);
        this.imageLoader = StateFactory.createState(imageLoader);
        filterQuality = ScaleModes.DEFAULT;
        sampling = 1;
        stateHolder = StateFactory.createState(this.currentState);
    }

    private final ImageFetcher getImageLoader() {
        return (ImageFetcher) ((MutableStateHolder) imageLoader).getValue();
    }

    private final ImageLoadRequest getRequest() {
        return (ImageLoadRequest) ((MutableStateHolder) this.request).getValue();
    }

    private final void setState(PainterState value) {
        ((MutableStateHolder) stateHolder).setValue(value);
    }

    public final BasePainter toPainter(final Drawable drawable) {
        // Bitmap drawables are drawn from their bitmap with the current sampling value. Any other
        // drawable is wrapped after mutate(), so changes made through the painter do not alter
        // state shared with other instances of that drawable.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return ErrorLogger.bitmapPainter(new BitmapImage(bitmap), sampling);
        }
        return new DrawableBackedPainter(drawable.mutate());
    }

    public final void updateState(PainterState state) {


        PainterState previousState = currentState;
        ActionFunction op = transform;
        // The transformed state, not the argument, is what gets stored, published and passed to
        // onStateChanged.
        state = (PainterState) op.invoke(state);


        currentState = state;
        setState(state);
        // Update the painter.
        BasePainter painter = null;
        boolean  bool = state instanceof SuccessState;
        PainterHolder result;
        // Only success and error states carry a result whose request supplies the transition
        // factory; every other state falls through to its own painter.
        if (bool) {
            result = ((SuccessState) state).result;
        } else if (state instanceof ErrorState) {
            result = ((ErrorState) state).result;
        } else {
            result = null;
        }

        if (result != null) {
            ResultTransition transition = result.getRequest().transitionFactory.create(BackupFileUtils.TARGET, result);
            if (transition instanceof FadeTransition) {
                BasePainter previousPainter = previousState.getPainter();
                // The fade starts from the old painter only when the previous state was loading;
                // otherwise it fades in from null.
                if (previousState instanceof LoadingState) {
                } else {
                    previousPainter = null;
                }
                BasePainter currentPainter = state.getPainter();
                ScaleMode filterQuality = this.filterQuality;
                final int duration = ((FadeTransition) transition).durationMillis;
                boolean y = true;
                // The last FadePainter argument is true unless the result is a LoadedResult marked
                // as cached.
                if (result instanceof LoadedResult && ((LoadedResult) result).cached) {
                    y = false;
                }
                // Example: going from a LoadingState with painter P to a SuccessState with painter
                // Q and an uncached result gives FadePainter(P, Q, filterQuality, durationMillis,
                // true).
                painter = new FadePainter(previousPainter, currentPainter, filterQuality, duration, y);
            }
        }

        // Covers every state without a result and every transition that is not a fade.
        if (painter == null) {
            painter = state.getPainter();
        }
        this.currentPainter = painter;
        ((MutableStateHolder) painterState).setValue(painter);

        // Tell the old and new painters about the change once the scope exists.
        if (scope != null && previousState.getPainter() != state.getPainter()) {
            // The comparison uses the states' own painters, not the fade painter, so a fade
            // wrapper never receives these calls here.
            BasePainter previewPainter = previousState.getPainter();
            if (previewPainter instanceof SpanOwner) {
                ((SpanOwner) previewPainter).onForgotten();
            }
            BasePainter currentPainter2 = state.getPainter();
            if (currentPainter2 instanceof SpanOwner) {
                ((SpanOwner) currentPainter2).onRemembered();
            }
        }

        // Always notify the state change subscriber.
        ActionFunction function = onStateChanged;
        if (function != null) {
            function.invoke(state);
        }
    }

    /**
     * Sampling value that toPainter hands to the bitmap painter; the constructor sets it to 1.
     */
    public int sampling;
    /**
     * Applied to every incoming state at the start of updateState.
     */
    public ActionFunction transform;
    public ActionFunction onStateChanged;
    /**
     * Passed to each FadePainter; it starts as ScaleModes.DEFAULT.
     */
    public ScaleMode filterQuality;
    /**
     * When true, onRemembered shows a loading state instead of launching the load.
     */
    public boolean isPreview;
    public PainterState currentState;
    /**
     * May be a FadePainter wrapping the state's painter; the lifecycle callbacks forward to it
     * when it is a SpanOwner.
     */
    public BasePainter currentPainter;
    public final MutableValueFlow sizeState;
}
