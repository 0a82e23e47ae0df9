/*
 * Base class for editor layer models. The constructor uses reflection to collect every declared
 * field that carries a FieldChangeMarker annotation, including BrushState's fields for brush
 * states. RevertibleSnapshot objects taken from this model drive hasChanges and both revertState
 * overloads, and a successful revert reruns the actions class, which is instantiated and
 * dispatched on the event bus. Defaults round-trip as JSON through the app preferences, while
 * parceling carries only the actions class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LayerBase extends BindableSetting implements Cloneable, Parcelable {
   /**
    * Filled once in the constructor, keyed by each marked field, with fields made accessible for
    * reflective reads and writes.
    */
   Map<Field, FieldChangeMarker> revertibleFields;
   /**
    * Snapshot taken by saveInitState; hasChanges compares the current state against it.
    */
   private RevertibleSnapshot initState;
   /**
    * Used and then cleared by the no-argument revertState.
    */
   private RevertibleSnapshot saveState;
   private boolean isFrozen;
   protected boolean isRevertible;

   private Class<? extends ModelActions> actionsInterfaceClass;
   com.google.gson.Gson gson;

   /**
    * Restores only the actions class that writeToParcel wrote, and the delegated constructor
    * collects the marked fields again.
    */
   public LayerBase(Parcel source) {
      this((Class) source.readSerializable());
   }

   public LayerBase(Class<? extends ModelActions> clazz) {
      this.actionsInterfaceClass = clazz;
      this.revertibleFields = new ConcurrentHashMap<>();
      this.initState = null;

      this.isFrozen = false;
      this.isRevertible = true;

      Class<?> layerClass = getClass();
      Field[] allFields = layerClass.getDeclaredFields();

      // A brush state (the eraser's and highlighter's too) also tracks the fields BrushState declares
      if (this instanceof BrushState && layerClass.getSuperclass() != null) {
         Field[] superFields = BrushState.class.getDeclaredFields();
         // Fields of the runtime class come first, then BrushState's. If the runtime class is
         // BrushState itself, the same fields appear twice, but equal Field keys collapse in the
         // map.
         Object[] merged = (Object[]) Array.newInstance(Field.class, allFields.length + superFields.length);
         System.arraycopy(allFields, 0, merged, 0, allFields.length);
         System.arraycopy(superFields, 0, merged, allFields.length, superFields.length);
         allFields = (Field[]) merged;
      }

      for (Field field : allFields) {

         try {
            boolean found = false;
            FieldChangeMarker marker = null;

            // Annotations are matched by exact type, and a field without a FieldChangeMarker is
            // skipped.
            for (Annotation annotation : field.getDeclaredAnnotations()) {
               if (annotation.annotationType() == FieldChangeMarker.class) {
                  marker = (FieldChangeMarker) annotation;
                  found = true;
                  break;
               }
            }

            if (found) {
               field.setAccessible(true);
               this.revertibleFields.put(field, marker);
            }
         } catch (Exception e) {
            ErrorLogger.log(e);
         }

      }

   }

   /**
    * Each call creates a fresh actions instance through its no-argument constructor, then
    * registers it and dispatches it on this model's event bus. Any failure is logged, not thrown.
    */
   public final void runActions() {
      if (this.actionsInterfaceClass != null) {
         try {
            ModelActions intf = this.actionsInterfaceClass.newInstance();
            intf.register(this.getEventBus());
            intf.dispatch(this.getEventBus());
         } catch (Exception e) {
            ErrorLogger.log(e);
         }

      }
   }

   public abstract void init();

   public RevertibleSnapshot createSaveState() {
      return new RevertibleSnapshot(this);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public <StateClass extends LayerBase> StateClass getSettingsModel(Class<StateClass> modelClass) {
      return (StateClass) super.getStateModel(modelClass);
   }

   /**
    * True only for a revertible, non-config model whose init snapshot exists and differs from a
    * snapshot of the current fields, so it is false before saveInitState runs.
    */
   public boolean hasChanges() {
      RevertibleSnapshot initState = this.initState;
      return !this.isConfigObject && this.isRevertible && initState != null && initState.differsFrom(new RevertibleSnapshot(this));
   }

   /**
    * Returns without parsing when the stored string is empty. Any error, including a JSON parse
    * failure, is logged rather than thrown, and gson is replaced with a newly created instance.
    */
   public void readDefaultValues(String defaultFileKey) {
      try {
         String defaultValues = ModuleAppConfig.instance.getPreferenceHelper().getString(defaultFileKey);
         if (TextUtils.isEmpty(defaultValues)) {
            return;
         }

         LayerBase readobj = (LayerBase) (gson = DocScannerUtils2.createGson(this)).fromJson(defaultValues, getClass());
      } catch (Throwable e) {
         ErrorLogger.log(e);
      }

   }

   public abstract void onDestroy();

   /**
    * An explicit state is applied, and actions rerun only when restoreChanged reports that something
    * changed.
    */
   public void revertState(RevertibleSnapshot mState) {
      if (!this.isFrozen) {
         if (!this.isRevertible) {
            AppLog.log("Not supported redo undo");
            return;
         }

         if (mState == null) {
            return;
         }

         if (mState.restoreChanged(this)) {
            this.runActions();
         }
      }

   }

   /**
    * Once past the frozen and revertible checks, this clears saveState whether or not anything was
    * restored, so a saved state is applied at most once.
    */
   public void revertState() {
      if (!this.isFrozen) {
         if (!this.isRevertible) {
            AppLog.log("Not supported redo undo");
            return;
         }

         if (this.saveState == null) {
         } else if (this.saveState.restoreChanged(this)) {
            this.runActions();
         }

         this.saveState = null;
      }

   }

   /**
    * Config objects and non-revertible models keep no init snapshot, so hasChanges stays false for
    * them.
    */
   public void saveInitState() {
      if (!this.isConfigObject && this.isRevertible) {
         this.initState = new RevertibleSnapshot(this);
         // Also registers the snapshot in the history's base entry under this class, replacing any
         // earlier entry for the same class.
         this.getStateModel(StateStackManager.class).emptyEntry.states.put(this.getClass(), this.initState);
      }

   }

   /**
    * Creates gson on first use and reuses it afterwards. The whole model is serialized to JSON and
    * stored under the given key, and failures are logged.
    */
   public void saveToDefaultValue(String defaultFileKey) {
      try {
         if (this.gson == null) {
            this.gson = DocScannerUtils2.createGson(this);
         }

         String defaultValues = this.gson.toJson(this);
         ModuleAppConfig.instance.getPreferenceHelper().putString(defaultFileKey, defaultValues);
      } catch (Throwable e) {
         ErrorLogger.log(e);
      }

   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Only the actions class is written, matching what the Parcel constructor reads back.
      dest.writeSerializable(this.actionsInterfaceClass);
   }
}
