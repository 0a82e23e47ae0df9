/*
 * A background task that renders a text sticker into a GL-backed texture cache. run holds both the
 * object monitor and a reentrant lock, takes the sticker's text model and draws the cache. It then
 * clears the layout flag, posts the layout task to the main handler and requests a redraw, whether
 * or not drawing threw. drawCache sizes the texture so its pixel area matches lastCacheSize times
 * baseScale, keeps the text's aspect ratio and caps each side at 1536.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public final class LoadPictureCacheTask implements Runnable {
    public final ReentrantLock lock;
    public final TextRenderer owner;
    public TextDrawModel textModel;

    public LoadPictureCacheTask(TextRenderer owner) {
        this.owner = owner;
        this.lock = new ReentrantLock();
    }

    public final void drawCache() {
        double maxTextureSize = Math.round(owner.lastCacheSize *
                owner.baseScale);
        TextCallback textStateInfo = this.owner.textState.callback;
        // Copy the pending text state into the render state
        textStateInfo.applyPending();

        ScreenBounds bounds = ScreenBounds.obtain();
        bounds.set(textStateInfo.bounds);
        Paint.FontMetrics metrics =
                textStateInfo.textPaint.getFontMetrics();
        // expand receives a fifth of the font's top-to-bottom height; for example, top -40 and
        // bottom 10 give 10.
        float diff = (metrics.bottom - metrics.top)
                / 5f;
        bounds.expand(diff);

        // Aspect ratio of the text bounds
        double imageWidth = 0;
        // Zero-sized bounds fall back to a ratio of 1, which avoids dividing by zero.
        if (bounds.width() != 0 && bounds.height() != 0) {
            imageWidth = (bounds.width() /
                    bounds.height());
        } else {
            imageWidth = 1;
        }

        // Width times height comes to about maxTextureSize at the given ratio; for example, area
        // 2000 and ratio 2 give width sqrt(4000) = 63 and height sqrt(1000) = 31.
        int imageSizeWidth = Math.max((int) Math.sqrt(maxTextureSize * imageWidth), 1);
        int imageSizeHeight = Math.max((int) Math.sqrt(maxTextureSize /
                imageWidth), 1);

        // Clamp the cache size while keeping the aspect ratio
        final int MAX_WIDTH = 1536;
        final int MAX_HEIGHT = 1536;
        // Clamping one side recomputes the other from the ratio; for example, ratio 4 with width
        // 2000 becomes 1536 by 384.
        if (imageSizeWidth > MAX_WIDTH) {
            imageSizeWidth = MAX_WIDTH;
            imageSizeHeight = (int) Math.round(MAX_WIDTH /
                    imageWidth);
        }

        if (imageSizeHeight > MAX_HEIGHT) {
            imageSizeHeight = MAX_HEIGHT;
            imageSizeWidth = (int) Math.round(MAX_HEIGHT *
                    imageWidth);
        }

        // After clamping, rounding an extreme ratio can leave a side at 0; nothing is drawn in
        // that case.
        if (imageSizeWidth < 1 || imageSizeHeight < 1) {
            return;
        }

        owner.glTexture.resize(imageSizeWidth, imageSizeHeight);

        Canvas cacheCanvas = null;
        // Without a surface no canvas is locked, nothing is drawn and useCache is left unchanged.
        if (owner.glTexture.surface != null) {
            cacheCanvas =
                    owner.glTexture.surface.lockCanvas(null);
            owner.glTexture.canvas = cacheCanvas;
        }

        if (cacheCanvas != null) {
            try {
                cacheCanvas.drawColor(Color.TRANSPARENT,
                        PorterDuff.Mode.CLEAR);
                Matrix scaledMatrix = new Matrix();

                scaledMatrix.setScale((float) imageSizeWidth / bounds.width(), (float) imageSizeHeight / bounds.height());
                cacheCanvas.setMatrix(scaledMatrix);
                this.owner.drawTextWithBackground(cacheCanvas, this.textModel, textStateInfo);
            } finally {
                owner.glTexture.unlockCanvas();
            }
            bounds.recycle();

            this.owner.useCache = true;
        }
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (owner.glTexture == null) {
                return;
            }

            lock.lock();
            try {
                this.textModel = (TextDrawModel) owner.stickerModel.config;
                drawCache();

                // The same follow-up steps run in the catch branch, so a failed draw still ends
                // the layout and triggers a redraw.
                owner.layoutInProgress = false;
                GlContextManager.mainHandler.post(owner.layoutTask);
                owner.requestRedraw();

                lock.unlock();
            } catch (Exception e) {
                ErrorLogger.log(owner.stackTraceLog, e);
                DocScannerUtils2.logCrashlytics("GDLCanvText.java LoadPictureCacheTask error");

                owner.layoutInProgress = false;
                GlContextManager.mainHandler.post(owner.layoutTask);
                owner.requestRedraw();

                lock.unlock();
                return;
            }

        }
    }
}
