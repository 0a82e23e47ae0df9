/*
 * Holds the ordered list of effects, or layers, for an editor state. It posts a ChainChangedEvent
 * on every insert or append and a SelectionChangedEvent when the selected effect changes; adds and
 * equals run under a ReentrantLock. onBind places the GL layer handle at index 0 and an overlay at
 * index 1, then appends whichever of six StateHandler models are missing. writeToParcel writes
 * class-parcelled models as ParcelReference placeholders, so a chain read from a parcel needs
 * onBind before its list holds real models.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.FieldEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class EffectChain extends LayerBase implements Parcelable {
   /**
    * Rebuilds a chain through the Parcel constructor, which reads fields in the order
    * writeToParcel wrote them.
    */
   public static final Parcelable.Creator<EffectChain> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new EffectChain(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new EffectChain[size];
      }
   };
   public ReentrantLock lock;
   public Effect selectedEffect;
   /**
    * onBind creates this handle when missing and places it at index 0.
    */
   public GlLayerHandle defaultLayer;
   /** The layers in drawing order; undo puts the list (and each revertible layer's settings) back. */
   @FieldChangeMarker(strategy = FieldEnum.LIST_INV_PROCESSOR)
   public ArrayList effects;

   public Throwable error;
   public Bitmap bitmap;

   public EffectChain() {
      super(EffectChainActions.class);
      this.init();
   }

   public EffectChain(Parcel parcel) {
      super(parcel);
      // init runs first so that the lock exists. The list it creates is then replaced by the one
      // read from the parcel, which may still hold ParcelReference entries.
      this.init();
      ArrayList list = new ArrayList();
      this.effects = list;
      ClassLoader loader = Effect.class.getClassLoader();
      parcel.readList(list, loader);
      loader = Effect.class.getClassLoader();
      Object selected = parcel.readParcelable(loader);
      this.selectedEffect = (Effect) selected;
   }

   public final void appendEffect(Effect effect) {
      this.lock.lock();
      ArrayList list = this.effects;
      list.add(effect);
      this.lock.unlock();
      // The event is posted after the lock is released.
      ChainChangedEvent event = new ChainChangedEvent();
      this.getEventBus().post(event);
   }

   public final void ensureGlReady() {
      CropController cropController = (CropController)this.getStateModel(CropController.class);
      // Nothing is waited for when the crop controller is already pending. Otherwise the calling
      // thread blocks on the latch until the background poll ends and its continuation counts
      // down, then logs if the controller is still not pending. An interrupt restores the thread's
      // interrupt flag and ends the wait early.
      if (!cropController.pending) {
         java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
         // The request waits up to a second for the GL surface to come up.
         java.util.concurrent.Callable<Object> request = () -> {
            for (int i = 0; i < 50 && !cropController.pending; i++) {
               Thread.sleep(20L);
            }
            return null;
         };
         TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, request).continueWith(result -> {
            latch.countDown();
            return null;
         }, TaskResult.BACKGROUND_EXECUTOR);
         try {
            latch.await();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
         if (!cropController.pending) {
            AppLog.log("Open GL not init yet");
         }

      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final void insertEffect(int index, Effect effect) {
      this.lock.lock();
      ArrayList list = this.effects;
      // ArrayList.add throws IndexOutOfBoundsException unless index lies between 0 and the current
      // size.
      list.add(index, effect);
      this.lock.unlock();
      ChainChangedEvent event = new ChainChangedEvent();
      this.getEventBus().post(event);
   }

   // Returns the last index of an effect with the given class name, or -1
   public final int indexOfEffect(Class type) {
      int found = -1;
      ArrayList list = this.effects;

      // Runtime class names are compared exactly, so a subclass of type does not match. The scan
      // does not stop at a hit, so for effects A, B, A and type A the result is 2.
      for(int i = 0; i < list.size(); ++i) {
         Effect effect = (Effect)list.get(i);
         String effectName = effect.getClass().getName();
         String typeName = type.getName();
         if (effectName.equals(typeName)) {
            found = i;
         }
      }

      return found;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class ownClass = this.getClass();
            Class otherClass = other.getClass();
            if (ownClass == otherClass) {
               // Distinct chains of the same class compare equal when their effect lists are
               // equal.
               if (other instanceof EffectChain) {
                  EffectChain chain = (EffectChain) other;

                  boolean same;
                  try {
                     // Only this chain's lock is taken while the two lists are compared.
                     this.lock.lock();
                     ArrayList ownEffects = this.effects;
                     ArrayList otherEffects = chain.effects;
                     same = ownEffects.equals(otherEffects);
                  } finally {
                     this.lock.unlock();
                  }

                  return same;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final ExportImageView getOutputLayer() {
      // This may block while ensureGlReady waits; defaultLayer exists only after onBind has run.
      this.ensureGlReady();
      GlLayerHandle layerHandle = this.defaultLayer;
      return layerHandle.getLayer();
   }

   public final void setSelectedEffect(Effect effect) {
      Effect current = this.selectedEffect;
      // Selecting the current effect again changes nothing and posts no event. Passing null
      // disables the old effect and clears the selection.
      if (current != effect) {
         if (current != null) {
            current.setEnabled(false);
         }
         this.selectedEffect = effect;
         if (effect != null) {
            effect.setEnabled(true);
         }
         this.getEventBus().post(new SelectionChangedEvent());
      }
   }

   /**
    * Hashes only the effect list, in line with equals, so the value changes whenever effects are
    * added.
    */
   @Override
   public final int hashCode() {
      return this.effects.hashCode();
   }

   @Override
   public final void init() {
      this.lock = new ReentrantLock();
      this.bitmap = null;
      ArrayList list = new ArrayList();
      this.effects = list;
   }

   /**
    * Binding resolves restored references, puts the layer handle in slot 0 and adds each missing
    * layer. On a fresh chain the result is eight entries: handle, overlay, blend, quinary, brush,
    * quaternary, crop, senary, with one ChainChangedEvent per add.
    */
   @Override
   public final void onBind(StateHandler stateHandler) {
      super.onBind(stateHandler);
      if (this.defaultLayer == null) {
         GlLayerHandle layerHandle = new GlLayerHandle();
         // The new handle starts with an empty weak reference, so it holds no layer yet.
         layerHandle.layerRef = new WeakReference((Object) null);
         this.defaultLayer = layerHandle;
      }

      OverlayLayer overlayLayer = new OverlayLayer();
      overlayLayer.layerRef = new WeakReference((Object) null);
      Effect cropItem = (Effect) stateHandler.getState(CropEditorItem.class);
      Effect blendLayer = (Effect) stateHandler.getState(BlendTextureLayer.class);
      Effect brushLayer = (Effect) stateHandler.getState(BrushLayerState.class);
      Effect quaternaryModule = (Effect) stateHandler.getState(QuaternaryModuleKey.class);
      Effect quinaryModule = (Effect) stateHandler.getState(QuinaryModuleKey.class);
      Effect senaryModule = (Effect) stateHandler.getState(SenaryModuleKey.class);
      ArrayList list = this.effects;
      // Recorded before anything is added, so the closing ChainChangedEvent is posted only for a
      // chain that already had effects, such as one restored from a parcel.
      boolean hadEffects = list.size() > 0;

      // Replace class references restored from a parcel with the bound models
      for (int i = 2; i < list.size(); ++i) {
         // Slots 0 and 1 are skipped; each ParcelReference from slot 2 on is replaced by the state
         // model of its recorded class.
         Effect effect = (Effect) list.get(i);
         if (effect instanceof ParcelReference) {
            list.set(i, (Effect) stateHandler.getState(((ParcelReference) effect).itemClass));
         }
      }

      int index = this.indexOfEffect(this.defaultLayer.getClass());
      GlLayerHandle layerHandle = this.defaultLayer;
      // With no effect of the handle's class, the handle is inserted at 0; otherwise slot 0 is
      // overwritten with this handle, whatever index the match had.
      if (index == -1) {
         this.insertEffect(0, layerHandle);
      } else {
         list.set(0, layerHandle);
      }

      if (this.indexOfEffect(OverlayLayer.class) == -1) {
         // The overlay created above is used only when no OverlayLayer is present.
         this.insertEffect(1, overlayLayer);
      }

      if (this.indexOfEffect(blendLayer.getClass()) == -1) {
         this.appendEffect(blendLayer);
      }

      if (this.indexOfEffect(quinaryModule.getClass()) == -1) {
         this.appendEffect(quinaryModule);
      }

      if (this.indexOfEffect(brushLayer.getClass()) == -1) {
         this.appendEffect(brushLayer);
      }

      if (this.indexOfEffect(quaternaryModule.getClass()) == -1) {
         this.appendEffect(quaternaryModule);
      }

      if (this.indexOfEffect(cropItem.getClass()) == -1) {
         this.appendEffect(cropItem);
      }

      if (this.indexOfEffect(senaryModule.getClass()) == -1) {
         this.appendEffect(senaryModule);
      }

      this.saveInitState();
      if (hadEffects) {
         this.getEventBus().post(new ChainChangedEvent());
      }
   }

   @Override
   public final void onDestroy() {
      if (this.effects != null) {
         for (int i = 0; i < this.effects.size(); ++i) {
            Effect effect = (Effect) this.effects.get(i);
            effect.onDestroy();
         }
      }

      // The selected effect and the layer handle are destroyed after the list pass, and the bitmap
      // and error are dropped last.
      Effect selected = this.selectedEffect;
      if (selected != null) {
         selected.onDestroy();
      }

      GlLayerHandle layerHandle = this.defaultLayer;
      if (layerHandle != null) {
         layerHandle.onDestroy();
      }

      this.bitmap = null;
      this.error = null;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      int size = this.effects.size();
      // A separate list is written, so effects itself keeps its real models. It goes out after the
      // superclass data and before selectedEffect, the order the Parcel constructor reads.
      ArrayList list = new ArrayList(size);

      for (int i = 0; i < this.effects.size(); ++i) {
         Effect effect = (Effect) this.effects.get(i);
         // Models are written as a class reference and re-bound in onBind
         if (effect.isParcelledByClass() && effect instanceof LayerBase) {
            LayerBase model = (LayerBase) effect;
            ParcelReference reference = new ParcelReference();
            reference.itemClass = model.getClass();
            list.add(reference);
         } else {
            // Effects not parcelled by class, or not LayerBase instances, are written whole.
            list.add(effect);
         }
      }

      parcel.writeList(list);
      parcel.writeParcelable(this.selectedEffect, flags);
   }

   /**
    * What each layer in the chain supplies: readiness, teardown, its parcel mode, an enable
    * switch, and a view layer with its class and a factory for it.
    */
   public interface Effect extends Parcelable {

      boolean isReady();

      void onDestroy();

      boolean isParcelledByClass();

      OverlayView getLayer();

      void setEnabled(boolean enabled);

      Class getLayerClass();

      OverlayView createLayer(Context context);
   }
}
