package unnamed;

import java.util.ArrayList;

/**
 * The drawing of the brush tool: its strokes in order, and the listeners (the brush layers) told
 * when they change. Stroke points are relative to the image (0..1).
 */
public final class ProxyState extends ProxyInterface {
    public final StrokeList strokes;
    public final LockedUniqueList listeners = new LockedUniqueList();
    /** The stroke being drawn, or null. */
    public BrushStroke current;

    public ProxyState() {
        this.strokes = new StrokeList();
        this.delegate = strokes;
    }

    /** A copy holding the same strokes as the given stroke list (the history's snapshot). */
    public ProxyState(Object delegate) {
        this();
        StrokeList source = (StrokeList) delegate;
        source.lock();
        try {
            strokes.items.addAll(source.items);
        } finally {
            source.unlock();
        }
    }

    @Override
    public void restore(Object prev) {
        StrokeList source = ((ProxyState) prev).strokes;
        ArrayList copy;
        source.lock();
        try {
            copy = new ArrayList(source.items);
        } finally {
            source.unlock();
        }
        strokes.lock();
        try {
            strokes.items.clear();
            strokes.items.addAll(copy);
        } finally {
            strokes.unlock();
        }
        current = null;
        notifyStrokesChanged();
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.lock();
        try {
            strokes.items.clear();
        } finally {
            strokes.unlock();
        }
        current = null;
        notifyStrokesChanged();
    }

    public void startStroke(BrushConfig settings) {
        BrushStroke stroke = new BrushStroke(settings);
        strokes.lock();
        try {
            strokes.items.add(stroke);
        } finally {
            strokes.unlock();
        }
        current = stroke;
        notifyStrokesChanged();
    }

    public void addPoint(float[] point) {
        BrushStroke stroke = current;
        if (stroke == null) {
            throw new IllegalStateException("call strtPntChnk, before adding points");
        }
        stroke.points.add(point);
        for (Object listener : listeners) {
            ((DoodleRenderListener) listener).onStrokeUpdated();
        }
    }

    /** Ends the stroke being drawn; true when there was one. */
    public boolean finishStroke() {
        boolean had = current != null;
        current = null;
        return had;
    }

    public void notifyStrokesChanged() {
        for (Object listener : listeners) {
            ((DoodleRenderListener) listener).onStrokesChanged(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProxyState)) {
            return false;
        }
        StrokeList a = strokes, b = ((ProxyState) other).strokes;
        return a.items.equals(b.items);
    }

    @Override
    public int hashCode() {
        return strokes.items.hashCode();
    }
}
