/*
 * Groups independent static helpers: ASCII case conversion and case-insensitive comparison,
 * null-aware Parcelable encoding, flattening a bitmap onto white, mapping integer codes to
 * PorterDuff modes, building a dated document name and a log tag. The case-conversion methods rely
 * on isUpperCase and isLowerCase, and the two Parcel methods must be used as a matching write/read
 * pair. No method reads or writes shared mutable state.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.camera.core.impl.QuirkSettings;
import androidx.compose.foundation.gestures.Orientation;

import coil.size.Scale;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KVariance;

import kotlinx.serialization.SerializationException;

public abstract class AbstractValueEncoder {
   public static final Object LOCK = new Object();
   // Guards the log helpers below
   public static final Object LOG_LOCK = new Object();

   /**
    * Tests only the ASCII range, so accented or other non-ASCII uppercase letters return false.
    */
   public static boolean isUpperCase(char c) {
      boolean upper;
      if (c >= 'A' && c <= 'Z') {
         upper = true;
      } else {
         upper = false;
      }

      return upper;
   }







   public static Bitmap drawOnWhiteBackground(Bitmap source) {
      Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
      // -1 is all ARGB bits set, giving opaque white, so transparent pixels of the source end up
      // white after drawing.
      result.eraseColor(-1);
      (new Canvas(result)).drawBitmap(source, 0.0F, 0.0F, null);
      // The source is recycled, so callers must not use it after this call and get back a new
      // bitmap of the same size and config.
      source.recycle();
      return result;
   }

   public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
      // Reads the int marker written by writeNullableParcelable: 0 means null, any other value
      // means the object follows in the parcel.
      return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
   }


   public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
      // The marker must be written before the object so the reader can decide whether to call the
      // creator.
      if (parcelable != null) {
         parcel.writeInt(1);
         parcelable.writeToParcel(parcel, flags);
      } else {
         parcel.writeInt(0);
      }

   }



   /**
    * Maps 3, 5 and 9 to SRC_OVER, SRC_IN and SRC_ATOP, and 14, 15 and 16 to MULTIPLY, SCREEN and
    * ADD; every other value returns defaultMode.
    */
   public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultMode) {
      if (value != 3) {
         if (value != 5) {
            if (value != 9) {
               switch(value) {
               case 14:
                  return PorterDuff.Mode.MULTIPLY;
               case 15:
                  return PorterDuff.Mode.SCREEN;
               case 16:
                  return PorterDuff.Mode.ADD;
               }
            } else {
               return PorterDuff.Mode.SRC_ATOP;
            }

            return defaultMode;
         } else {
            return PorterDuff.Mode.SRC_IN;
         }
      } else {
         return PorterDuff.Mode.SRC_OVER;
      }
   }





   public static void throwCountOverflow() {
      throw new ArithmeticException("Count overflow has happened.");
   }


   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }


   public static String toLowerCaseAscii(String text) {
      int length = text.length();

      // Scans without copying until the first uppercase letter, so a string with none is returned
      // as the same instance.
      for(int index = 0; index < length; ++index) {
         if (isUpperCase(text.charAt(index))) {
            char[] chars = text.toCharArray();

            // Continues from the first hit, since earlier characters are already known not to need
            // changes.
            while(index < length) {
               char c = chars[index];
               if (isUpperCase(c)) {
                  // XOR with 32 clears or sets the ASCII case bit, e.g. 'A' (65) becomes 'a' (97).
                  chars[index] = (char)(c ^ 32);
               }

               ++index;
            }

            return String.valueOf(chars);
         }
      }

      return text;
   }


   public static String toUpperCaseAscii(String text) {
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         // Mirrors toLowerCaseAscii: unchanged text is returned as is, otherwise only a-z are
         // flipped.
         if (isLowerCase(text.charAt(index))) {
            char[] chars = text.toCharArray();

            while(index < length) {
               char c = chars[index];
               if (isLowerCase(c)) {
                  chars[index] = (char)(c ^ 32);
               }

               ++index;
            }

            return String.valueOf(chars);
         }
      }

      return text;
   }







   /**
    * At density 2.0, 8 dp returns 16.0.
    */
   public static float dipToPixels(int dip, Context context) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dip, context.getResources().getDisplayMetrics());
   }




   public static boolean equalsIgnoreCaseAscii(String first, String second) {
      // The length is read before the identity check, so a null first argument throws even when
      // second is null too.
      int length = first.length();
      if (first == second) {
         return true;
      } else if (length != second.length()) {
         return false;
      } else {
         for(int index = 0; index < length; ++index) {
            char firstChar = first.charAt(index);
            char secondChar = second.charAt(index);
            if (firstChar != secondChar) {
               // OR with 32 folds both cases to lowercase, then subtracting 'a' gives 0 to 25 for
               // letters; non-letters wrap or exceed 25, e.g. '@' gives 65535, and are rejected
               // since they already differ.
               char letterIndex = (char)((firstChar | 32) - 97);
               if (letterIndex >= 26 || letterIndex != (char)((secondChar | 32) - 97)) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   public static DocColorState createDefaultColorState() {
      ColorOptionEnum option = ColorOptionEnum.BW;
      DocColorState state = new DocColorState();
      state.setCurrentMode(option);
      // The BW filter config is stored as is; only a strength-type config gets its value set to
      // 25.
      AbstractDocFilterConfig docFilterConfig = option.getDocFilterConfig();
      state.docFilterConfig = docFilterConfig;
      if (docFilterConfig instanceof DocFilterStrengthConfig) {
         ((DocFilterStrengthConfig) docFilterConfig).value = 25.0F;
      }

      return state;
   }



   public static String createDocumentName() {
      StringBuilder builder = new StringBuilder("Camera scanner documents ");
      String suffix;
      try {
         String time = (new SimpleDateFormat("HH.mm.ss", Locale.getDefault())).format(new Date());
         // Long date plus time form the suffix, with colons replaced by dots across the whole
         // suffix.
         suffix = (DateFormat.getLongDateFormat((ModuleAppConfig) ModuleAppConfig.instance).format(new Date()) + " " + time)
               .replace(":", ".");
      } catch (Exception e) {
         ErrorLogger.log(e);
         // On failure the name keeps its trailing space with no date.
         suffix = "";
      }

      return builder.append(suffix).toString();
   }

   public static int lastIndex(List list) {
      // Forces a NullPointerException on a null list; an empty list returns -1.
      list.getClass();
      return list.size() - 1;
   }


   // Before API 26 log tags are limited to 23 characters
   public static String buildLogTag(String tag) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
         String prefixed = "TRuntime.".concat(tag);
         // "TRuntime." is 9 characters, so tags longer than 14 characters are cut.
         return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
      }

      return "TRuntime.".concat(tag);
   }


   public static final int extractBits(int value, int shift) {
      // Arithmetic shift, then keeps the low 5 bits, e.g. value 0x3E0 with shift 5 gives 31.
      return value >> shift & 31;
   }

   public static boolean isFunctionCall(String value, String functionName) {
      // Needs the name directly followed by "(" and a trailing ")", e.g. "rgb(1,2,3)" with "rgb"
      // is true but "rgba(1)" is false.
      return value.startsWith(functionName.concat("(")) && value.endsWith(")");
   }

   public static boolean isLowerCase(char c) {
      boolean lower;
      if (c >= 'a' && c <= 'z') {
         lower = true;
      } else {
         lower = false;
      }

      return lower;
   }
   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked because T is erased, so the throwable escapes without a throws
      // clause; the return type only lets callers write throw sneakyThrow(t).
      throw (T) thrown;
   }
}
