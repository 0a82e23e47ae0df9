/*
 * Parcelable layer state holding a scale model and a scale factor; init resets these to scale 1
 * and no model, and binding supplies a default model.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ScaleState extends LayerBase implements Parcelable {
   public static final Creator<ScaleState> CREATOR = new Creator<ScaleState>() {
      @Override
      public ScaleState createFromParcel(Parcel parcel) {
         return new ScaleState(parcel);
      }

      @Override
      public ScaleState[] newArray(int size) {
         return new ScaleState[size];
      }
   };
   public ScaleModel model;
   public float scale;

   public ScaleState() {
      super(ScaleLayerData.class);
      this.init();
   }

   public ScaleState(Parcel parcel) {
      super(parcel);
      // init runs first to set the defaults, then the parceled model and scale overwrite them,
      // read in the order writeToParcel writes them.
      this.init();
      this.model = (ScaleModel)parcel.readParcelable(ScaleModel.class.getClassLoader());
      this.scale = parcel.readFloat();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void init() {
      this.scale = 1.0F;
      this.model = null;
   }

   @Override
   public final void onBind(StateHandler handler) {
      super.onBind(handler);
      // A model restored from a parcel is kept; only a missing one gets the default before
      // saveInitState.
      if (this.model == null) {
         this.model = new DefaultScaleModel();
      }

      this.saveInitState();
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeParcelable(this.model, flags);
      parcel.writeFloat(this.scale);
   }
}
