// Library cases of FontTimeoutHelper that no app code reaches (not compiled).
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
 * Gathers several unrelated strategy interfaces in one class, and only newContainer branches on
 * kind, which the constructor always sets to 9. The static createTypeface is the common path for
 * every typeface method here: findSansSerifTypeface and getDefaultTypeface both resolve through
 * it. formatTimeout and parseTimeout convert between a nanosecond Long and a short string ending
 * in a one-letter unit, and each reads what the other writes. The other methods wrap message
 * digest lookup, a cross-fading image setter, pointer-node searches, a lazily created
 * ContextBoundService and a copy of an animation's raw bytes.
 */
public final class FontTimeoutHelper implements ObjectFilter, ContainerFactory, TimeoutMarshaller, TypefaceResolver, DigestFactory, DialogCallback3, Codec, DrawableTransition, PointerHitTester, InstanceProvider {
   private final int kind;
   public FontTimeoutHelper(DialogOwner owner) {
      this.kind = 9;
   }

   /**
    * Each bit of defaultsMask replaces one argument with its default: bit 8 forces the SURFACE
    * type, and bits 64, 128 and 256 null out timestampBase, dynamicRange and streamUseCase. For
    * example, a mask of 72 (8 plus 64) yields the SURFACE type with no timestamp base, so a
    * SimpleOutputConfig comes back.
    */
   public static OutputConfig createOutputConfig(int format, int defaultsMask, OutputType outputType, TimestampBase timestampBase, MirrorMode mirrorMode, DynamicRangeProfile dynamicRange, StreamUseCase streamUseCase, Size size, String cameraId) {
      OutputType surface = OutputType.SURFACE;
      OutputType type;
      if ((defaultsMask & 8) != 0) {
         type = surface;
      } else {
         type = outputType;
      }

      if ((defaultsMask & 64) != 0) {
         timestampBase = null;
      }

      if ((defaultsMask & 128) != 0) {
         dynamicRange = null;
      }

      if ((defaultsMask & 256) != 0) {
         streamUseCase = null;
      }

      OutputType surfaceTexture = OutputType.SURFACE_TEXTURE;
      EmptyModes emptyModes = EmptyModes.INSTANCE;
      // Deferred types need a lazily created config; the media types only from API 35 on
      if (type != surfaceTexture && type != OutputType.SURFACE_VIEW && (type != OutputType.MEDIA_RECORDER && type != OutputType.MEDIA_CODEC || Build.VERSION.SDK_INT < 35)) {
         // This branch takes SURFACE, and also MEDIA_RECORDER or MEDIA_CODEC below API 35; only
         // SURFACE gets a simple config, and any other type fails the check.
         if (type == surface) {
            return new SimpleOutputConfig(size, format, cameraId, mirrorMode, timestampBase, dynamicRange, streamUseCase, emptyModes);
         }
         Errors.failCheck("Check failed.");
         return null;
      }

      // SURFACE_TEXTURE and SURFACE_VIEW always end here, and so do the media types from API 35
      // on.
      return new LazyOutputConfig(size, format, cameraId, type, mirrorMode, timestampBase, dynamicRange, streamUseCase, emptyModes);
   }

   /**
    * Typeface.DEFAULT is returned only for style 0, normal weight and no family name. Otherwise
    * classifyFlags folds the style and weight into one platform style, and a null or empty family
    * name picks the platform default of that style.
    */
   public static Typeface createTypeface(String familyName, FontWeight fontWeight, int fontStyle) {
      Typeface typeface;
      if (fontStyle == 0 && ObjectUtils.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
         typeface = Typeface.DEFAULT;
      } else {
         int style = CommonUtils.classifyFlags(fontStyle, fontWeight);
         if (familyName != null && familyName.length() != 0) {
            typeface = Typeface.create(familyName, style);
         } else {
            typeface = Typeface.defaultFromStyle(style);
         }
      }

      return typeface;
   }

   /**
    * Searches depth-first for a PointerInputNode whose interceptChildEvents returns true. A
    * delegating node with bit 16 set continues straight into its single matching delegate; when
    * there are two or more, every matching delegate is pushed and the loop resumes from the last
    * one popped. Once no node is left, the result is false.
    */
   @Override
   public boolean accepts(LazyListNode node) {
      NodeVector stack = null;
      // Walks the node and its pointer-input delegates, using a stack when there are several
      while (true) {
         int count = 0;
         if (node == null) {
            return false;
         }

         if (node instanceof PointerInputNode) {
            if (((PointerInputNode)node).interceptChildEvents()) {
               return true;
            }
         } else if ((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
            for (LazyListNode child = ((DelegatingNode)node).delegate; child != null; child = child.child) {
               if ((child.kindSet & 16) != 0) {
                  if (++count == 1) {
                     node = child;
                  } else {
                     if (stack == null) {
                        stack = new NodeVector(new LazyListNode[16]);
                     }

                     if (node != null) {
                        stack.add(node);
                        node = null;
                     }

                     stack.add(child);
                  }
               }
            }

            if (count == 1) {
               continue;
            }
         }

         node = NodeVectors.popLast(stack);
      }
   }

   /**
    * Kind 6 gets a plain ArrayList; kind 9, which the constructor sets, takes the default branch.
    */
   @Override
   public Object newContainer() {
      switch (this.kind) {
         case 6:
            return new ArrayList<>();
         default:
            return new DefaultContainer();
      }
   }

   /**
    * Picks the finest unit that keeps the number below 100,000,000, so the output has at most
    * eight digits plus a unit, which fits parseTimeout's nine-character limit. For example,
    * 250,000,000 ns is not below 1e8 but is below 1e11, so it becomes "250000u". Any remainder
    * below the chosen unit is dropped.
    */
   @Override
   public String formatTimeout(Object value) {
      Long nanos = (Long)value;
      if (nanos < 0L) {
         Errors.failArgument("Timeout too small");
         return null;
      } else if (nanos < 100000000L) {
         return nanos + "n";
      } else if (nanos < 100000000000L) {
         return nanos / 1000L + "u";
      } else if (nanos < 100000000000000L) {
         return nanos / 1000000L + "m";
      } else if (nanos < 100000000000000000L) {
         return nanos / 1000000000L + "S";
      } else {
         return nanos < 6000000000000000000L
            ? nanos / 60000000000L + "M"
            : nanos / 3600000000000L + "H";
      }
   }

   /**
    * Weight classes map as follows: 0–1 to thin, 2–3 to light, 4 to regular, 5 to medium and 8–10
    * to black. Classes 6 and 7, and anything outside 0–10, fall to plain sans-serif; for example,
    * weight 700 gives class 7 and so "sans-serif". A named family the platform resolves to a
    * default face is discarded in favour of plain sans-serif.
    */
   @Override
   public Typeface findSansSerifTypeface(FontLoader fontLoader, FontWeight fontWeight, int fontStyle) {
      int weightClass = fontWeight.weight / 100;
      String familyName;
      if (0 <= weightClass && weightClass < 2) {
         familyName = "sans-serif-thin";
      } else if (2 <= weightClass && weightClass < 4) {
         familyName = "sans-serif-light";
      } else if (weightClass == 4) {
         familyName = "sans-serif";
      } else if (weightClass == 5) {
         familyName = "sans-serif-medium";
      } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
         familyName = "sans-serif-black";
      } else {
         familyName = "sans-serif";
      }

      Typeface result = null;
      if (familyName.length() != 0) {
         Typeface named = createTypeface(familyName, fontWeight, fontStyle);
         // Only use the named family if the platform did not fall back to a default
         if (!ObjectUtils.areEqual(named, Typeface.create(Typeface.DEFAULT, CommonUtils.classifyFlags(fontStyle, fontWeight)))
            && !ObjectUtils.areEqual(named, createTypeface(null, fontWeight, fontStyle))) {
            result = named;
         }
      }

      if (result == null) {
         return createTypeface("sans-serif", fontWeight, fontStyle);
      }

      return result;
   }

   /**
    * A null provider asks the installed providers in priority order. Any failure, including an
    * unknown algorithm, is passed to sneakyThrow, and what that returns is thrown.
    */
   @Override
   public Object getMessageDigest(String algorithm, Provider provider) {
      try {
         if (provider == null) {
            return MessageDigest.getInstance(algorithm);
         }

         return MessageDigest.getInstance(algorithm, provider);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the same 16 that accepts tests in each node's kindSet.
    */
   @Override
   public int getNodeType() {
      return 16;
   }

   /**
    * Fades from the view's current drawable, or from a transparent ColorDrawable when it has none,
    * to the new drawable over 300 ms. With crossfade off, the old layer stays fully drawn beneath
    * while the new one fades in. The method always returns true.
    */
   @Override
   public boolean matches(Object current, ImageTarget target) {
      Drawable drawable = (Drawable)current;
      ImageView view = target.view;
      Drawable previous = view.getDrawable();
      Drawable start = previous == null ? new ColorDrawable(0) : previous;
      TransitionDrawable transition = new TransitionDrawable(new Drawable[]{start, drawable});
      transition.setCrossFadeEnabled(false);
      transition.startTransition(300);
      view.setImageDrawable(transition);
      return true;
   }

   @Override
   public void hitTest(androidx.compose.ui.node.b node, long position, HitTestResult result, int pointerType, boolean inLayer) {
      node.z(position, result, pointerType, inLayer);
   }

   @Override
   public Typeface getDefaultTypeface(int fontStyle, FontWeight fontWeight) {
      return createTypeface(null, fontWeight, fontStyle);
   }

   /**
    * Reads the last character as the unit and the rest as a decimal count, then converts that
    * count to nanoseconds; for example, "250000u" gives 250,000,000. A single character leaves no
    * digits, so Long.parseLong throws. TimeUnit conversion saturates at Long.MAX_VALUE, for
    * example for eight-digit hour counts.
    */
   @Override
   public Object parseTimeout(String value) {
      boolean notEmpty = false;
      if (value.length() > 0) {
         notEmpty = true;
      }

      ObjectUtils.checkArgument(notEmpty, "empty timeout");
      ObjectUtils.checkArgument(value.length() <= 9, "bad timeout format");
      long amount = Long.parseLong(value.substring(0, value.length() - 1));
      char unit = value.charAt(value.length() - 1);
      if (unit != 'H') {
         if (unit != 'M') {
            if (unit != 'S') {
               if (unit != 'u') {
                  if (unit != 'm') {
                     if (unit == 'n') {
                        return amount;
                     }

                     Errors.failArgument(StringUtils.concat("Invalid timeout unit: ", unit));
                     return null;
                  }

                  return TimeUnit.MILLISECONDS.toNanos(amount);
               }

               return TimeUnit.MICROSECONDS.toNanos(amount);
            }

            return TimeUnit.SECONDS.toNanos(amount);
         }

         return TimeUnit.MINUTES.toNanos(amount);
      } else {
         return TimeUnit.HOURS.toNanos(amount);
      }
   }

   /**
    * Every node is offered for hit testing.
    */
   @Override
   public boolean shouldHitTest(androidx.compose.ui.node.b node) {
      return true;
   }

   /**
    * Double-checked creation: the unlocked read serves the common case, and the second read under
    * the lock stops two threads from both creating a service. If the resolved context is null,
    * requireNonNull throws.
    */
   public ContextBoundService getInstance(Context context) {
      ContextBoundService current = ContextBoundService.instance;
      if (current == null) {
         ContextBoundService created;
         synchronized (this) {
            created = ContextBoundService.instance;
            if (created == null) {
               created = new ContextBoundService(Objects.requireNonNull(ContextHelper.resolve(context)));
               ContextBoundService.instance = created;
            }
         }

         return created;
      }

      return current;
   }

   @Override
   public Resource readBytes(Resource resource, DecodeOptions options) {
      // Works on a read-only view of the raw data, so the source buffer's own position and limit
      // are left as they were.
      ByteBuffer buffer = ((FrameLoader)((AnimatedDrawable)resource.get()).state.frameLoader).appContext.rawData.asReadOnlyBuffer();
      AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
      SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int arrayOffset = buffer.arrayOffset();
         int limit = buffer.limit();
         safeArray = new SafeArray(array, arrayOffset, limit);
      } else {
         safeArray = null;
      }

      byte[] bytes;
      // Reuse the backing array only when it covers the whole buffer
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
         bytes = buffer.array();
      } else {
         // Copies everything from position zero up to the limit into a new array, so the returned
         // resource holds its own bytes.
         ByteBuffer copy = buffer.asReadOnlyBuffer();
         bytes = new byte[copy.limit()];
         ByteBuffer rewound = (ByteBuffer)((Buffer)copy).position(0);
         copy.get(bytes);
      }

      return new BytesResource(bytes);
   }

}
