/*
 * Turns the public fields (context, id, label, intents, and an optional icon and extras) into a
 * platform ShortcutInfo that always has rank 0 and is never long-lived. On Android 10 and later
 * the long-lived flag goes through the platform setter; on earlier versions it goes into the
 * extras bundle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutInfoCompatBuilder {
   public Context mContext;
   public IconCompat mIcon;
   public Intent[] mIntents;
   public PersistableBundle mPersistableExtras;
   public CharSequence mShortLabel;
   public String mShortcutId;

   public final ShortcutInfo build() {
      ShortcutInfo.Builder builder = (new ShortcutInfo.Builder(this.mContext, this.mShortcutId))
         .setShortLabel(this.mShortLabel)
         .setIntents(this.mIntents);
      IconCompat icon = this.mIcon;
      if (icon != null) {
         builder.setIcon(icon.toIcon(this.mContext));
      }

      if (!TextUtils.isEmpty((CharSequence)null)) {
         builder.setLongLabel((CharSequence)null);
      }

      if (!TextUtils.isEmpty((CharSequence)null)) {
         builder.setDisabledMessage((CharSequence)null);
      }

      builder.setRank(0);
      PersistableBundle extras = this.mPersistableExtras;
      if (extras != null) {
         builder.setExtras(extras);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         builder.setLongLived(false);
      } else {
         // Creates the bundle lazily and keeps it in the field, so after build the builder's own
         // extras carry the flag.
         if (this.mPersistableExtras == null) {
            this.mPersistableExtras = new PersistableBundle();
         }

         this.mPersistableExtras.putBoolean("extraLongLived", false);
         builder.setExtras(this.mPersistableExtras);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         // Runs only on Android 13 and later, where the builder is handed to ApiCompat for surface
         // exclusion.
         ApiCompat.excludeFromSurfaces(builder);
      }

      return builder.build();
   }
}
