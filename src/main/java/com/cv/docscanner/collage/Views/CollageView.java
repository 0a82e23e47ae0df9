/*
 * Hosts collage images as CollageImageView children and draws editing chrome over the one in edit
 * mode. dispatchDraw draws the children first. It then outlines the first edit-mode child through
 * its transform matrix, draws a close icon at its mapped top-right corner and an expand icon at
 * its bottom-right corner, and stores their hit rectangles. onTouchEvent reads those rectangles
 * from the last draw: a down on close removes the image and its entry in the activity's selected
 * list, and a down on expand starts a drag that rotates and scales the image until up or cancel.
 * onLayout asks the activity to rebuild the collage once, after the view first gets a size.
 */
package com.cv.docscanner.collage.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

import unnamed.CollageImageView;
import unnamed.CollageMenuItem;
import unnamed.DispatchRunnable5;
import unnamed.FileDataModel;
import unnamed.IconDrawable;
import unnamed.ManipulationInfo;
import unnamed.Manipulator;
import unnamed.ThemeColors;
import unnamed.Vector2D;

public class CollageView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Applied as the layout background at the end of setup, so a saved bitmap from getBitmap has
     * white behind the images.
     */
    public final int backgroundColor = Color.WHITE;
    /**
     * Configured in dispatchDraw with anti-aliasing, filtering and dither, and used only to draw
     * the two icon bitmaps.
     */
    public final Paint bitmapPaint = new Paint();
    public CollageActivity activity;

    /**
     * lastWidth and lastHeight hold the right and bottom edges from the first layout that reports
     * them; they stay zero until then and gate the one-time rebuild in onLayout.
     */
    public int lastWidth;
    public int lastHeight;
    public boolean showControls = true;
    public Bitmap closeIcon;
    public Bitmap expandIcon;

    public Paint paint;

    /**
     * Top-left draw positions of the icons in this layout's coordinates, recomputed on every draw
     * of an edit-mode child.
     */
    public float close_x, expand_x, close_y, expand_y;

    /**
     * Raw coordinates of the latest ACTION_DOWN, tested against closeRect and expandRect.
     */
    public float touchDownX;
    public float touchDownY;

    /**
     * Reused on each draw so dispatchDraw allocates no rectangles; closeRect and expandRect are
     * the icon hit areas from the last draw.
     */
    public final Rect childRect = new Rect();
    public final Rect closeRect = new Rect();
    public final Rect expandRect = new Rect();
    /**
     * Mapped in place through the selected view's matrix on each down, then tested to decide
     * whether a touch leaves edit mode.
     */
    public final RectF selectionRect = new RectF();

    /**
     * Reused to convert touch points into the selected view's local coordinates, for the down
     * point and for each move.
     */
    public final Matrix inverseMatrix = new Matrix();

    public boolean scaling = false;

    /**
     * Set when a down lands in expandRect and cleared on up or cancel; only while it is set does
     * ACTION_MOVE rotate and scale.
     */
    public boolean rotating = false;
    /**
     * Down position in the selected view's local coordinates, used as the fixed baseline for the
     * scale ratio in every later move.
     */
    public float[] touchPoints = new float[2];

    /**
     * needsLayoutInit makes onLayout post the rebuild only once; layoutPending then makes the next
     * layout pass call reloadCollageView once.
     */
    public boolean needsLayoutInit = true;
    public int lastSelectedIndex;
    public int selectionIndex;
    public boolean layoutPending = false;

    public CollageView(Context context) {
        this(context, null);
        setup(context);
    }

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setup(context);
    }

    /**
     * Every constructor ends here, and setup casts the context to CollageActivity, so the view
     * must be created with that activity as its context.
     */
    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Converts 28 density-independent pixels to pixels, truncated toward zero; at density 2.0 this
     * is 56 px. ModuleAppConfig.instance must be set first.
     */
    public static int getIconSizePX() {
        float scale = ModuleAppConfig.instance.getResources().getDisplayMetrics().density;

        return (int) (28 * scale);
    }

    /**
     * Renders the close and expand icons to bitmaps once, so drawing only copies pixels.
     */
    public final void setup(Context context) {

        IconDrawable iconDrawable = new IconDrawable(getContext());
        iconDrawable.color(Color.WHITE);
        iconDrawable.icon(CommunityMaterial.Icon.cmd_close);
        iconDrawable.backgroundColor(ThemeColors.secondaryColor);
        iconDrawable.backgroundContourWidthDp(4);
        // Set to half the icon size, 28 px for a 56 px icon.
        iconDrawable.cornerRadiusX = iconDrawable.cornerRadiusY = getIconSizePX() / 2;
        iconDrawable.invalidateSelf();
        iconDrawable.backgroundContourColor(ThemeColors.secondaryColor);
        iconDrawable.paddingDp(8);

        iconDrawable.heightPx = getIconSizePX();
        iconDrawable.widthPx = getIconSizePX();
        iconDrawable.setBounds(0, 0, getIconSizePX(), getIconSizePX());
        iconDrawable.invalidateSelf();

        closeIcon = iconDrawable.toBitmap();

        IconDrawable iconDrawableExpand = new IconDrawable(getContext());
        iconDrawableExpand.color(Color.WHITE);
        iconDrawableExpand.icon(CommunityMaterial.Icon.cmd_arrow_expand);
        iconDrawableExpand.cornerRadiusX = iconDrawableExpand.cornerRadiusY = getIconSizePX() / 2;
        iconDrawableExpand.invalidateSelf();
        iconDrawableExpand.backgroundColor(ThemeColors.secondaryColor);
        iconDrawableExpand.backgroundContourWidthDp(4);
        iconDrawableExpand.backgroundContourColor(ThemeColors.secondaryColor);
        iconDrawableExpand.heightPx = getIconSizePX();
        iconDrawableExpand.widthPx = getIconSizePX();
        iconDrawableExpand.setBounds(0, 0, getIconSizePX(), getIconSizePX());
        iconDrawableExpand.invalidateSelf();

        iconDrawableExpand.paddingDp(8);
        Bitmap bitmap = iconDrawableExpand.toBitmap();

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // A 90 degree turn with filtering applied to the rendered arrow; expandIcon is this turned
        // copy.
        matrix.postRotate(90);

        expandIcon = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);


        //For Edit mode line
        paint = new Paint();

        activity = (CollageActivity) context;
        // Lets pointers that start over different children be dispatched to those children
        // separately.
        setMotionEventSplittingEnabled(true);

        // Setting any click listener marks the view clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        setBackgroundColor(backgroundColor);
    }

    @Override
    public final void bringChildToFront(View child) {
        // RelativeLayout draws children in index order. A child that is not present (index -1) or
        // is already last is left alone, avoiding a needless remove and re-add.
        int index = indexOfChild(child);
        // Re-adding the child makes it the last one drawn
        if (index >= 0 && getChildCount() - 1 != index) {
            removeView(child);
            addView(child);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the outline and icons land on top of every image.
        super.dispatchDraw(canvas);

        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to CollageImageView, so only those may be added to this layout.
            CollageImageView image = (CollageImageView) getChildAt(i);
            if (image == null) {
                break;
            }
            // Only the first edit-mode child gets chrome; the break at the end of this block stops
            // the loop after it.
            if (image.editMode) {
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(ThemeColors.secondaryColor);
                paint.setStrokeWidth(5f);

                Paint currentPaint = this.bitmapPaint;
                currentPaint.setAntiAlias(true);
                currentPaint.setFilterBitmap(true);
                currentPaint.setDither(true);

                int x = ((RelativeLayout.LayoutParams) image.getLayoutParams()).leftMargin;
                int y = ((RelativeLayout.LayoutParams) image.getLayoutParams()).topMargin;

                int width = image.getWidth();
                int height = image.getHeight();

                childRect.set(0, 0, width, height);

                // Eight points form four segments that drawLines takes as pairs of pairs: top
                // edge, left edge, right edge and bottom edge.
                float[] point = {childRect.left, childRect.top, childRect.right, childRect.top,
                        childRect.left, childRect.top, childRect.left, childRect.bottom,
                        childRect.right, childRect.top, childRect.right, childRect.bottom,
                        childRect.left, childRect.bottom, childRect.right, childRect.bottom};

                // Maps the local corners through the child's own transform (translation, rotation,
                // scale) so the outline follows a rotated or scaled image.
                image.getMatrix().mapPoints(point);

                canvas.drawLines(point, paint);

                // Centres the close icon on the mapped top-right corner; with a 56 px icon and a
                // corner at (300, 100), closeRect spans (272, 72) to (328, 128).
                int left = (int) point[2] - getIconSizePX() / 2;
                int top = (int) point[3] - getIconSizePX() / 2;

                close_x = point[2] - getIconSizePX() / 2f;
                close_y = point[3] - getIconSizePX() / 2f;

                expand_x = point[14] - getIconSizePX() / 2f;
                expand_y = point[15] - getIconSizePX() / 2f;

                int right = left + getIconSizePX();
                int bottom = top + getIconSizePX();

                closeRect.set(left, top, right, bottom);

                // The expand hit area is the same icon square centred on the mapped bottom-right
                // corner, truncated to whole pixels.
                int leftEx = (int) expand_x;
                int topEx = (int) expand_y;
                int rightEx = (int) (expand_x + getIconSizePX());
                int bottomEx = (int) (expand_y + getIconSizePX());

                expandRect.set(leftEx, topEx, rightEx, bottomEx);


                Bitmap bitmap = closeIcon;

                // create a matrix for the manipulation
                Matrix matrix = new Matrix();
                matrix.postRotate(90);

                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                canvas.drawBitmap(closeIcon, close_x, close_y, this.bitmapPaint);
                canvas.drawBitmap(expandIcon, expand_x, expand_y, this.bitmapPaint);

                break;
            }

        }
    }

    /**
     * Snapshots the layout and its children through the drawing cache. The cache bitmap is copied
     * before caching is turned off, because turning it off releases the cache.
     */
    public Bitmap getBitmap() {

        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(this.getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Returns the first child in edit mode, or null if none is. This is the same first-match rule
     * dispatchDraw uses, so touches act on the outlined image.
     */
    public CollageImageView getSelectedView() {
        for (int i = 0; i < getChildCount(); i++) {
            CollageImageView image = (CollageImageView) getChildAt(i);
            if (image.editMode) {
                return image;
            }

        }
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        super.onMeasure(wMeasureSpec, hMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Records the edges only on the first layout, when both fields are still zero.
        if (lastWidth == 0 && lastHeight == 0) {
            lastWidth = r;
            lastHeight = b;
        }

        CollageActivity collageActivity = (CollageActivity) getContext();
        // The pending reload is checked before a rebuild is scheduled, so the reload runs on the
        // layout pass after the one that posts the work, not in the same pass.
        if (layoutPending) {
            collageActivity.reloadCollageView();
            layoutPending = false;
        }

        if (needsLayoutInit && lastHeight != 0 && lastWidth != 0) {
            layoutPending = true;
            // Posting defers the rebuild until after this layout pass has finished; the
            // constructor arguments are passed as they stand.
            collageActivity.collageView.post(new DispatchRunnable5(collageActivity, collageActivity.sheetSize, false, 15));
            needsLayoutInit = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any touch on the collage hides the bottom menu and rebinds each selected menu item, so
        // their selected look refreshes.
        if (activity.bottomListRecycler.getVisibility() == View.VISIBLE) {
            activity.bottomListRecycler.setVisibility(View.GONE);
            int itemIndex = 0;
            for (CollageMenuItem item : (ArrayList<CollageMenuItem>) activity.menuItems) {
                if (item.isSelected()) {
                    activity.menuAdapter.notifyItemChanged(itemIndex, null);
                }
                itemIndex++;
            }
        }

        CollageImageView selectedView = getSelectedView();
        if (selectedView == null) {
            // Returning false for a down means this view gets no further events of that gesture.
            return false;
        }
        int action = event.getAction();
        int actionCode = action & event.getActionMasked();

        Matrix touch = inverseMatrix;
        float x, y;

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN: {
                // After this line, touchPoints holds the down point converted into the selected
                // view's local coordinates.
                Matrix viewTransform = selectedView.getMatrix();
                viewTransform.mapRect(selectionRect);

                touchDownX = event.getX();
                touchDownY = event.getY();

                touchPoints = new float[]{touchDownX, touchDownY};

                touch.reset();
                selectedView.getMatrix().invert(touch);
                touch.mapPoints(touchPoints);

                // A hit on close removes the first model whose id matches the image's id from
                // selectedImages, then removes the view itself.
                if (closeRect.contains((int) touchDownX, (int) touchDownY)) {
                    String imageId = String.valueOf(selectedView.getFileDataModel().id);
                    CollageActivity collageActivity = (CollageActivity) this.getContext();

                    if (collageActivity != null || imageId != null) {
                        ArrayList<FileDataModel> dataModels = collageActivity.selectedImages;
                        for (int i = 0; i < dataModels.size(); i++) {
                            if (dataModels.get(i).id == Long.parseLong(imageId)) {
                                collageActivity.selectedImages.remove(i);
                                break;
                            }
                        }
                        removeView(selectedView);

                        return true;
                    }
                } else {
                    if (expandRect.contains((int) touchDownX, (int) touchDownY)) {
                        rotating = true;
                    }
                    // A down outside the selection, the close icon and the expand icon leaves edit
                    // mode, and the redraw drops the outline and icons.
                    if (!selectionRect.contains((int) touchDownX, (int) touchDownY)
                            && !expandRect.contains((int) touchDownX, (int) touchDownY)
                            && selectedView.editMode) {
                        selectedView.setEditMode(false);
                        invalidate();
                    }
                }

                return true;
            }

            case MotionEvent.ACTION_MOVE:

                // Every move marks the collage as changed, even when no rotation is in progress.
                this.activity.isDirty = true;

                if (rotating) {
                    ManipulationInfo rotateManipulator = new ManipulationInfo();

                    float[] xy =
                            new float[]{event.getX(), event.getY()};

                    // Converts the current pointer position into the selected view's local
                    // coordinates, the same space as touchPoints.
                    touch.reset();
                    selectedView.getMatrix().invert(touch);
                    touch.mapPoints(xy);

                    x = xy[0];
                    y = xy[1];

                    // Calculate the distance from point B to point A
                    float distance = (float) Math.sqrt(x * x + y * y);

                    float pastDistanceX = touchPoints[0];
                    float pastDistanceY = touchPoints[1];

                    // Calculate the distance from point B to point A
                    float pastDistance = (float) Math.sqrt(pastDistanceX * pastDistanceX + pastDistanceY * pastDistanceY);

                    // The scale is a ratio of distances from the view's local origin. For example,
                    // a down at local (30, 40) gives 50, and a move to (60, 80) gives 100, so
                    // deltaScale is 2. Because touchPoints is not updated during moves, each move
                    // is measured against the down point.
                    rotateManipulator.deltaScale = distance / pastDistance;

                    Vector2D center = new Vector2D((float) selectedView.getWidth() / 2, (float) selectedView.getHeight() / 2);
                    Vector2D pointDegrees = new Vector2D(xy[0], xy[1]);


                    float currentRotation = Vector2D.getAngle(center, pointDegrees);

                    // The angle from the view centre to the pointer is passed as the rotation
                    // delta, with the pivot at that same centre and no translation.
                    rotateManipulator.deltaAngle = currentRotation;

                    rotateManipulator.deltaX = 0;
                    rotateManipulator.deltaY = 0;

                    rotateManipulator.pivotX = (float) selectedView.getWidth() / 2;
                    rotateManipulator.pivotY = (float) selectedView.getHeight() / 2;

                    // Scale bounds of 0.3 to 4 are handed to Manipulator along with the deltas.
                    rotateManipulator.minimumScale = 0.3f;
                    rotateManipulator.maximumScale = 4;


                    // Rotate, Scroll, and Scale the view using the Manipulator
                    Manipulator.apply(selectedView, rotateManipulator);
                    this.invalidate();
                    return true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends rotation; later moves only mark the collage dirty until a new down lands on
                // the expand icon.
                this.rotating = false;
                return true;
        }
        return true;
    }
}
