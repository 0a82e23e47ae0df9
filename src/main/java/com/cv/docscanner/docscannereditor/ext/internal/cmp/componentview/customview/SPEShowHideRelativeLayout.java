/*
 * Collapses and expands a RelativeLayout by animating its layout height over 150 ms. It starts
 * GONE, and once the posted task runs its height is pinned to 1 px. show() measures the natural
 * content height and grows toward it, while hide() shrinks from the current measured height and
 * then turns GONE. Both animations go through setHeight, which writes the layout params and
 * requests layout across the whole subtree on every frame.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * A helper class extending {@link android.widget.RelativeLayout} so that we can show hide
 * relative layout with a height animation.
 */
public class SPEShowHideRelativeLayout extends RelativeLayout{

    public SPEShowHideRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public SPEShowHideRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SPEShowHideRelativeLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        //hide
        setVisibility(View.GONE);
        // Deferred with post because getLayoutParams is null until the view is added to a parent,
        // which happens after construction.
        post(new Runnable() {
            @Override
            public void run() {
                setHeight(1);
            }
        });
    }

    public void show(){
        // Width is forced to the parent's current width and height is left unconstrained, so
        // getMeasuredHeight gives the height the content wants, such as 200 px, as the animation
        // target.
        measure(View.MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int startHeight = getMeasuredHeight();
        setHeight(1);
        setVisibility(View.VISIBLE);
        Animation animation = new Animation(){
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows linearly, for example to 100 px halfway toward a 200 px target.
                // The last frame switches to WRAP_CONTENT, so later content changes still resize
                // the layout.
                int toHeight = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (startHeight * interpolatedTime);
                setHeight(toHeight);
            }

            @Override
            public boolean willChangeBounds(){
                return true;
            }
        };
        animation.setDuration(150);
        startAnimation(animation);
    }

    public void hide(){
        final int startHeight = getMeasuredHeight();
        Animation animation = new Animation(){
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height falls linearly toward 0, which setHeight raises to 1 px, and the view
                // only turns GONE on the final frame.
                if (interpolatedTime == 1.0f){
                    setVisibility(View.GONE);
                }else {
                    int toHeight = startHeight - (int) (startHeight * interpolatedTime);
                    setHeight(toHeight);
                }

            }

            @Override
            public boolean willChangeBounds(){
                return true;
            }
        };
        animation.setDuration(150);
        startAnimation(animation);
    }

    public void setHeight(int height) {
        final ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height == 0 ? 1 : height; // ensure min height of 1px
        setLayoutParams(lp);
        // Every descendant is asked to lay out again too, so the children follow the changing
        // height on each animation frame.
        requestLayoutRecursively(this);
    }

    private void requestLayoutRecursively(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++)
                requestLayoutRecursively(viewGroup.getChildAt(i));
        }

        view.requestLayout();
    }
}
