/*
 * Drags the edges of a crop rectangle and keeps it inside bounds, within width and height limits
 * and, when aspectRatio is above zero, at a fixed aspect ratio. The constructor fixes those size
 * limits from the window handler it is given. It also records the offset between the touch point
 * and the grabbed corner, edge or centre. Each move method then writes only its own edge of rect:
 * it reduces mTouchOffset when the requested edge overshoots, snaps to the bound edge, clamps to
 * the size limits, and with a ratio pulls the edge back so the other dimension it implies still
 * fits. The two static fit helpers resize one dimension about the centre to match a ratio and then
 * shift the rect back inside bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropWindowMoveHandler$Type;

public final class CropEdgeMover {
    private static final Matrix sEdgeMoveMatrix = new Matrix();
    /**
     * Holds the grabbed edge minus the touch coordinate on each axis. The move methods shrink or
     * grow it as an edge is pushed past the view or the bounds.
     */
    public final PointF mTouchOffset = new PointF();
    public final CropWindowMoveHandler$Type mType;
    public final float minWidth;
    public final float maxWidth;
    public final float minHeight;
    public final float maxHeight;

    public CropEdgeMover(CropWindowMoveHandler$Type type, com.theartofdev.edmodo.cropper.d windowHandler, float touchX, float touchY) {
        this.mType = type;
        // Each minimum is the larger of two candidates and each maximum the smaller. For example,
        // c = 50, g = 300 and k = 2 give minWidth = max(50, 150) = 150.
        this.minWidth = Math.max(windowHandler.c, windowHandler.g / windowHandler.k);
        this.minHeight = Math.max(windowHandler.d, windowHandler.h / windowHandler.l);
        this.maxWidth = Math.min(windowHandler.e, windowHandler.i / windowHandler.k);
        this.maxHeight = Math.min(windowHandler.f, windowHandler.j / windowHandler.l);
        RectF rect = windowHandler.a();
        // offsetX starts at zero because TOP and BOTTOM never set it, while offsetY is assigned in
        // every branch.
        float offsetX = 0.0f;
        float offsetY;
        // For example, TOP_LEFT with rect.left = 100 and touchX = 110 gives offsetX = -10.
        switch (type) {
            case TOP_LEFT:
                offsetX = rect.left - touchX;
                offsetY = rect.top - touchY;
                break;
            case TOP_RIGHT:
                offsetX = rect.right - touchX;
                offsetY = rect.top - touchY;
                break;
            case BOTTOM_LEFT:
                offsetX = rect.left - touchX;
                offsetY = rect.bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                offsetX = rect.right - touchX;
                offsetY = rect.bottom - touchY;
                break;
            case LEFT:
                offsetX = rect.left - touchX;
                offsetY = 0.0f;
                break;
            case TOP:
                offsetY = rect.top - touchY;
                break;
            case RIGHT:
                offsetX = rect.right - touchX;
                offsetY = 0.0f;
                break;
            case BOTTOM:
                offsetY = rect.bottom - touchY;
                break;
            // CENTER measures from the rect's centre on both axes, not from any edge.
            case CENTER:
                offsetX = rect.centerX() - touchX;
                offsetY = rect.centerY() - touchY;
                break;
            default:
                offsetY = 0.0f;
                break;
        }
        this.mTouchOffset.x = offsetX;
        this.mTouchOffset.y = offsetY;
    }

    /**
     * The inset is half of (height - width / aspectRatio), so the height becomes width /
     * aspectRatio about the same centre. For example, width 200, height 150 and ratio 2 give a
     * target of 100 and an inset of 25 on each side; a negative inset grows the rect. Bottom is
     * checked after top, so a rect taller than bounds ends up flush with bounds.bottom.
     */
    public static void fitHeightToAspect(RectF rect, RectF bounds, float aspectRatio) {
        rect.inset(0.0f, (rect.height() - (rect.width() / aspectRatio)) / 2.0f);
        float top = rect.top;
        float boundsTop = bounds.top;
        if (top < boundsTop) {
            rect.offset(0.0f, boundsTop - top);
        }
        float bottom = rect.bottom;
        float boundsBottom = bounds.bottom;
        if (bottom > boundsBottom) {
            rect.offset(0.0f, boundsBottom - bottom);
        }
    }

    /**
     * The width becomes height * aspectRatio about the same centre, then the rect is shifted right
     * or left to re-enter bounds. A rect wider than bounds ends up flush with bounds.right,
     * because right is checked last.
     */
    public static void fitWidthToAspect(RectF rect, RectF bounds, float aspectRatio) {
        rect.inset((rect.width() - (rect.height() * aspectRatio)) / 2.0f, 0.0f);
        float left = rect.left;
        float boundsLeft = bounds.left;
        if (left < boundsLeft) {
            rect.offset(boundsLeft - left, 0.0f);
        }
        float right = rect.right;
        float boundsRight = bounds.right;
        if (right > boundsRight) {
            rect.offset(boundsRight - right, 0.0f);
        }
    }

    /**
     * The requested bottom passes, in order, through the view-height overshoot, the bound snap,
     * the min and max height, a second snap, and then the aspect limits. Only rect.bottom is
     * written.
     */
    public final void moveBottomEdge(RectF rect, float bottom, RectF bounds, int viewHeight, float snapMargin, float aspectRatio, boolean adjustLeft, boolean adjustRight) {
        float clamped;
        PointF touchOffset = this.mTouchOffset;
        float limit = viewHeight;
        // Past viewHeight, the value MathUtils.dampen returns replaces bottom, and offset.y drops
        // by the amount above viewHeight divided by 1.1.
        if (bottom > limit) {
            float damped = MathUtils.dampen(bottom, limit, 1.05f, limit);
            touchOffset.y -= (damped - limit) / 1.1f;
            bottom = damped;
        }
        float boundsBottom = bounds.bottom;
        // Going past the bound takes half the overshoot off offset.y. The value itself is pulled
        // back by the snap that follows.
        if (bottom > boundsBottom) {
            touchOffset.y -= (bottom - boundsBottom) / 2.0f;
        }
        // The snap also catches any bottom beyond the bound, because the difference is then
        // negative. With boundsBottom 800 and snapMargin 20, both 790 and 850 become 800.
        if (boundsBottom - bottom < snapMargin) {
            bottom = boundsBottom;
        }
        float top = rect.top;
        float minHeight = this.minHeight;
        if (bottom - top < minHeight) {
            bottom = top + minHeight;
        }
        float height = bottom - top;
        float maxHeight = this.maxHeight;
        if (height > maxHeight) {
            bottom = top + maxHeight;
        }
        // The snap is repeated because the height clamps can move bottom near or past the bound
        // again. A minHeight push past boundsBottom is therefore undone here.
        if (boundsBottom - bottom < snapMargin) {
            bottom = boundsBottom;
        }
        // With a ratio, the width this height implies is checked against the width limits. For
        // example, top 100, bottom 150 and ratio 2 give width 100; with minWidth 160, bottom
        // becomes min(boundsBottom, 80 + 100) = 180.
        if (aspectRatio > 0.0f) {
            float width = (bottom - top) * aspectRatio;
            float minWidth = this.minWidth;
            if (width < minWidth) {
                bottom = Math.min(boundsBottom, (minWidth / aspectRatio) + top);
                width = (bottom - rect.top) * aspectRatio;
            }
            float maxWidth = this.maxWidth;
            if (width > maxWidth) {
                bottom = Math.min(bounds.bottom, (maxWidth / aspectRatio) + rect.top);
                width = (bottom - rect.top) * aspectRatio;
            }
            // When both sides adjust, bottom is capped so that the implied width fits
            // bounds.width(). Otherwise, a left-adjusting rect grows leftward from rect.right and
            // a right-adjusting one grows rightward from rect.left, and bottom is capped so that
            // side stays inside bounds.
            if (adjustLeft && adjustRight) {
                clamped = Math.min(bottom, Math.min(boundsBottom, (bounds.width() / aspectRatio) + rect.top));
            } else {
                if (adjustLeft) {
                    float right = rect.right;
                    float boundsLeft = bounds.left;
                    if (right - width < boundsLeft) {
                        bottom = Math.min(bounds.bottom, ((rect.right - boundsLeft) / aspectRatio) + rect.top);
                        width = (bottom - rect.top) * aspectRatio;
                    }
                }
                clamped = adjustRight ? rect.left + width > bounds.right ? Math.min(bottom, Math.min(bounds.bottom, ((bounds.right - rect.left) / aspectRatio) + rect.top)) : bottom : bottom;
            }
            bottom = clamped;
        }
        rect.bottom = bottom;
    }

    /**
     * This mirrors moveTopEdge on the x axis. Views start at zero here, so the overshoot check is
     * left < 0 rather than a view-size limit.
     */
    public final void moveLeftEdge(RectF rect, float left, RectF bounds, float snapMargin, float aspectRatio, boolean adjustTop, boolean adjustBottom) {
        float clamped;
        PointF touchOffset = this.mTouchOffset;
        // A negative left is divided by 1.05 and offset.x grows by the result divided by 1.1. For
        // example, -21 becomes -20 and offset.x rises by about 18.2.
        if (left < 0.0f) {
            left /= 1.05f;
            touchOffset.x -= left / 1.1f;
        }
        float boundsLeft = bounds.left;
        if (left < boundsLeft) {
            // (left - boundsLeft) is negative here, so offset.x grows by half the overshoot.
            touchOffset.x -= (left - boundsLeft) / 2.0f;
        }
        if (left - boundsLeft < snapMargin) {
            left = boundsLeft;
        }
        float right = rect.right;
        float minWidth = this.minWidth;
        if (right - left < minWidth) {
            left = right - minWidth;
        }
        float width = right - left;
        float maxWidth = this.maxWidth;
        if (width > maxWidth) {
            left = right - maxWidth;
        }
        // The snap is repeated after the width clamps, so the bound edge wins over a minWidth pull
        // beyond it.
        if (left - boundsLeft < snapMargin) {
            left = boundsLeft;
        }
        if (aspectRatio > 0.0f) {
            float height = (right - left) / aspectRatio;
            float minHeight = this.minHeight;
            if (height < minHeight) {
                left = Math.max(boundsLeft, right - (minHeight * aspectRatio));
                height = (rect.right - left) / aspectRatio;
            }
            float maxHeight = this.maxHeight;
            if (height > maxHeight) {
                left = Math.max(bounds.left, rect.right - (maxHeight * aspectRatio));
                height = (rect.right - left) / aspectRatio;
            }
            // When both top and bottom adjust, left is kept where the implied height does not
            // exceed bounds.height().
            if (adjustTop && adjustBottom) {
                clamped = Math.max(left, Math.max(bounds.left, rect.right - (bounds.height() * aspectRatio)));
            } else {
                // A top-adjusting rect grows upward from rect.bottom, and a bottom-adjusting one
                // grows downward from rect.top. Left is moved right until that edge stays in
                // bounds.
                if (adjustTop && rect.bottom - height < bounds.top) {
                    left = Math.max(bounds.left, rect.right - ((rect.bottom - bounds.top) * aspectRatio));
                    height = (rect.right - left) / aspectRatio;
                }
                clamped = left;
                if (adjustBottom && rect.top + height > bounds.bottom) {
                    clamped = Math.max(clamped, Math.max(bounds.left, rect.right - ((bounds.bottom - rect.top) * aspectRatio)));
                }
            }
            left = clamped;
        }
        rect.left = left;
    }

    /**
     * This mirrors moveBottomEdge on the x axis, with viewWidth as the overshoot limit and the
     * vertical bounds limiting the implied height.
     */
    public final void moveRightEdge(RectF rect, float right, RectF bounds, int viewWidth, float snapMargin, float aspectRatio, boolean adjustTop, boolean adjustBottom) {
        float clamped;
        PointF touchOffset = this.mTouchOffset;
        float limit = viewWidth;
        if (right > limit) {
            float damped = MathUtils.dampen(right, limit, 1.05f, limit);
            touchOffset.x -= (damped - limit) / 1.1f;
            right = damped;
        }
        float boundsRight = bounds.right;
        if (right > boundsRight) {
            touchOffset.x -= (right - boundsRight) / 2.0f;
        }
        if (boundsRight - right < snapMargin) {
            right = boundsRight;
        }
        float left = rect.left;
        float minWidth = this.minWidth;
        if (right - left < minWidth) {
            right = left + minWidth;
        }
        float width = right - left;
        float maxWidth = this.maxWidth;
        if (width > maxWidth) {
            right = left + maxWidth;
        }
        // The snap is repeated after the width clamps, so a minWidth push past bounds.right is
        // undone.
        if (boundsRight - right < snapMargin) {
            right = boundsRight;
        }
        if (aspectRatio > 0.0f) {
            float height = (right - left) / aspectRatio;
            float minHeight = this.minHeight;
            if (height < minHeight) {
                right = Math.min(boundsRight, (minHeight * aspectRatio) + left);
                height = (right - rect.left) / aspectRatio;
            }
            float maxHeight = this.maxHeight;
            if (height > maxHeight) {
                right = Math.min(bounds.right, (maxHeight * aspectRatio) + rect.left);
                height = (right - rect.left) / aspectRatio;
            }
            if (adjustTop && adjustBottom) {
                // Right is capped so that the implied height fits bounds.height() when both top
                // and bottom adjust.
                clamped = Math.min(right, Math.min(boundsRight, (bounds.height() * aspectRatio) + rect.left));
            } else {
                if (adjustTop) {
                    float bottom = rect.bottom;
                    float boundsTop = bounds.top;
                    if (bottom - height < boundsTop) {
                        right = Math.min(bounds.right, ((rect.bottom - boundsTop) * aspectRatio) + rect.left);
                        height = (right - rect.left) / aspectRatio;
                    }
                }
                clamped = right;
                if (adjustBottom) {
                    float top = rect.top;
                    if (top + height > bounds.bottom) {
                        clamped = Math.min(right, Math.min(bounds.right, ((bounds.bottom - top) * aspectRatio) + rect.left));
                    }
                }
            }
            right = clamped;
        }
        rect.right = right;
    }

    /**
     * This mirrors moveLeftEdge on the y axis: it damps a negative top, snaps, clamps the height,
     * and then checks the implied width against the width limits and the horizontal bounds.
     */
    public final void moveTopEdge(RectF rect, float top, RectF bounds, float snapMargin, float aspectRatio, boolean adjustLeft, boolean adjustRight) {
        float clamped;
        PointF touchOffset = this.mTouchOffset;
        if (top < 0.0f) {
            top /= 1.05f;
            touchOffset.y -= top / 1.1f;
        }
        float boundsTop = bounds.top;
        if (top < boundsTop) {
            touchOffset.y -= (top - boundsTop) / 2.0f;
        }
        if (top - boundsTop < snapMargin) {
            top = boundsTop;
        }
        float bottom = rect.bottom;
        float minHeight = this.minHeight;
        if (bottom - top < minHeight) {
            top = bottom - minHeight;
        }
        float height = bottom - top;
        float maxHeight = this.maxHeight;
        if (height > maxHeight) {
            top = bottom - maxHeight;
        }
        // The snap is repeated because the height clamps can move top near or above the bound. The
        // bound edge wins over minHeight.
        if (top - boundsTop < snapMargin) {
            top = boundsTop;
        }
        if (aspectRatio > 0.0f) {
            float width = (bottom - top) * aspectRatio;
            float minWidth = this.minWidth;
            if (width < minWidth) {
                top = Math.max(boundsTop, bottom - (minWidth / aspectRatio));
                width = (rect.bottom - top) * aspectRatio;
            }
            float maxWidth = this.maxWidth;
            if (width > maxWidth) {
                top = Math.max(bounds.top, rect.bottom - (maxWidth / aspectRatio));
                width = (rect.bottom - top) * aspectRatio;
            }
            // When both sides adjust, top is kept where the implied width does not exceed
            // bounds.width(). Otherwise only the growing side's bound limits it.
            if (adjustLeft && adjustRight) {
                clamped = Math.max(top, Math.max(bounds.top, rect.bottom - (bounds.width() / aspectRatio)));
            } else {
                if (adjustLeft) {
                    float right = rect.right;
                    float boundsLeft = bounds.left;
                    if (right - width < boundsLeft) {
                        top = Math.max(bounds.top, rect.bottom - ((rect.right - boundsLeft) / aspectRatio));
                        width = (rect.bottom - top) * aspectRatio;
                    }
                }
                clamped = adjustRight ? rect.left + width > bounds.right ? Math.max(top, Math.max(bounds.top, rect.bottom - ((bounds.right - rect.left) / aspectRatio))) : top : top;
            }
            top = clamped;
        }
        rect.top = top;
    }
}
