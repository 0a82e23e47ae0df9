/*
 * Parcelable that carries only a Class across a Parcel, written and read back as one serializable
 * value. Apart from writeToParcel, each override returns null, false or 0, or does nothing, so the
 * effect has no layer and never reports ready.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReference implements EffectChain.Effect, Parcelable {
   public static final Parcelable.Creator<ParcelReference> CREATOR = new Parcelable.Creator<ParcelReference>() {
      @Override
      public final ParcelReference createFromParcel(Parcel parcel) {
         ParcelReference reference = new ParcelReference();
         // Must read exactly the one serializable value that writeToParcel writes, or the two
         // sides of the parcel fall out of step.
         reference.itemClass = (Class)parcel.readSerializable();
         return reference;
      }

      @Override
      public final ParcelReference[] newArray(int size) {
         return new ParcelReference[size];
      }
   };
   public Class itemClass;

   @Override
   public final OverlayView createLayer(Context context) {
      return null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final OverlayView getLayer() {
      return null;
   }

   @Override
   public final Class getLayerClass() {
      return null;
   }

   @Override
   public final boolean isParcelledByClass() {
      return false;
   }

   @Override
   public final boolean isReady() {
      return false;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void setEnabled(boolean enabled) {
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeSerializable(this.itemClass);
   }
}
