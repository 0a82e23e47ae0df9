/*
 * Holds crop-and-rotate state for the image editor as a parcelable layer settings object: the
 * selected aspect-ratio preset, rotation, a minimum crop size and normalized crop bounds. When the
 * image-ready event arrives, it derives the minimum size from the image dimensions, reapplies the
 * preset and may push the crop screen. The setters post events on the event bus so listeners react
 * to changes. layoutCropBounds turns the normalized bounds into a screen rectangle that respects
 * the preset ratio and the rotated view area. createLayer lazily builds the overlay surface and
 * keeps it through a weak reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface.CropOverlaySurface;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropEditorItem extends LayerBase implements EffectChain.Effect, Parcelable {

  /**
   * Creates instances through the parcel constructor, which must read fields in the same order
   * that writeToParcel writes them.
   */
  public static final Parcelable.Creator<CropEditorItem> CREATOR = new Parcelable.Creator<CropEditorItem>() {
    public CropEditorItem createFromParcel(Parcel parcel) {
      return new CropEditorItem(parcel);
    }

    public CropEditorItem[] newArray(int size) {
      return new CropEditorItem[size];
    }
  };

  public RatioItem cropModel;
  /**
   * Width-over-height ratio in effect; -1 marks it as unset, in which case getAspectRatio falls
   * back to the image size.
   */
  public double aspectRatio;
  public boolean cropEnabled;
  public boolean hasAspectRatio;
  /**
   * Integer rotation, combined with rotationOffset and wrapped modulo 360 in getRotationAngle.
   */
  public int rotation;
  public float rotationOffset;
  /**
   * Smallest allowed crop side relative to the normalized bounds; setCropBounds grows any smaller
   * rectangle up to it.
   */
  public double minCropSize;
  /**
   * Crop rectangle in normalized coordinates, starting at 0..1 on both axes; layoutCropBounds
   * scales it into view space.
   */
  public RelativeCropRect cropBounds;
  public Rect imageBounds;
  /**
   * Weak so the overlay surface can be collected; createLayer rebuilds it when the reference has
   * been cleared.
   */
  public WeakReference layerRef;
  public RectF cropRectF;
  /**
   * Matrix reused by layoutCropBounds for rotation mapping; it is locked while its shared point
   * buffer and rotation matrix are in use.
   */
  public ViewTransform transform;
  /** The image is mirrored horizontally (the transform tool's flip button toggles it). */
  public boolean flipped;

  public CropEditorItem() {
    super(CropToolPanel.class);
    init();
  }

  /**
   * init runs first so that any field the parcel does not carry gets its default. The values are
   * then read in exactly the order writeToParcel writes them, with the flipped byte last.
   */
  public CropEditorItem(Parcel parcel) {
    super(parcel);
    init();
    this.cropModel = (RatioItem) parcel.readParcelable(RatioItem.class.getClassLoader());
    this.aspectRatio = parcel.readDouble();
    this.cropEnabled = parcel.readByte() != 0;
    this.hasAspectRatio = parcel.readByte() != 0;
    this.rotation = parcel.readInt();
    this.rotationOffset = parcel.readFloat();
    this.minCropSize = parcel.readDouble();
    this.cropBounds = (RelativeCropRect) parcel.readParcelable(RelativeCropRect.class.getClassLoader());
    this.imageBounds = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
    this.cropRectF = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
    this.flipped = parcel.readByte() != 0;
  }

  @Override
  public final Class getLayerClass() {
    return null;
  }

  @Override
  public final void setEnabled(boolean active) {
  }

  @Override
  public final boolean isParcelledByClass() {
    return true;
  }

  @Override
  public final OverlayView createLayer(Context context) {
    // Reuses the cached surface; a new one is created and configured only when the reference is
    // empty.
    CropOverlaySurface surface = (CropOverlaySurface) this.layerRef.get();
    if (surface == null) {
      surface = new CropOverlaySurface(context);
      // These are static fields, so the colors and sizes set here apply to every
      // CropOverlaySurface, not just the new instance.
      CropOverlaySurface.frameColor = ThemeColors.secondaryColor;
      CropOverlaySurface.dimColor = androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, R.color.crop_color_second);
      CropOverlaySurface.handleColor = ThemeColors.secondaryColor;
      CropOverlaySurface.handleStrokeWidth = 4.0f;
      CropOverlaySurface.frameStrokeWidth = 2.0f;
      CropOverlaySurface.gridStrokeWidth = 1.0f;
      CropOverlaySurface.edgeHandleLength = 18.0f;
      CropOverlaySurface.touchRadius = 42.0f;
      CropOverlaySurface.minCropSize = 62.0f;
      CropOverlaySurface.maxZoom = 10.2f;
      // Per-instance zoom, drag and pan buffers are set up before the surface is returned,
      // starting at scale 1 with no active edge and a zero pan offset.
      surface.zoomSrcPoint = new float[2];
      surface.zoomDstPoint = new float[2];
      surface.dragStartScale = 1.0f;
      surface.imageMatrix = new ViewTransform();
      surface.dragStartRect = geometry.CropRect.obtain();
      surface.activeEdge = null;
      surface.viewBounds = new Rect();
      surface.bottomOffset = 0;
      surface.scale = 1.0f;
      surface.panOffset = new float[]{0.0f, 0.0f};
      surface.startScale = 1.0f;
      surface.scaleRect = geometry.CropRect.obtain();
      surface.edgeScratchRect = geometry.CropRect.obtain();
      surface.cornerPath = new Path();
      (surface.paint = new Paint()).setAntiAlias(true);
      Paint outlinePaint = new Paint();
      surface.outlinePaint = outlinePaint;
      outlinePaint.setAntiAlias(true);
      // translucent black
      outlinePaint.setColor(1711276032);
      outlinePaint.setStyle(Paint.Style.STROKE);
      outlinePaint.setStrokeWidth(CropOverlaySurface.frameStrokeWidth);
      // Caches the new surface so that later getLayer and createLayer calls return the same
      // instance.
      this.layerRef = new WeakReference<>(surface);
    }
    return surface;
  }

  public final RatioItem getCropModel() {
    // Null until a preset is set or onBind fills it; in that case it falls back to the first
    // preset in EditorToolState without storing it.
    RatioItem ratioItem = this.cropModel;
    if (ratioItem == null) {
      return (RatioItem) this.getStateModel(EditorToolState.class).getAspectRatios().get(0);
    }
    return ratioItem;
  }

  public final double getAspectRatio() {
    // When the value is the unset marker -1, it uses the image's width over height instead, e.g.
    // 4000x3000 gives about 1.333, and it returns 1.0 if either side is not positive.
    double d = this.aspectRatio;
    if (d != -1.0d) {
      return d;
    }
    BitmapUtils imageSize = this.getStateModel(BitmapUtils.class);
    int n = imageSize.width;
    if (n > 0 && (n = imageSize.height) > 0) {
      return (double) imageSize.width / (double) imageSize.height;
    }
    return 1.0d;
  }

  public final void layoutCropBounds(ScreenBounds cropRect, Rect rect) {
    RelativeCropRect bounds = this.cropBounds;
    // After fitTo adapts the bounds to the view rect, each normalized edge maps to view space as
    // the value times scale plus offset.
    bounds.fitTo(rect);
    double left = bounds.left;
    double scaleX = bounds.scaleX;
    double offsetX = bounds.offsetX;
    double top = bounds.top;
    double scaleY = bounds.scaleY;
    double offsetY = bounds.offsetY;
    cropRect.set((float) (left * scaleX + offsetX), (float) (top * scaleY + offsetY), (float) (bounds.right * scaleX + offsetX), (float) (bounds.bottom * scaleY + offsetY));
    double width = cropRect.width();
    double height = cropRect.height();
    double ratio = width / height;
    int changed;
    // shrink one side to match the selected aspect ratio
    if (this.getCropModel().ratio != null) {
      BigDecimal bigDecimal = this.getCropModel().ratio;
      double targetRatio = (bigDecimal == null ? BigDecimal.ZERO : bigDecimal).doubleValue();
      if (ratio != targetRatio) {
        // A target wider than the current ratio keeps the width and lowers the height, and a
        // narrower one keeps the height and lowers the width; e.g. 400x400 with target 0.75
        // becomes 300x400, and with target 2 becomes 400x200.
        if (targetRatio >= ratio) {
          height = width / targetRatio;
          changed = 1;
        } else if (!(targetRatio < ratio)) {
          changed = 0;
        } else {
          width = height * targetRatio;
          changed = 1;
        }
        ratio = targetRatio;
      } else {
        changed = 0;
      }
    } else {
      changed = 0;
    }
    // Pooled rectangle that is returned to the pool by recycle at the end of the method.
    geometry.CropRect rotatedRect = geometry.CropRect.obtain();
    rotatedRect.set(cropRect);
    this.transform.setRotate(this.getRotationAngle(), cropRect.centerX(), cropRect.centerY());
    ViewTransform transformMatrix = this.transform;
    // The lock keeps the shared points buffer and rotationMatrix from being used at the same time
    // by other code that locks this transform.
    synchronized (transformMatrix) {
      float radius = transformMatrix.mapRadius(1.0f);
      float rotation;
      synchronized (transformMatrix) {
        rotation = transformMatrix.getRotation(false);
      }
      float halfWidth = rotatedRect.width() / 2.0f;
      float halfHeight = rotatedRect.height() / 2.0f;
      Matrix matrix = transformMatrix.rotationMatrix;
      if (matrix == null) {
        matrix = new Matrix();
        transformMatrix.rotationMatrix = matrix;
      } else {
        matrix.reset();
      }
      matrix.setRotate(rotation);
      matrix.mapRect(rotatedRect);
      // Computes the scale that fits the rotated box inside rect, times the transform's own scale
      // from mapRadius. The box is then rebuilt around the mapped view center at the unrotated
      // half sizes times that scale, which gives the largest crop that still fits once rotated.
      float fitScale = radius * Math.min(rect.width() / rotatedRect.width(), rect.height() / rotatedRect.height());
      float scaledHalfWidth = halfWidth * fitScale;
      float scaledHalfHeight = halfHeight * fitScale;
      transformMatrix.points[0] = rect.centerX();
      transformMatrix.points[1] = rect.centerY();
      transformMatrix.mapPoints(transformMatrix.points);
      float[] points = transformMatrix.points;
      float pointX = points[0];
      float pointY = points[1];
      rotatedRect.left = pointX - scaledHalfWidth;
      rotatedRect.top = pointY - scaledHalfHeight;
      rotatedRect.right = pointX + scaledHalfWidth;
      rotatedRect.bottom = pointY + scaledHalfHeight;
    }
    double maxWidth = rotatedRect.width();
    double maxHeight = rotatedRect.height();
    double maxRatio = maxWidth / maxHeight;
    // Clamps the size along the binding side and keeps the ratio; e.g. ratio 2 against a 300x200
    // limit (ratio 1.5) with width 400 gives 300x150.
    if (ratio >= maxRatio && width > maxWidth) {
      height = maxWidth / ratio;
      width = maxWidth;
      changed = 1;
    } else if (ratio <= maxRatio && height > maxHeight) {
      width = maxHeight * ratio;
      height = maxHeight;
      changed = 1;
    }
    // Only a changed size is written back, keeping the rectangle's previous center.
    if (changed != 0) {
      double midX = cropRect.centerX();
      double halfW = width / 2.0d;
      double midY = cropRect.centerY();
      double halfH = height / 2.0d;
      cropRect.set((float) (midX - halfW), (float) (midY - halfH), (float) (cropRect.centerX() + halfW), (float) (cropRect.centerY() + halfH));
    }
    rotatedRect.set(cropRect);
    this.transform.setRotate(this.getRotationAngle(), rotatedRect.centerX(), rotatedRect.centerY());
    this.transform.mapRect(rotatedRect);
    // The rotated copy is moved into the view rect and cut to it.
    rotatedRect.validate(new RectF(rect));
    float centerX = rotatedRect.centerX();
    float centerY = rotatedRect.centerY();
    // Keeps the crop rect's unrotated size and only moves it onto the center of the adjusted
    // rotated copy.
    cropRect.offsetTo(centerX - cropRect.width() / 2.0f, centerY - cropRect.height() / 2.0f);
    rotatedRect.recycle();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final float getRotationAngle() {
    // Adding 360 before the modulo keeps the result in 0..360 for sums down to -360; e.g. rotation
    // 90 with offset -100 gives 350.
    return (this.rotation + this.rotationOffset + 360.0f) % 360.0f;
  }

  public final void setCropModel(RatioItem ratioItem) {
    this.cropModel = ratioItem;
    // A preset without a ratio only clears hasAspectRatio and leaves aspectRatio unchanged, while
    // a preset with a ratio stores its double value; the change event is posted in both cases.
    if (ratioItem.ratio == null) {
      this.hasAspectRatio = false;
    } else {
      this.hasAspectRatio = true;
      BigDecimal bigDecimal = this.hasAspectRatio ? ratioItem.ratio : null;
      if (bigDecimal == null) {
        bigDecimal = BigDecimal.ZERO;
      }
      if (bigDecimal != null) {
        this.aspectRatio = bigDecimal.doubleValue();
      } else {
        this.aspectRatio = -1.0d;
      }
    }
    this.getEventBus().post(new CropModelChangedEvent());
  }

  public final void setCropBounds(RelativeCropRect bounds) {
    double right = bounds.right;
    double left = bounds.left;
    double minSize = this.minCropSize;
    // grow a too small rect around its center up to the minimum size
    if (right - left < minSize || bounds.bottom - bounds.top < minSize) {
      double width = right - left;
      double bottom = bounds.bottom;
      double top = bounds.top;
      double ratio = width / (bottom - top);
      // Raises the shorter side to minSize and scales the other side by the current ratio; e.g.
      // 0.02 wide by 0.01 high with minSize 0.05 becomes 0.1 by 0.05 around the same center.
      double halfWidth = (ratio > 1.0d ? minSize * ratio : minSize) / 2.0d;
      double halfHeight = (!(ratio > 1.0d) ? minSize / ratio : minSize) / 2.0d;
      double newTop = (top + bottom) / 2.0d - halfHeight;
      double newRight = (left + right) / 2.0d + halfWidth;
      double newBottom = (top + bottom) / 2.0d + halfHeight;
      bounds.left = (left + right) / 2.0d - halfWidth;
      bounds.top = newTop;
      bounds.right = newRight;
      bounds.bottom = newBottom;
    }
    this.cropBounds = bounds;
    // Posted after the field is stored, so listeners read the new bounds.
    this.getEventBus().post(new CodeEvent(7));
  }

  @Override
  public final OverlayView getLayer() {
    // Returns null once the surface has been collected or onDestroy has cleared it; createLayer
    // rebuilds it.
    return (CropOverlaySurface) this.layerRef.get();
  }

  @Override
  public final void init() {
    // Sets the defaults; the parcel constructor calls this before reading, so any new field needs
    // its default here.
    this.cropModel = null;
    this.aspectRatio = -1.0d;
    this.cropEnabled = false;
    this.hasAspectRatio = false;
    this.rotation = 0;
    this.rotationOffset = 0.0f;
    // Stays zero until the image-ready event computes it, so setCropBounds enlarges nothing before
    // then.
    this.minCropSize = 0.0;
    RelativeCropRect rectF = new RelativeCropRect();
    rectF.offsetX = 0.0d;
    rectF.offsetY = 0.0d;
    rectF.scaleX = 1.0d;
    rectF.scaleY = 1.0d;
    rectF.left = 0.0d;
    rectF.top = 0.0d;
    rectF.right = 1.0d;
    rectF.bottom = 1.0d;
    rectF.scale = 1.0d;
    this.cropBounds = rectF;
    this.imageBounds = new Rect();
    this.layerRef = new WeakReference<CropOverlaySurface>(null);
    this.cropRectF = new RectF();
    this.transform = new ViewTransform();
  }

  @Override
  public final boolean isReady() {
    // Ready only while the crop controller's current tool is TRANSFORM.
    return ToolMode.TRANSFORM.equals((Object) this.getStateModel(CropController.class).toolType);
  }

  @Override
  public final void onBind(StateHandler stateHandler) {
    super.onBind(stateHandler);
    // Keeps a preset already restored from a parcel, and otherwise stores the first preset in the
    // list.
    if (this.cropModel == null) {
      this.cropModel = (RatioItem) stateHandler.getState(EditorToolState.class).getAspectRatios().get(0);
    }
    this.getEventBus().post(new CropBoundEvent());
  }

  @Override
  public final void onDestroy() {
    this.layerRef = new WeakReference<CropOverlaySurface>(null);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMassageEvent(ImageReadyEvent event) {
    CropController cropController = this.getStateModel(CropController.class);
    BitmapUtils imageSize = this.getStateModel(BitmapUtils.class);
    // Takes the bounds from the crop controller; if there are none yet, the handler stops before
    // changing anything else.
    if ((this.imageBounds = cropController.bounds) == null) {
      return;
    }
    RatioItem ratioItem = this.getCropModel();
    // Setting the current preset again refreshes aspectRatio and hasAspectRatio and posts the
    // change event.
    this.setCropModel(ratioItem);
    BigDecimal ratio = ratioItem.ratio;
    // Divides 64 pixels by the shorter image side, capped at 1; e.g. a 3000x4000 image gives about
    // 0.0213, and an image under 64 pixels on a side gives 1.
    this.minCropSize = Math.min(1.0, 64.0 / Math.min(imageSize.width, imageSize.height));
    float imageRatio = (float) this.imageBounds.width() / this.imageBounds.height();
    // Treats a null preset ratio as 0 here, but the check below acts only when a ratio exists and
    // differs by more than 0.01.
    float difference = Math.abs((ratio == null ? BigDecimal.ZERO : ratio).floatValue() - imageRatio);
    // open the crop screen when the image does not match the preset ratio
    if (ratio != null && difference > 0.01 && MultiDocsHelper.editingMode != EDITING_MODE.PASSPORT_PHOTO_EDITING) {
      CropRotateComponent option = null;
      // The last CropRotateComponent in the tool list wins; if there is none, a new one is built
      // with the crop label and icon.
      for (IItem item : (ArrayList<IItem>) this.getSettingsModel(EditorToolState.class).getTools()) {
        if (item instanceof CropRotateComponent) {
          option = (CropRotateComponent) item;
        }
      }
      if (option != null) {
        this.getStateModel(ScreenStackController.class).pushScreen(option);
      } else {
        this.getStateModel(ScreenStackController.class).pushScreen(new CropRotateComponent(R.string.crop_rotate, IconFactory.create(CommunityMaterial.Icon.cmd_crop_rotate)));
      }
    }
    // Called last, after the preset, the minimum size and any screen push have been applied.
    this.saveInitState();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // The write order here is the read order of the parcel constructor, so a new field must go to
    // the same place in both.
    super.writeToParcel(parcel, n);
    parcel.writeParcelable((Parcelable)this.cropModel, n);
    parcel.writeDouble(this.aspectRatio);
    parcel.writeByte((byte)(this.cropEnabled ? 1 : 0));
    parcel.writeByte((byte)(this.hasAspectRatio ? 1 : 0));
    parcel.writeInt(this.rotation);
    parcel.writeFloat(this.rotationOffset);
    parcel.writeDouble(this.minCropSize);
    parcel.writeParcelable((Parcelable)this.cropBounds, n);
    parcel.writeParcelable((Parcelable)this.imageBounds, n);
    parcel.writeParcelable((Parcelable)this.cropRectF, n);
    parcel.writeByte((byte)(this.flipped ? 1 : 0));
  }
}
