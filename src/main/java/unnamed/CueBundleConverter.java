/*
 * Packs many small conversions into one function object: the kind fixed at construction picks
 * which branch apply runs, and each branch casts its argument to the type it expects, so a wrong
 * input type fails with ClassCastException. Kinds 1 and 2 are inverses, rebuilding a Cue from a
 * Bundle and flattening a Cue into one; they share the Cue and SpanSerializer key constants and
 * the numeric span kind codes. The remaining kinds read one field, format a string, inspect
 * reflection data or return a fixed result. Kind 13 builds a kind 15 instance to unwrap each entry
 * it maps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import ads_mobile_sdk.j24;
import ads_mobile_sdk.k24;
import ads_mobile_sdk.l24;
import ads_mobile_sdk.ms0;
import ads_mobile_sdk.pr3;
import ads_mobile_sdk.px2;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CueBundleConverter implements ExceptionMapper {
    /**
     * Chooses the branch of apply for the object's whole life; any value without its own case,
     * including negatives and 24 or more, falls to the default branch.
     */
    public final int kind;

    public CueBundleConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored; the result always behaves as kind 7, returning its input cast to
     * TypeRef.
     */
    public CueBundleConverter(UntarImpl untarImpl) {
        this.kind = 7;
    }

    @Override // unnamed.ExceptionMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Item item = (Item) obj;
                // Uses the runtime class, so a subclass reports its own simple name rather than
                // Item.
                return item.getClass().getSimpleName();
            case 1: {
                Bundle bundle = (Bundle) obj;
                // Text is optional: when it is absent no spans are read and the text stays null.
                CharSequence charSequence = bundle.getCharSequence(Cue.KEY_TEXT);
                if (charSequence != null) {
                    // Spans are only restored when a non-empty list was stored; the text is
                    // wrapped as a SpannableString, reused as-is if it already is one, so spans
                    // can be attached.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Cue.KEY_SPANS);
                    if (parcelableArrayList != null) {
                        SpannableString spannable = SpannableString.valueOf(charSequence);
                        charSequence = spannable;
                        for (Bundle spanBundle : (ArrayList<Bundle>) parcelableArrayList) {
                            int start = spanBundle.getInt(SpanSerializer.START);
                            int end = spanBundle.getInt(SpanSerializer.END);
                            int flags = spanBundle.getInt(SpanSerializer.FLAGS);
                            // A missing kind reads as -1 and, like any code other than 1 to 4,
                            // drops that span silently; these codes must match the ones written in
                            // case 2.
                            int spanKind = spanBundle.getInt(SpanSerializer.KIND, -1);
                            // Kinds 1, 2 and 4 read from this nested bundle, so a missing data
                            // bundle throws NullPointerException there; kind 3 never touches it.
                            Bundle data = spanBundle.getBundle(SpanSerializer.DATA);
                            if (spanKind == 1) {
                                // A missing name fails here through requireNonNull instead of
                                // producing a span with a null name.
                                spannable.setSpan(new NamedIndex(Objects.requireNonNull(data.getString(NamedIndex.KEY_NAME)), data.getInt(NamedIndex.KEY_INDEX)), start, end, flags);
                            } else if (spanKind == 2) {
                                spannable.setSpan(new StyleSpan(data.getInt(StyleSpan.KEY_SHAPE), data.getInt(StyleSpan.KEY_FILL), data.getInt(StyleSpan.KEY_POSITION)), start, end, flags);
                            } else if (spanKind == 3) {
                                spannable.setSpan(new BoldSpan(), start, end, flags);
                            } else if (spanKind == 4) {
                                spannable.setSpan(new UrlSpan(Objects.requireNonNull(data.getString(UrlSpan.KEY_URL))), start, end, flags);
                            }
                        }
                    }
                } else {
                    charSequence = null;
                }
                // Both alignments come back null when their keys are absent.
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_ALIGNMENT);
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT);
                // A parcelled bitmap wins over stored bytes, though case 2 only ever writes the
                // bytes form, which is decoded below. Whenever a bitmap is found the text is
                // dropped, so a rebuilt cue never carries both.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(Cue.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        // BitmapFactory returns null for bytes it cannot decode, yet the text has
                        // already been cleared in that case.
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        charSequence = null;
                    } else {
                        bitmap = null;
                    }
                } else {
                    // A bitmap cue carries no text
                    charSequence = null;
                }
                float line;
                int lineType;
                // Line and line type are read as a pair: if either key is missing both take
                // fallbacks, -3.4028235E38f (the negative of Float.MAX_VALUE) and
                // Integer.MIN_VALUE, so a stored value is never mixed with a fallback.
                if (bundle.containsKey(Cue.KEY_LINE) && bundle.containsKey(Cue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.KEY_LINE);
                    lineType = bundle.getInt(Cue.KEY_LINE_TYPE);
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                // Each remaining optional field is read only if its key exists and otherwise takes
                // the same fallbacks: Integer.MIN_VALUE for ints, -3.4028235E38f for floats.
                int lineAnchor = bundle.containsKey(Cue.KEY_LINE_ANCHOR) ? bundle.getInt(Cue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Cue.KEY_POSITION) ? bundle.getFloat(Cue.KEY_POSITION) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(Cue.KEY_POSITION_ANCHOR) ? bundle.getInt(Cue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Size and size type are paired the same way as line and line type.
                if (bundle.containsKey(Cue.KEY_TEXT_SIZE) && bundle.containsKey(Cue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(Cue.KEY_TEXT_SIZE_TYPE);
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                float width = bundle.containsKey(Cue.KEY_WIDTH) ? bundle.getFloat(Cue.KEY_WIDTH) : -3.4028235E38f;
                float shear = bundle.containsKey(Cue.KEY_SHEAR) ? bundle.getFloat(Cue.KEY_SHEAR) : -3.4028235E38f;
                int color;
                boolean hasColor = true;
                // hasColor records whether a color was stored, since the fallback value alone
                // cannot show that.
                if (bundle.containsKey(Cue.KEY_COLOR)) {
                    color = bundle.getInt(Cue.KEY_COLOR);
                } else {
                    color = -16777216;
                    hasColor = false;
                }
                // The background only counts when a color was stored too
                boolean hasBackground = bundle.getBoolean(Cue.KEY_HAS_BACKGROUND, false) && hasColor;
                int backgroundColor = bundle.containsKey(Cue.KEY_BACKGROUND_COLOR) ? bundle.getInt(Cue.KEY_BACKGROUND_COLOR) : Integer.MIN_VALUE;
                // Padding and padding type default to zero, not to the negative float and
                // Integer.MIN_VALUE fallbacks used above.
                float padding = bundle.containsKey(Cue.KEY_PADDING) ? bundle.getFloat(Cue.KEY_PADDING) : 0.0f;
                int paddingType = bundle.containsKey(Cue.KEY_PADDING_TYPE) ? bundle.getInt(Cue.KEY_PADDING_TYPE) : 0;
                // The constructor order differs from the read order: text size type precedes text
                // size, and hasBackground precedes color.
                return new Cue(charSequence, alignment, textAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, width, shear, hasBackground, color, backgroundColor, padding, paddingType);
            }
            case 2: {
                Cue cue = (Cue) obj;
                Bitmap bitmap = cue.bitmap;
                Bundle bundle = new Bundle();
                CharSequence text = cue.text;
                // Text is written only when present, and spans are gathered only when it is
                // Spanned; each span type is scanned across the whole text range.
                if (text != null) {
                    bundle.putCharSequence(Cue.KEY_TEXT, text);
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String startKey = SpanSerializer.START;
                        // Spans are grouped by type, not by position, so case 1 reapplies them in
                        // that type order; the kind code passed to serialize (1 NamedIndex, 2
                        // StyleSpan, 3 BoldSpan, 4 UrlSpan) is the one case 1 switches on.
                        ArrayList spans = new ArrayList();
                        NamedIndex[] namedIndexes = (NamedIndex[]) spanned.getSpans(0, spanned.length(), NamedIndex.class);
                        for (NamedIndex namedIndex : namedIndexes) {
                            Bundle data = new Bundle();
                            data.putString(NamedIndex.KEY_NAME, namedIndex.name);
                            data.putInt(NamedIndex.KEY_INDEX, namedIndex.index);
                            spans.add(SpanSerializer.serialize(spanned, namedIndex, 1, data));
                        }
                        for (StyleSpan styleSpan : (StyleSpan[]) spanned.getSpans(0, spanned.length(), StyleSpan.class)) {
                            Bundle data = new Bundle();
                            data.putInt(StyleSpan.KEY_SHAPE, styleSpan.shape);
                            data.putInt(StyleSpan.KEY_FILL, styleSpan.fill);
                            data.putInt(StyleSpan.KEY_POSITION, styleSpan.position);
                            spans.add(SpanSerializer.serialize(spanned, styleSpan, 2, data));
                        }
                        for (BoldSpan boldSpan : (BoldSpan[]) spanned.getSpans(0, spanned.length(), BoldSpan.class)) {
                            // BoldSpan has no fields, so it is stored with null data; case 1 never
                            // reads data for kind 3.
                            spans.add(SpanSerializer.serialize(spanned, boldSpan, 3, null));
                        }
                        for (UrlSpan urlSpan : (UrlSpan[]) spanned.getSpans(0, spanned.length(), UrlSpan.class)) {
                            Bundle data = new Bundle();
                            data.putString(UrlSpan.KEY_URL, urlSpan.url);
                            spans.add(SpanSerializer.serialize(spanned, urlSpan, 4, data));
                        }
                        // An empty list is not stored, so case 1 finds no spans key and keeps the
                        // text as read.
                        if (!spans.isEmpty()) {
                            bundle.putParcelableArrayList(Cue.KEY_SPANS, spans);
                        }
                    }
                }
                // Every layout field is written unconditionally, so a bundle from this branch
                // passes all the containsKey checks in case 1 and no fallback values appear on the
                // way back.
                bundle.putSerializable(Cue.KEY_ALIGNMENT, cue.alignment);
                bundle.putSerializable(Cue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                bundle.putFloat(Cue.KEY_LINE, cue.line);
                bundle.putInt(Cue.KEY_LINE_TYPE, cue.lineType);
                bundle.putInt(Cue.KEY_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(Cue.KEY_POSITION, cue.position);
                bundle.putInt(Cue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                bundle.putInt(Cue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                bundle.putFloat(Cue.KEY_TEXT_SIZE, cue.textSize);
                bundle.putFloat(Cue.KEY_WIDTH, cue.width);
                bundle.putFloat(Cue.KEY_SHEAR, cue.shear);
                bundle.putBoolean(Cue.KEY_HAS_BACKGROUND, cue.hasBackground);
                bundle.putInt(Cue.KEY_COLOR, cue.color);
                bundle.putInt(Cue.KEY_BACKGROUND_COLOR, cue.backgroundColor);
                bundle.putFloat(Cue.KEY_PADDING, cue.padding);
                bundle.putInt(Cue.KEY_PADDING_TYPE, cue.paddingType);
                // The bitmap is stored as PNG bytes rather than as a parcelable; PNG is lossless,
                // so the quality argument 0 has no effect.
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle.putByteArray(Cue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle;
            }
            case 3:
                // Boxes the cue's paddingType as an Integer.
                return ((Cue) obj).paddingType;
            case 4: {
                long time = ((TimeInfo) obj).startTime;
                // Only that one exact value becomes 0; every other start time, negatives included,
                // passes through.
                return time == -9223372036854775807L ? 0L : time;
            }
            case 5:
                return new ResultWrapper((Source) obj);
            case 6: {
                LabelPair labelPair = (LabelPair) obj;
                return labelPair.label + ": " + labelPair.value;
            }
            case 7:
                // Kinds 7 and 14 behave identically, returning the input cast to TypeRef.
                return (TypeRef) obj;
            case 8:
                // Checks a parameter-type list, such as the one kind 10 returns, for String; kind
                // 9 does the same for Throwable.
                return Boolean.valueOf(((List) obj).contains(String.class));
            case 9:
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            case 10:
                // getParameterTypes returns a new array each call, and Arrays.asList wraps it as a
                // fixed-size list.
                return Arrays.asList(((Constructor) obj).getParameterTypes());
            case 11:
                return Long.valueOf(((TimeInfo) obj).startTime);
            case 12:
                return Long.valueOf(((TimeInfo) obj).endTime);
            case 13:
                // Maps each entry of the period's groups through a kind 15 converter, which reads
                // Holder.value, then copies the results into an ImmutableCollection.
                return ImmutableCollection.copyOf(Streams.map(((MediaPeriod) obj).getGroups().entries, new CueBundleConverter(15)));
            case 14:
                return (TypeRef) obj;
            case 15:
                return ((Holder) obj).value;
            case 16: {
                // Kinds 16 and 17 return null whatever the value; only the cast can fail.
                Throwable error = (Throwable) obj;
                return null;
            }
            case 17: {
                Boolean flag = (Boolean) obj;
                return null;
            }
            case 18: {
                // Kinds 18 to 22 return a fixed result for any input: FALSE, then constants of
                // l24; kind 20 does not even cast its argument.
                Throwable error = (Throwable) obj;
                return Boolean.FALSE;
            }
            case 19: {
                Throwable error = (Throwable) obj;
                return l24.RESULT_UNKNOWN;
            }
            case 20:
                return l24.RESULT_UPDATED;
            case 21: {
                j24 response = (j24) obj;
                return l24.RESULT_FAILURE_INVALID_RESPONSE;
            }
            case 22: {
                k24 response = (k24) obj;
                return l24.RESULT_NOOP_NO_NEW_PROGRAM;
            }
            case 23: {
                px2 input = (px2) obj;
                // Ignores the input beyond the cast and builds a new ms0 through ms0.z(), setting
                // the status before build.
                pr3 status = pr3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED;
                Builder builder = ms0.z();
                builder.setStatus(status);
                return (ms0) builder.build();
            }
            default: {
                // Every unlisted kind lands here and returns null after the cast to List.
                List list = (List) obj;
                return null;
            }
        }
    }
}
