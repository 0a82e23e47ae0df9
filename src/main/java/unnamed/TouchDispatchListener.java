/*
 * Handles touches for two kinds of targets, chosen by which constructor is used. Kind 0 serves a
 * RecyclerView holder: it finds the FastAdapter stored in the item view's tag and the item at the
 * holder's position, and may forward the touch to a banner view. It always returns false, so
 * normal handling continues. Kind 1 pans a TouchImageView's matrix with one finger, feeds the
 * view's gesture detectors, applies the matrix and returns true.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.R;
import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.TouchImageView;

public final class TouchDispatchListener implements View.OnTouchListener {
    /**
     * The adapter callback for kind 0, or the TouchImageView for kind 1.
     */
    public final Object host;
    /**
     * The view holder for kind 0; for kind 1, the last touch point, kept between events to compute
     * drag deltas.
     */
    public final Object state;
    public final int kind;

    public TouchDispatchListener(RecyclerView.ViewHolder holder, SelectionCallback adapter) {
        kind = 0;
        this.state = holder;
        this.host = adapter;
    }

    public TouchDispatchListener(TouchImageView listener) {
        kind = 1;
        this.host = listener;
        this.state = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) state;
                Object adapter = holder.itemView.getTag(R.id.fastadapter_item_adapter);

                // Returns early when the tag holds no FastAdapter, the holder is detached
                // (NO_POSITION) or no item is found.
                if (!(adapter instanceof FastAdapter)) {
                    return false;
                }

                FastAdapter fastAdapter = (FastAdapter) adapter;
                int position = holder.getAdapterPosition();

                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }

                AdapterItem item = fastAdapter.h(position);
                if (item == null) {
                    return false;
                }

                NullItemViewCreator callback = (NullItemViewCreator) host;
                for (Object extension : fastAdapter.f.values()) {
                    ((ItemHolder2) extension).getClass();
                }

                if (fastAdapter.m != null) {
                    if (fastAdapter.f(position) != null) {
                        AppBannerView bannerView = (AppBannerView) fastAdapter.m.b;
                        BannerItem bannerItem = (BannerItem) item;
                        bannerView.handleTouch();
                    }
                }

                return false;
            }
            default: {
                PointF last = (PointF) state;
                TouchImageView view = (TouchImageView) host;
                Matrix matrix = view.b;

                // Without a drawable there is nothing to pan, so the state is reset and the event
                // is left to other handlers.
                if (view.getDrawable() == null) {
                    TouchImageView.e(view, ImageActionState.NONE);
                    return false;
                }

                if (view.d) {
                    view.H.onTouchEvent(event);
                }

                view.I.onTouchEvent(event);
                PointF pressed = new PointF(event.getX(), event.getY());
                ImageActionState state = view.j;

                // Panning runs only in these three states; other states skip it but still get the
                // matrix applied and the listener called below.
                if (state == ImageActionState.NONE
                        || state == ImageActionState.DRAG
                        || state == ImageActionState.FLING) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            last.set(pressed);

                            // A new press stops any running fling at once, so it does not keep
                            // moving the image under the finger.
                            FlingHolder fling = view.t;
                            if (fling != null) {
                                TouchImageView.e(
                                        (TouchImageView) fling.imageView, ImageActionState.NONE);
                                WrapperDelegate flinger = (WrapperDelegate) fling.scrollerHolder;
                                ((OverScroller) flinger.scroller).forceFinished(true);
                            }

                            TouchImageView.e(view, ImageActionState.DRAG);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            if (view.j == ImageActionState.DRAG) {
                                // Delta from the previous event: last at (100,200) and now at
                                // (130,190) translate by 30 and -10.
                                float dx = pressed.x - last.x;
                                float dy = pressed.y - last.y;

                                float fixX = TouchImageView.d(view);
                                float fixY = TouchImageView.b(view);

                                if (fixX <= view.z) dx = 0;
                                if (fixY <= view.A) dy = 0;

                                matrix.postTranslate(dx, dy);
                                view.h();
                                // last advances on every move, so deltas are measured per event,
                                // not from the press.
                                last.set(pressed.x, pressed.y);
                            }
                            break;

                        case MotionEvent.ACTION_POINTER_UP:
                        // Lifting a finger ends the drag.
                        case MotionEvent.ACTION_UP:
                            TouchImageView.e(view, ImageActionState.NONE);
                            break;

                        default:
                            break;
                    }
                }

                // Applied on every event, including ones that skipped panning.
                view.setImageMatrix(matrix);

                // A listener set on the view still receives the event after the internal handling.
                View.OnTouchListener callback = view.K;
                if (callback != null) {
                    callback.onTouch(v, event);
                }

                return true;
            }
        }
    }
}
