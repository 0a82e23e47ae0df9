// Library cases of ViewGestureListener that no app code reaches (not compiled).
import com.cv.docscanner.views.MaterialRippleLayout;
            /**
             * Kind 2 passes the long press on to the child view held by the ripple layout, so the
             * child's own long-click handling runs.
             */
            case 2:
                ((MaterialRippleLayout) obj).childView.performLongClick();
                return;
// kind 4: com.ortiz.touchview.TouchImageView's own gesture listener (no app code constructs kind 4)
            case 4:
                TouchImageView touchImageView = (TouchImageView) target;
                /**
                 * The result stays false unless the double-tap listener consumes the tap or the
                 * zoom branch below runs.
                 */
                boolean z = false;
                if (touchImageView.d) {
                    GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.J;
                    if (onDoubleTapListener != null) {
                        // A double-tap listener set on the view sees the tap first; its answer is
                        // returned as it is unless the zoom branch runs, which overwrites it with
                        // true.
                        z = onDoubleTapListener.onDoubleTap(e);
                    }
                    // A zoom animation starts only while the view's action state is NONE, so a
                    // double tap during another action starts no zoom.
                    if (touchImageView.j == ImageActionState.NONE) {
                        float doubleTapScale = touchImageView.getDoubleTapScale();
                        float f = touchImageView.o;
                        // A double-tap scale of 0 keeps the starting target f; any other value
                        // replaces it.
                        if (doubleTapScale != 0.0f) {
                            f = touchImageView.getDoubleTapScale();
                        }
                        // toggle between the double-tap scale and the minimum zoom
                        if (touchImageView.getCurrentZoom() != touchImageView.l) {
                            f = touchImageView.l;
                        }
                        // The zoom is centred on the tap point and posted to run on the next
                        // animation frame instead of being applied at once.
                        touchImageView.postOnAnimation(new AnimatedZoom(touchImageView, f, e.getX(), e.getY(), false));
                        z = true;
                    }
                }
                return z;
            case 4:
                TouchImageView touchImageView = (TouchImageView) this.target;
                /**
                 * The events inside a double tap go only to the listener; with no listener they
                 * are reported as not consumed.
                 */
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.J;
                if (onDoubleTapListener != null) {
                    return onDoubleTapListener.onDoubleTapEvent(e);
                }
                return false;
            case 4:
                TouchImageView touchImageView = (TouchImageView) this.target;
                FlingHolder flingHolder = touchImageView.t;
                /**
                 * A fling that is still running is stopped first, with its view set back to NONE
                 * and its scroller forced to finish, so two flings never move the view at once.
                 */
                if (flingHolder != null) {
                    TouchImageView.e((TouchImageView) flingHolder.imageView, ImageActionState.NONE);
                    ((OverScroller) ((CompatScroller) flingHolder.scroller).overScroller).forceFinished(true);
                }
                /**
                 * The velocities are cast to int, so any fraction of a pixel per second is
                 * dropped.
                 */
                FlingHolder newFling = new FlingHolder(touchImageView, (int) velocityX, (int) velocityY);
                touchImageView.postOnAnimation(newFling);
                /**
                 * The new fling is kept on the view so that the next fling can stop it.
                 */
                touchImageView.t = newFling;
                return super.onFling(e1, e2, velocityX, velocityY);
            case 4:
                ((TouchImageView) obj).performLongClick();
                return;
            case 4:
                TouchImageView touchImageView = (TouchImageView) target;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.J;
                if (onDoubleTapListener != null) {
                    return onDoubleTapListener.onSingleTapConfirmed(e);
                }
                /**
                 * With no listener set, a confirmed single tap becomes an ordinary click on the
                 * view.
                 */
                return touchImageView.performClick();
