/*
 * A TextureView that forwards surface-texture availability, frame updates and destruction to a
 * renderer set through setListener, which also registers the view as its own
 * SurfaceTextureListener. setSurfaceSize resizes the view through its layout params. Background
 * setters are ignored, and getHolder returns null because a TextureView has no SurfaceHolder.
 * Exceptions thrown by the superclass on window detach or visibility change are caught and handed
 * to hxw.ez instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.vu.wuh.egr;
import com.bytedance.sdk.openadsdk.uzo.hxw;

public final class ScalableTextureView extends TextureView implements TextureView.SurfaceTextureListener, VideoSurface {

    public egr renderer;


    @Override
    public final void setListener(egr renderer) {
        // Until this runs, no SurfaceTextureListener is attached, so surface callbacks never reach
        // this class.
        this.renderer = renderer;
        setSurfaceTextureListener(this);
    }

    @Override
    public final void setSurfaceSize(int width, int height) {
        // getLayoutParams is null before the view has params, so call this only after the view is
        // added to a parent or given params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    @Override
    public SurfaceHolder getHolder() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public ScalableTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityListener windowVisibilityListener) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override 
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Throwable th) {
            hxw.ez(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un1YVE01ieB6ktTA==", "aN0fkA24bNW0T89JmQOlHlLrOg==", "VOAJkBe9as+FTvFPgxyXIVXqIoI=", 69, "4b5e14c95c430ba2fd829a1219ce713a");
        }
    }

    @Override 
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override 
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // With no renderer set, the event is dropped.
        SurfaceEventHandler handler = this.renderer;
        if (handler != null) {
            handler.ez(surfaceTexture, i, i2);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public void setBackground(Drawable drawable) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SurfaceEventHandler handler = this.renderer;
        if (handler != null) {
            // The renderer's answer is passed back to TextureView. With no renderer, false tells
            // TextureView not to release the SurfaceTexture itself.
            return handler.ez(surfaceTexture);
        }
        return false;
    }

    /**
     * Size changes of the texture are not forwarded to the renderer.
     */
    @Override 
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override 
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        SurfaceEventHandler handler = this.renderer;
        if (handler != null) {
            handler.wuh(surfaceTexture);
        }
    }

    @Override 
    public final void onWindowVisibilityChanged(int i) {
        // A throw from the superclass is caught here so that a visibility change can't crash the
        // view.
        try {
            super.onWindowVisibilityChanged(i);
        } catch (Throwable th) {
            hxw.ez(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un1YVE01ieB6ktTA==", "aN0fkA24bNW0T89JmQOlHlLrOg==", "VOAanA24ZtC2Q8RUjhisIU/3Dp0Csm7ChA==", 129, "16ed611defcab19e17fb8d6a917aa124");
        }
    }
}
