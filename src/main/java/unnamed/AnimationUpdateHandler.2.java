// kinds 0, 1, 2, 3, 4, 5 and 7 of AnimationUpdateHandler (crop hint fade, material BottomSheetBehavior/TextInputLayout, BubbleSeekBar,
// recyclerview fast scroller and Shimmer internals) that no app code builds (CropController builds kind 9 only); not compiled.
            case 0:
                /**
                 * Each frame's animated value becomes the overlay's hint alpha, and the overlay is
                 * then redrawn so the fade shows step by step.
                 */
                FocusOverlayView cropOverlayView2 = (FocusOverlayView) obj;
                cropOverlayView2.hintAlpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cropOverlayView2.invalidateOverlay();
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                /**
                 * The value is forwarded as the drawable's interpolation; when the behavior holds
                 * no drawable, the frame changes nothing.
                 */
                SheetShapeDrawable shapeDrawable = bottomSheetBehavior.i;
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 2:
                BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) obj;
                SeekBarBubble bubble = bubbleSeekBar.c0;
                bubbleSeekBar.K = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bubbleSeekBar.c = bubbleSeekBar.d();
                if (bubbleSeekBar.D || bubble.getParent() == null) {
                    bubbleSeekBar.i();
                } else {
                    // Adding 0.5 before the int cast rounds a positive offset to the nearest
                    // pixel: 12.6 becomes 13.1 and is cast to 13, while 12.4 gives 12.
                    float offsetX = bubbleSeekBar.c();
                    bubbleSeekBar.g0 = offsetX;
                    WindowManager.LayoutParams layoutParams = bubbleSeekBar.h0;
                    layoutParams.x = (int) (offsetX + 0.5f);
                    // The bubble moves by updating its window layout params, and x is the only
                    // param changed on this path.
                    bubbleSeekBar.b0.updateViewLayout(bubble, layoutParams);
                    bubble.setProgressText(bubbleSeekBar.w ? String.valueOf(bubbleSeekBar.getProgressFloat()) : String.valueOf(bubbleSeekBar.getProgress()));
                }
                bubbleSeekBar.invalidate();
                if (bubbleSeekBar.T != null) {
                    bubbleSeekBar.getProgress();
                    bubbleSeekBar.getProgressFloat();
                    return;
                }
                return;
            case 3:
                /**
                 * The value is scaled to an alpha from 0 to 255 and the cast truncates, so 0.5
                 * gives 127, not 128.
                 */
                int alpha = (int) (255.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue());
                androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) obj;
                scroller.c.setAlpha(alpha);
                scroller.d.setAlpha(alpha);
                scroller.s.invalidate();
                return;
            case 5:
                ((ShimmerDrawable) obj).invalidateSelf();
                return;
            case 7:
                ((TextInputLayout) obj).w0.m(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 4:
                ((FractionHolder) obj).fraction = valueAnimator.getAnimatedFraction();
                return;
