/*
 * Dialog button callback that closes the dialog: every kind value reaches dismiss(), and only kind
 * 9 takes a separate branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.Size;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Dialog button callback; the kind value picks the variant in onClick (its library roles are in
 * FontTimeoutHelper.2.java, not compiled).
 */
public final class FontTimeoutHelper implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
   public final int kind;

   public FontTimeoutHelper(int kind) {
      this.kind = kind;
   }

   @Override
   public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
      switch (this.kind) {
         case 9:
            dialog.dismiss();
            throw null;
         default:
            dialog.dismiss();
      }
   }

   /**
    * Throws any Throwable, checked ones included, without declaring it. The cast to T is unchecked
    * and erased, so the original object is thrown unchanged, and the RuntimeException return type
    * only lets a caller write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
