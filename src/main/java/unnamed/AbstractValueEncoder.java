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

import androidx.compose.foundation.gestures.Orientation;

import coil.size.Scale;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus$InitializationState;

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
import androidx.camera.core.impl.QuirkSettings;

public abstract class AbstractValueEncoder {
   public static final Object LOCK = new Object();
   // Guards the log helpers below
   public static final Object LOG_LOCK = new Object();
   /**
    * Used as the bounds of a fake node that has no attached parent.
    */
   public static final FloatRect DEFAULT_BOUNDS = new FloatRect(0.0F, 0.0F, 10.0F, 10.0F);
   public static final LruPool CACHE = new LruPool(10);

   public static boolean isUpperCase(char c) {
      boolean upper;
      if (c >= 'A' && c <= 'Z') {
         upper = true;
      } else {
         upper = false;
      }

      return upper;
   }

   /**
    * Each %s takes the next argument, and leftover %s markers stay as they are. Arguments without
    * a marker are appended in brackets. For example, ("x %s", 1, 2) gives "x 1 [2]", and ("a %s
    * %s", 1) gives "a 1 %s". A null template becomes "null".
    */
   public static String lenientFormat(String template, Object... args) {
      template = String.valueOf(template);
      // The capacity allows about 16 characters per argument, which avoids most regrowth.
      StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
      int templateStart = 0;

      int argIndex;
      for(argIndex = 0; argIndex < args.length; argIndex++) {
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(safeToString(args[argIndex]));
         templateStart = placeholderStart + 2;
      }

      builder.append(template, templateStart, template.length());
      if (argIndex < args.length) {
         String separator = " [";

         while(argIndex < args.length) {
            builder.append(separator);
            builder.append(safeToString(args[argIndex]));
            ++argIndex;
            separator = ", ";
         }

         builder.append(']');
      }

      return builder.toString();
   }

   /**
    * Never throws on a failing toString. It logs a warning and returns "<Class@hash threw
    * ExceptionClass>" instead.
    */
   public static String safeToString(Object value) {
      if (value == null) {
         return "null";
      } else {
         try {
            return value.toString();
         } catch (Exception e) {
            String objectName = value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));
            Logger.getLogger("com.google.common.base.Strings")
                  .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectName), e);
            StringBuilder builder = TextBuilders.startWith("<", objectName, " threw ");
            builder.append(e.getClass().getName());
            builder.append(">");
            return builder.toString();
         }
      }
   }

   public static List singletonListOf(Object element) {
      List list = Collections.singletonList(element);
      list.getClass();
      return list;
   }

   /**
    * A non-empty result is backed by the array. It has a fixed size, and writes to it reach the
    * array.
    */
   public static List listOf(Object... elements) {
      if (elements.length > 0) {
         List list = Arrays.asList(elements);
         list.getClass();
         return list;
      } else {
         return EmptyListHolder.INSTANCE;
      }
   }

   /**
    * Returns an empty array when the key is missing, when its value is not a resource id, or when
    * the string array resource does not exist.
    */
   public static String[] loadQuirkClassNames(Context context, Bundle metadata, String key) {
      if (!metadata.containsKey(key)) {
         return new String[0];
      } else {
         int resourceId = metadata.getInt(key, -1);
         if (resourceId == -1) {
            QuirkLogger.warn("QuirkSettingsLoader", "Resource ID not found for key: ".concat(key));
            return new String[0];
         } else {
            try {
               return context.getResources().getStringArray(resourceId);
            } catch (Resources.NotFoundException e) {
               QuirkLogger.warnWithCause("QuirkSettingsLoader", "Quirk class names resource not found: " + resourceId, e);
               return new String[0];
            }
         }
      }
   }

   /**
    * Only the first element of a non-empty array is read, and only when it is an object. Missing
    * fields take the default values passed here. Returns null otherwise.
    */
   public static final ads_mobile_sdk.c93 parseRebateInfo(JsonNode node) {
      if (node instanceof JsonArrayNode) {
         JsonArrayNode array = node.asArrayNode();
         if (!array.elements.isEmpty()) {
            JsonNode first = array.get(0);
            first.getClass();
            if (first instanceof JsonObjectNode) {
               JsonObjectNode object = first.asObjectNode();
               ads_mobile_sdk.su1 helper = ads_mobile_sdk.su1.a;
               String type = ads_mobile_sdk.su1.a(object, "rb_type", "");
               int amount = ads_mobile_sdk.su1.a(object, "rb_amount", 1);
               return new ads_mobile_sdk.c93(amount, type);
            }
         }
      }

      return null;
   }

   /**
    * The source is recycled, so the caller must not use it afterwards. Erasing to -1 (0xFFFFFFFF)
    * fills the bitmap with opaque white, so transparent pixels come out white.
    */
   public static Bitmap drawOnWhiteBackground(Bitmap source) {
      Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
      result.eraseColor(-1);
      (new Canvas(result)).drawBitmap(source, 0.0F, 0.0F, null);
      source.recycle();
      return result;
   }

   /**
    * Must mirror writeNullableParcelable: an int 0 means null, and any other value is followed by
    * the parcelable.
    */
   public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
      return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
   }

   public static ArrayList newMutableList(Object... elements) {
      if (elements.length == 0) {
         return new ArrayList();
      } else {
         return new ArrayList(new ArrayCollectionView(elements, true));
      }
   }

   /**
    * Writes a 1 or 0 marker first, so the reader can tell null apart without asking the creator.
    */
   public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
      if (parcelable != null) {
         parcel.writeInt(1);
         parcelable.writeToParcel(parcel, flags);
      } else {
         parcel.writeInt(0);
      }

   }

   /**
    * An empty list becomes the shared empty list, and a single-element list becomes an immutable
    * singleton. Larger lists are returned unchanged.
    */
   public static final List normalizeList(List list) {
      int size = list.size();
      if (size != 0) {
         return size != 1 ? list : singletonListOf(list.get(0));
      } else {
         return EmptyListHolder.INSTANCE;
      }
   }

   /**
    * The result is two slots longer. first and second are placed at index and index + 1.
    */
   public static final Object[] insertTwo(Object[] array, int index, Object first, Object second) {
      Object[] result = new Object[array.length + 2];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index + 2, result, index, array.length);
      result[index] = first;
      result[index + 1] = second;
      return result;
   }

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

   public static final Object[] removeTwo(int index, Object[] array) {
      Object[] result = new Object[array.length - 2];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index, result, index + 2, array.length);
      return result;
   }

   public static int resolveIntAttr(int attr, int defaultValue, Context context) {
      TypedValue value = ThemeAttributes.resolve(attr, context);
      // Type 16 is TypedValue.TYPE_INT_DEC. Any other type, including hex integers, gives the
      // default.
      return value != null && value.type == 16 ? value.data : defaultValue;
   }

   public static final Object[] removeOne(int index, Object[] array) {
      Object[] result = new Object[array.length - 1];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index, result, index + 1, array.length);
      return result;
   }

   /**
    * Walks the whole cause chain. If any cause is an UnknownHostException, a short note replaces
    * the trace. The trace is indented two spaces per line, so "m" with the trace "a\nb" becomes
    * "m\n  a\n  b\n".
    */
   public static String withStackTrace(String message, Throwable throwable) {
      String stackTrace;
      if (throwable != null) {
         synchronized (LOG_LOCK) {
            Throwable current = throwable;
            while (true) {
               if (current == null) {
                  stackTrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                  break;
               }
               // Network failures are logged without the full trace
               if (current instanceof UnknownHostException) {
                  stackTrace = "UnknownHostException (no network)";
                  break;
               }
               current = current.getCause();
            }
         }
      } else {
         stackTrace = null;
      }

      return !TextUtils.isEmpty(stackTrace)
            ? TextSlices.builderWith(message, "\n  ").append(stackTrace.replace("\n", "\n  ")).append('\n').toString()
            : message;
   }

   public static void throwCountOverflow() {
      throw new ArithmeticException("Count overflow has happened.");
   }

   /**
    * The input bitmap is recycled and the renderer released on both success and failure. An error
    * from release is reported and never replaces the result or the original error.
    */
   public static Bitmap applyDocFilter(Bitmap bitmap, DocColorState state) {
      DocFilterRenderer renderer = new DocFilterRenderer();
      Bitmap result;
      try {
         renderer.colorState = state;
         renderer.screenContext = new ScreenContext(null);
         renderer.offscreen = true;
         renderer.setup();
         renderer.sizeInitialized = true;
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         renderer.sourceWidth = width;
         renderer.sourceHeight = height;
         renderer.outputWidth = bitmap.getWidth();
         renderer.outputHeight = bitmap.getHeight();
         renderer.prepare();
         result = ((GlFrameBuffer) renderer.process(renderBitmapWithGl(bitmap))).toBitmap(0);
      } catch (Throwable e) {
         // The input is recycled before release is attempted, so it is freed even if release
         // fails.
         BitmapRecycler.recycle(bitmap);

         try {
            renderer.release();
         } catch (Exception releaseError) {
            ErrorLogger.log(releaseError);
         }

         throw e;
      }

      BitmapRecycler.recycle(bitmap);

      try {
         renderer.release();
         return result;
      } catch (Exception e) {
         ErrorLogger.log(e);
         return result;
      }
   }

   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }

   /**
    * Blocks the calling thread until the posted task counts the latch down. The one-element arrays
    * let the task hand back its bitmap or error. If there is no executor, nothing runs and null is
    * returned.
    */
   public static Bitmap runFilterPipeline(ScreenContext context, Bitmap bitmap, DocColorState state) {
      try {
         Throwable[] errors = new Throwable[]{null};
         Bitmap[] results = new Bitmap[]{null};
         FilterExecutorService service = (FilterExecutorService) (ServiceComponent) context.getService(FilterExecutorService.class);
         if (service.getExecutor() != null) {
            Latch latch = new Latch(1);
            service.getExecutor().post(new FilterTask(results, bitmap, state, errors, latch, 2));
            latch.await();
            Throwable error = errors[0];
            if (error != null) {
               // An error captured on the executor is rethrown here unchecked, through
               // sneakyThrow.
               throw error;
            }
         }

         return results[0];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Changes only ASCII A-Z. XOR with 32 flips the case bit, so 'A' (65) becomes 'a' (97). The
    * same instance is returned when nothing needs changing.
    */
   public static String toLowerCaseAscii(String text) {
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         if (isUpperCase(text.charAt(index))) {
            char[] chars = text.toCharArray();

            while(index < length) {
               char c = chars[index];
               if (isUpperCase(c)) {
                  chars[index] = (char)(c ^ 32);
               }

               ++index;
            }

            return String.valueOf(chars);
         }
      }

      return text;
   }

   public static ArrayList newArrayListOf(Object... elements) {
      if (elements.length == 0) {
         return new ArrayList();
      } else {
         return new ArrayList(new ArrayCollectionView(elements, true));
      }
   }

   /**
    * Changes only ASCII a-z. The same instance is returned when nothing needs changing.
    */
   public static String toUpperCaseAscii(String text) {
      int length = text.length();

      for(int index = 0; index < length; ++index) {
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

   public static void logWarning(String tag, String message) {
      // Java monitors are reentrant, so withStackTrace taking LOG_LOCK again under this lock does
      // not block.
      synchronized (LOG_LOCK) {
         Log.w(tag, withStackTrace(message, null));
         return;
      }
   }

   public static void logWarningWithCause(String tag, String message, Throwable throwable) {
      synchronized (LOG_LOCK) {
         Log.w(tag, withStackTrace(message, throwable));
         return;
      }
   }

   /**
    * Each value is written as a type tag followed by its payload. Integers and doubles share tag
    * 15 and are both written as doubles, so 3 and 3.0 produce the same bytes.
    */
   public static void encodeValue(IndexValue value, IndexWriter writer) {
      switch(value.getValueTypeCase()) {
      case NULL_VALUE:
         writer.writeLong(5L);
         return;
      case BOOLEAN_VALUE:
         writer.writeLong(10L);
         writer.writeLong(value.getBooleanValue() ? 1L : 0L);
         return;
      case DOUBLE_VALUE: {
         double number = value.getDoubleValue();
         // NaN has its own tag and no payload. It never reaches the numeric tag.
         if (Double.isNaN(number)) {
            writer.writeLong(13L);
            return;
         }

         writer.writeLong(15L);
         // This comparison is also true for 0.0, since 0.0 == -0.0. Both zeros are therefore
         // written as positive 0.0 and encode the same.
         if (number == -0.0D) {
            writer.writeDouble(0.0D);
            return;
         }

         writer.writeDouble(number);
         return;
      }
      case INTEGER_VALUE:
         writer.writeLong(15L);
         writer.writeDouble(value.getIntegerValue());
         return;
      case TIMESTAMP_VALUE: {
         com.google.protobuf.o timestamp = value.getTimestampValue();
         writer.writeLong(20L);
         writer.writeLong(timestamp.j());
         writer.writeLong(timestamp.i());
         return;
      }
      case STRING_VALUE: {
         String text = value.getStringValue();
         writer.writeLong(25L);
         writer.writeString(text);
         // Strings, bytes, maps and arrays all end with a 2 so that their variable-length content
         // has a clear end.
         writer.writeLong(2L);
         return;
      }
      case BYTES_VALUE:
         writer.writeLong(30L);
         writer.writeBytes(value.getBytesValue());
         writer.writeLong(2L);
         return;
      case REFERENCE_VALUE: {
         String reference = value.getReferenceValue();
         writer.writeLong(37L);
         ResourcePath path = ResourcePathParser.parse(reference);
         int segmentCount = path.segments.size();

         // Only the path segments from index 5 on are written, each one preceded by 60.
         for(int index = 5; index < segmentCount; ++index) {
            String segment = path.getSegment(index);
            writer.writeLong(60L);
            writer.writeString(segment);
         }
         return;
      }
      case GEO_POINT_VALUE: {
         GeoPointValue point = value.getGeoPointValue();
         writer.writeLong(45L);
         writer.writeDouble(point.getLatitude());
         writer.writeDouble(point.getLongitude());
         return;
      }
      case MAP_VALUE: {
         // A map whose __type__ field equals MAX_VALUE_TYPE is written as the single tag
         // Integer.MAX_VALUE with no entries.
         if (IndexSentinels.MAX_VALUE_TYPE.equals(value.getMapValue().getFields().get("__type__"))) {
            writer.writeLong(2147483647L);
            return;
         }

         MapValue map = value.getMapValue();
         writer.writeLong(55L);

         // Entries are written in the order the fields map returns them, each as a string key
         // followed by its value encoded recursively.
         for(Map.Entry entry : (Set<Map.Entry>) map.getFields().entrySet()) {
            String key = (String) entry.getKey();
            IndexValue entryValue = (IndexValue) entry.getValue();
            writer.writeLong(25L);
            writer.writeString(key);
            encodeValue(entryValue, writer);
         }

         writer.writeLong(2L);
         return;
      }
      case ARRAY_VALUE: {
         ArrayValue array = value.getArrayValue();
         writer.writeLong(50L);

         for(IndexValue element : (List<IndexValue>) array.getValues()) {
            encodeValue(element, writer);
         }

         writer.writeLong(2L);
         return;
      }
      default:
         IndexFailures.raiseUnexpected(value.getValueTypeCase(), "unknown index value type ");
      }

   }

   /**
    * Returns the drawable's own bitmap when its config matches and either an inexact size is
    * allowed or the scale multiplier is exactly 1. Otherwise it draws into a new bitmap.
    */
   public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, ImageSize size, Scale scale, boolean allowInexactSize) {
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
         // A null or hardware config is treated as ARGB_8888, because a software Canvas cannot
         // draw into a hardware bitmap.
         if (bitmap.getConfig() == (config != null && !BitmapConfigs.isHardware(config) ? config : Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
               return bitmap;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ImageSize empty = ImageSize.EMPTY;
            if (NumberMath.computeSizeMultiplier(width, height,
                  SecurityUtils.equalObjects(size, empty) ? bitmap.getWidth() : DrawableSizing.toPx(size.width, scale),
                  SecurityUtils.equalObjects(size, empty) ? bitmap.getHeight() : DrawableSizing.toPx(size.height, scale), scale) == 1.0D) {
               return bitmap;
            }
         }
      }

      Drawable mutated = drawable.mutate();
      Bitmap.Config[] supportedConfigs = DrawableSizing.SUPPORTED_CONFIGS;
      boolean isBitmapDrawable = mutated instanceof BitmapDrawable;
      BitmapDrawable heightSource = null;
      BitmapDrawable widthSource;
      if (isBitmapDrawable) {
         widthSource = (BitmapDrawable) mutated;
      } else {
         widthSource = null;
      }

      Bitmap widthBitmap;
      int width;
      if (widthSource != null && (widthBitmap = widthSource.getBitmap()) != null) {
         width = widthBitmap.getWidth();
      } else {
         width = mutated.getIntrinsicWidth();
      }

      // A drawable with no intrinsic size, which reports 0 or less, is drawn at 512 along that
      // axis.
      int height = 512;
      if (width <= 0) {
         width = 512;
      }

      if (isBitmapDrawable) {
         heightSource = (BitmapDrawable) mutated;
      }

      Bitmap heightBitmap;
      int intrinsicHeight;
      if (heightSource != null && (heightBitmap = heightSource.getBitmap()) != null) {
         intrinsicHeight = heightBitmap.getHeight();
      } else {
         intrinsicHeight = mutated.getIntrinsicHeight();
      }

      if (intrinsicHeight > 0) {
         height = intrinsicHeight;
      }

      ImageSize empty = ImageSize.EMPTY;
      double multiplier = NumberMath.computeSizeMultiplier(width, height,
            SecurityUtils.equalObjects(size, empty) ? width : DrawableSizing.toPx(size.width, scale),
            SecurityUtils.equalObjects(size, empty) ? height : DrawableSizing.toPx(size.height, scale), scale);
      // For example, an intrinsic 100x50 with a multiplier of 2.0 produces a 200x100 bitmap.
      int targetWidth = AppUtils3.roundToInt(width * multiplier);
      int targetHeight = AppUtils3.roundToInt(multiplier * height);
      Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, config == null || BitmapConfigs.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);
      Rect bounds = mutated.getBounds();
      int left = bounds.left;
      int top = bounds.top;
      int right = bounds.right;
      int bottom = bounds.bottom;
      // Bounds are changed only for this draw and then put back, so the caller's drawable keeps
      // its layout.
      mutated.setBounds(0, 0, targetWidth, targetHeight);
      mutated.draw(new Canvas(result));
      mutated.setBounds(left, top, right, bottom);
      return result;
   }

   public static void logDebugFormatted(Object arg, String tag, String format) {
      String logTag = buildLogTag(tag);
      // Level 3 is Log.DEBUG. The string is formatted only when the tag is loggable.
      if (Log.isLoggable(logTag, 3)) {
         Log.d(logTag, String.format(format, arg));
      }

   }

   public static void logDebug(String tag, String message) {
      synchronized (LOG_LOCK) {
         Log.d(tag, withStackTrace(message, null));
         return;
      }
   }

   /**
    * Unit 1 is COMPLEX_UNIT_DIP. At density 2.0, 8 dp returns 16.0.
    */
   public static float dipToPixels(int dip, Context context) {
      return TypedValue.applyDimension(1, (float) dip, context.getResources().getDisplayMetrics());
   }

   public static void logError(String tag, String message) {
      synchronized (LOG_LOCK) {
         Log.e(tag, withStackTrace(message, null));
         return;
      }
   }

   public static void logErrorIfLoggable(String tag, String message, Exception e) {
      String logTag = buildLogTag(tag);
      // Level 6 is Log.ERROR.
      if (Log.isLoggable(logTag, 6)) {
         Log.e(logTag, message, e);
      }

   }

   public static void logErrorWithCause(String tag, String message, Throwable throwable) {
      synchronized (LOG_LOCK) {
         Log.e(tag, withStackTrace(message, throwable));
         return;
      }
   }

   public static boolean equalsIgnoreCaseAscii(String first, String second) {
      int length = first.length();
      // Identity is checked first, so equal references return true without a scan.
      if (first == second) {
         return true;
      } else if (length != second.length()) {
         return false;
      } else {
         for(int index = 0; index < length; ++index) {
            char firstChar = first.charAt(index);
            char secondChar = second.charAt(index);
            if (firstChar != secondChar) {
               // (c | 32) - 97 maps letters of either case to 0..25. Any other character lands
               // outside that range. For example, '@' gives the char 65535 and '[' gives 26. So
               // characters that differ match only when they are the same letter.
               char letterIndex = (char)((firstChar | 32) - 97);
               if (letterIndex >= 26 || letterIndex != (char)((secondChar | 32) - 97)) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Starts in BW mode. The strength is set to 25 only when that mode's config supports a
    * strength.
    */
   public static DocColorState createDefaultColorState() {
      ColorOptionEnum option = ColorOptionEnum.BW;
      DocColorState state = new DocColorState();
      state.setCurrentMode(option);
      AbstractDocFilterConfig docFilterConfig = option.getDocFilterConfig();
      state.docFilterConfig = docFilterConfig;
      if (docFilterConfig instanceof DocFilterStrengthConfig) {
         ((DocFilterStrengthConfig) docFilterConfig).value = 25.0F;
      }

      return state;
   }

   /**
    * Falls back to the root view when content is missing, as long as that root is a ViewGroup
    * other than the slider itself.
    */
   public static ViewGroup findContentViewGroup(com.google.android.material.slider.b slider) {
      View rootView = slider.getRootView();
      ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);
      if (content != null) {
         return content;
      } else {
         if (rootView != slider && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
         }

         return null;
      }
   }

   /**
    * Needs a current GL context. 9729 is GL_LINEAR and 33071 is GL_CLAMP_TO_EDGE. The source
    * texture is released before returning, and the caller owns the frame buffer.
    */
   public static GlFrameBuffer renderBitmapWithGl(Bitmap bitmap) {
      GlBitmapTexture texture = new GlBitmapTexture();
      texture.setTextureParams(9729, 9729, 33071, 33071);
      texture.upload(bitmap);
      GlFrameBuffer frameBuffer = new GlFrameBuffer(texture.width, texture.height);
      frameBuffer.setTextureParams(9729, 9729, 33071, 33071);
      GlProgram program = new GlProgram(GlProgram.DEFAULT_SHADER, false);
      GDLShapeScript script = new GDLShapeScript();
      frameBuffer.bind(true, true);
      program.use(script);
      script.setTexture(texture);
      // Mode 5 is GL_TRIANGLE_STRIP. Four vertices make one full quad.
      GLES20.glDrawArrays(5, 0, 4);
      program.end();
      frameBuffer.unbind();
      texture.release();
      return frameBuffer;
   }

   /**
    * Colons in the formatted date are turned into dots. If formatting fails, the name is just the
    * prefix with its trailing space.
    */
   public static String createDocumentName() {
      StringBuilder builder = new StringBuilder("Camera scanner documents ");
      String suffix;
      try {
         String time = (new SimpleDateFormat("HH.mm.ss", Locale.getDefault())).format(new Date());
         suffix = (DateFormat.getLongDateFormat((ModuleAppConfig) ThemeManager.getInstance().appConfig).format(new Date()) + " " + time)
               .replace(":", ".");
      } catch (Exception e) {
         DbUtils.reportException(e);
         suffix = "";
      }

      return builder.append(suffix).toString();
   }

   /**
    * Gives -1 for an empty list.
    */
   public static int lastIndex(List list) {
      list.getClass();
      return list.size() - 1;
   }

   /**
    * Each control point must lie between 0 and 1, both included.
    */
   public static float parseControlPoint(int index, String[] controlPoints) {
      float value = Float.parseFloat(controlPoints[index]);
      if (!(value < 0.0F) && !(value > 1.0F)) {
         return value;
      } else {
         RangeFailures.raise("Motion easing control point value must be between 0 and 1; instead got: ", value);
         return 0.0F;
      }
   }

   // Before API 26 log tags are limited to 23 characters
   public static String buildLogTag(String tag) {
      // "TRuntime." is 9 characters, so below API 26 only the first 14 characters of tag are kept.
      if (Build.VERSION.SDK_INT < 26) {
         String prefixed = "TRuntime.".concat(tag);
         return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
      }

      return "TRuntime.".concat(tag);
   }

   public static void logInfo(String tag, String message) {
      synchronized (LOG_LOCK) {
         Log.i(tag, withStackTrace(message, null));
         return;
      }
   }

   /**
    * Shifts arithmetically, then keeps the low 5 bits, so the result is always 0..31. For example,
    * 0x3E0 shifted by 5 gives 31.
    */
   public static final int extractBits(int value, int shift) {
      return value >> shift & 31;
   }

   public static boolean isFunctionCall(String value, String functionName) {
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
      throw (T) thrown;
   }
}
