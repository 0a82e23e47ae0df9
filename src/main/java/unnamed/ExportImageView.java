/*
 * GL view that renders the edited document preview and produces a full-size export bitmap.
 * initScene builds the SceneRenderer and registers its renderer types. exportBitmap decodes the
 * source image, filters it and renders it at image size through the same chain. It then reads the
 * result back and restores the view-sized state. The event subscribers and setImageRect only
 * request a redraw, and the boolean event also switches preview on the renderer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Iterator;
import org.greenrobot.eventbus.Subscribe;

public final class ExportImageView extends BaseGlRenderView {
   public SceneRenderer renderer;
   public SceneRenderer previewRenderer;

   public ExportImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is by class only, so any two instances of this view compare equal.
      return other != null && ExportImageView.class == other.getClass();
   }

   @Override
   public final boolean hasContent() {
      throw null;
   }

   @Override
   public final void initScene() throws IllegalAccessException, InstantiationException {
      // The renderer starts at the view bounds; exportBitmap resizes it to the image and sets it
      // back to these bounds afterwards.
      this.renderer = new SceneRenderer(this.getContext(), this.bounds.width(), this.bounds.height());
      this.renderer.registerTypes(FilterPreviewRenderer.class, DocFilterRenderer.class, LayerRenderer.class, EffectLayerRenderer.class, ScriptedLayerRenderer.class);
      this.renderer.owner = this;
   }

   public final Bitmap exportBitmap(ExportModeEnum mode) throws DSException {
      // The render chain is built on the GL thread's first frame; where no GL context ever came up
      // for this view, SoftwareExport draws the export from the input image.
      if (this.renderer == null) {
         return SoftwareExport.exportBitmap(this.getStateHandler(), mode);
      }
      // Export mode stays on until the end of the successful path. If decoding fails, the flag is
      // cleared before the method throws.
      this.renderer.exporting = true;
      System.gc();
      Iterator iterator = this.renderer.renderers.iterator();
      while(iterator.hasNext()) {
         iterator.next();
      }

      // The cast relies on the filter renderer sitting at index 0, matching its first place in
      // registerTypes.
      FilterPreviewRenderer filterRenderer = (FilterPreviewRenderer)this.renderer.renderers.get(0);
      System.currentTimeMillis();
      System.currentTimeMillis();
      // Progress starts at 0 with a loading message and is posted sticky, so a subscriber that
      // registers later still receives it.
      filterRenderer.host.eventBus.postSticky(new ProgressEvent(R.string.loading_image, 0));
      String imagePath = BitmapUtils.imagePath;
      Bitmap bitmap;
      // With no image path, decoding is skipped and the method goes to the failure branch below.
      if (imagePath != null) {
         bitmap = BitmapLoader.decodeFile(imagePath, mode);
      } else {
         bitmap = null;
      }

      // A zero-width bitmap counts as a failed decode, just like null.
      if (bitmap != null && bitmap.getWidth() > 0) {
         // The angle is fixed at 0, so cos is 1 and sin is 0 and the rotated box equals the bitmap
         // size: 2480x3508 stays 2480x3508.
         double radians = Math.toRadians(0.0D);
         double cos = Math.abs(Math.cos(radians));
         double sin = Math.abs(Math.sin(radians));
         double width = bitmap.getWidth();
         double height = bitmap.getHeight();
         int rotatedWidth = (int)(width * cos + height * sin);
         int rotatedHeight = (int)(height * cos + width * sin);
         BitmapUtils previewModel = filterRenderer.previewModel;
         previewModel.width = rotatedWidth;
         previewModel.height = rotatedHeight;
         filterRenderer.exportWidth = rotatedWidth;
         filterRenderer.exportHeight = rotatedHeight;
         AppLog.log("SrcImgLoadProcess: Generating Export Bitmap:Width: " + bitmap.getWidth() + " Height: " + bitmap.getHeight());
         System.currentTimeMillis();
         System.currentTimeMillis();
         DocColorState colorState = filterRenderer.colorState;
         // The colour filter uses the document's current mode and filter config, and its result
         // becomes the scan input texture.
         Bitmap filtered = AppUtils2Kt.applyColorFilter(bitmap, colorState.currentMode, colorState.docFilterConfig, true);
         System.currentTimeMillis();
         System.currentTimeMillis();
         filterRenderer.scanInput.setBitmap(filtered);
         System.currentTimeMillis();
         // Both bitmaps are recycled once their pixels are in the texture, so neither can be used
         // after this line.
         bitmap.recycle();
         filtered.recycle();
         GlFrameBuffer targetBuffer = filterRenderer.finalFrameBuffer;
         InputTexture texture = filterRenderer.scanInput;
         // The final frame buffer is resized to the texture before the preview pass, so the pass
         // runs at full image size rather than view size.
         targetBuffer.resize(texture.width, texture.height);
         filterRenderer.renderPreview(filterRenderer.finalFrameBuffer, filterRenderer.scanInput);
         filterRenderer.scanInput.release();
         SoftReference cached = filterRenderer.thumbnailRef;
         // A cached thumbnail bitmap is recycled here if the soft reference still holds it.
         if (cached != null && cached.get() != null) {
            ((Bitmap)filterRenderer.thumbnailRef.get()).recycle();
         }

         GlFrameBuffer frameBuffer = filterRenderer.finalFrameBuffer;
         System.currentTimeMillis();
         SceneRenderer exportRenderer = this.renderer;
         int exportWidth = frameBuffer.width;
         int exportHeight = frameBuffer.height;
         // Every child renderer gets the export size before the chain runs.
         exportRenderer.viewWidth = exportWidth;
         exportRenderer.viewHeight = exportHeight;
         iterator = exportRenderer.renderers.iterator();

         BaseRenderer child;
         while(iterator.hasNext()) {
            child = (BaseRenderer)iterator.next();
            child.width = exportWidth;
            child.height = exportHeight;
         }

         AppLog.log("PESEditActivity: Exporting image:Width: " + this.renderer.viewWidth + " Height: " + this.renderer.viewHeight);
         iterator = this.renderer.renderers.iterator();

         while(iterator.hasNext()) {
            child = (BaseRenderer)iterator.next();
            child.forceRender = true;
            child.forceUpdate = true;
         }

         // The chain renders from this frame buffer, which is released straight after; the output
         // buffer is read back into a bitmap and then released too.
         GlFrameBuffer rendered = (GlFrameBuffer)this.renderer.render(frameBuffer, true);
         frameBuffer.release();
         // Progress moves to 50 once the GL render has finished.
         this.getStateHandler().eventBus.postSticky(new ProgressEvent(R.string.processing_image, 50));
         Bitmap exported = rendered.exportBitmap(1);
         rendered.release();
         StateHandler stateHandler = this.getStateHandler();
         FrameBufferPool pool = stateHandler.getState(FrameBufferPool.class);
         pool.stateHandler = stateHandler;
         // Every pooled frame buffer is released while holding the pool's lock, so the set is not
         // changed during the loop.
         synchronized(pool) {
            for (GlFrameBuffer buffer : (HashSet<GlFrameBuffer>)pool.buffers) {
               buffer.release();
            }
         }

         SceneRenderer viewRenderer = this.renderer;
         // Sizes go back to the view bounds and renderers are forced to redraw, so later on-screen
         // frames render at view size again.
         int viewWidth = this.bounds.width();
         int viewHeight = this.bounds.height();
         viewRenderer.viewWidth = viewWidth;
         viewRenderer.viewHeight = viewHeight;
         iterator = viewRenderer.renderers.iterator();

         while(iterator.hasNext()) {
            child = (BaseRenderer)iterator.next();
            child.width = viewWidth;
            child.height = viewHeight;
         }

         iterator = this.renderer.renderers.iterator();

         while(iterator.hasNext()) {
            child = (BaseRenderer)iterator.next();
            child.forceRender = true;
            child.forceUpdate = true;
         }

         filterRenderer.exportMode = false;
         this.renderer.exporting = false;
         return exported;
      }

      // The cause message records the image path and whether that file exists. It is wrapped in a
      // DSException that carries a localized message.
      this.renderer.exporting = false;
      StringBuilder message = new StringBuilder();
      message.append("Unable to decode Image, Got bitmap null or empty \nFile path :");
      message.append(imagePath);
      message.append("\nFile exist :");
      // If imagePath is null, the file is reported as not existing.
      message.append(imagePath != null && (new File(imagePath)).exists());
      throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_decode_image_file), new Exception(message.toString()), true);
   }

   @Subscribe
   public void onABEvent(BooleanFlag event) {
      // Stores the event's flag as the renderer's preview switch and then redraws.
      this.renderer.previewEnabled = event.enabled;
      this.scheduleRender();
   }

   @Subscribe(
      sticky = true
   )
   public void onMassageEvent(TransformChangedEvent event) {
      // Because the subscription is sticky, a transform change posted before registration still
      // triggers a redraw.
      this.scheduleRender();
   }

   @Subscribe(
      sticky = true
   )
   public void onMassageEvent(RefreshEvent event) {
      this.scheduleRender();
   }

   @Override
   public void setImageRect(Rect rect) {
      // The rect is not stored; only a redraw is scheduled.
      this.scheduleRender();
   }
}
