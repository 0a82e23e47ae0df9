/*
 * Applies one of many conversions chosen by kind to two arguments, with obj2 as the value and obj
 * as an optional scope or accumulator. Kinds 0 to 18 turn text-style values into saveable forms:
 * single-field wrappers give up their raw field, and composite styles become lists whose slots are
 * each passed through TextSaverRegistry.restoreValue with a matching saver and the StateSaveScope
 * in obj. Kinds 19 and 20 sort a shape list and search it. Kinds 21 to 23 act as fold steps over
 * context elements, and the rest delegate to library helpers.
 */
package unnamed;

import android.os.Bundle;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ValueConverter implements CoroutineFunction {

    /**
     * Values 0 to 25 each have a branch that returns, so only other values reach the final
     * delegation.
     */
    public final int kind;

    public ValueConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                long j = ((UnitTypeValue) obj2).packed;
                // The packed value is tested against two fixed type constants, giving 0 or 1 for a
                // match and Boolean.FALSE for anything else.
                if (UnitTypeValue.matches(j, 8589934592L)) {
                    Integer num = 0;
                    return num;
                }
                if (UnitTypeValue.matches(j, 4294967296L)) {
                    Integer num2 = 1;
                    return num2;
                }
                return Boolean.FALSE;
            case 1:
                FloatVector vector = (FloatVector) obj2;
                boolean z = false;
                if (vector != null) {
                    z = FloatVector.matches(vector.packed, 9205357640488583168L);
                }
                // The sentinel value is saved as false
                if (z) {
                    return Boolean.FALSE;
                }
                // The 64-bit value holds two floats, high 32 bits first. For example, packed
                // 0x3F800000_40000000 gives [1.0, 2.0].
                Float[] fArr = {Float.valueOf(Float.intBitsToFloat((int) (vector.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (vector.packed & 4294967295L)))};
                return ListUtil.listOf(fArr);
            case 2:
                List list = ((ListValue) obj2).items;
                // Presized to the input, each item is restored in order with edgeSaver, so output
                // position i matches input position i.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(TextSaverRegistry.restoreValue((LocaleValue) list.get(i), TextSaverRegistry.edgeSaver, (StateSaveScope) obj));
                }
                return arrayList;
            case 3:
                LocaleValue localeValue = (LocaleValue) obj2;
                // Stored as a BCP 47 tag, for example a US English locale gives "en-US".
                return localeValue.locale.toLanguageTag();
            case 4:
                MetricsValue metricsValue = (MetricsValue) obj2;
                StateSaveScope scope4 = (StateSaveScope) obj;
                // Slots 0 to 2 hold alignment, trim and mode in that fixed order, each boxed
                // before saving.
                Object[] fArr2 = new Object[3];
                fArr2[0] = TextSaverRegistry.restoreValue(new FloatWrapper(metricsValue.alignment), TextSaverRegistry.paintSaver, scope4);
                fArr2[1] = TextSaverRegistry.restoreValue(new IntWrapper(metricsValue.trim), TextSaverRegistry.boxSaver, scope4);
                fArr2[2] = TextSaverRegistry.restoreValue(new IntWrapper2(metricsValue.mode), TextSaverRegistry.marginSaver, scope4);
                return ListUtil.listOf(fArr2);
            case 5:
                // Kinds 5 to 8, 10, 14, 15 and 17 return a single field with no conversion.
                FloatWrapper floatWrapper = (FloatWrapper) obj2;
                return floatWrapper.value;
            case 6:
                IntWrapper intWrapper = (IntWrapper) obj2;
                return intWrapper.value;
            case 7:
                IntWrapper2 intWrapper2 = (IntWrapper2) obj2;
                return intWrapper2.value;
            case 8:
                TtsVerbatimValue verbatimValue = (TtsVerbatimValue) obj2;
                return verbatimValue.verbatim;
            case 9:
                ParagraphStyleData paragraphStyle = (ParagraphStyleData) obj2;
                StateSaveScope scope9 = (StateSaveScope) obj;
                // Nine slots in a fixed order. Plain value fields are boxed first, while indent,
                // platformStyle, lineHeightStyle and motion are passed as they are.
                Object[] objArr = new Object[9];
                objArr[0] = TextSaverRegistry.restoreValue(new BaseIntBox(paragraphStyle.alignment), TextSaverRegistry.offsetSaver, scope9);
                objArr[1] = TextSaverRegistry.restoreValue(new IntBox(paragraphStyle.direction), TextSaverRegistry.sizeSaver, scope9);
                objArr[2] = TextSaverRegistry.restoreValue(new UnitValue(paragraphStyle.lineHeight), TextSaverRegistry.filterSaver, scope9);
                objArr[3] = TextSaverRegistry.restoreValue(paragraphStyle.indent, TextSaverRegistry.baselineShiftSaver, scope9);
                objArr[4] = TextSaverRegistry.restoreValue(paragraphStyle.platformStyle, ParagraphSavers.platformStyleSaver, scope9);
                objArr[5] = TextSaverRegistry.restoreValue(paragraphStyle.lineHeightStyle, TextSaverRegistry.radiusSaver, scope9);
                objArr[6] = TextSaverRegistry.restoreValue(new IntBox3(paragraphStyle.lineBreak), ParagraphSavers.lineBreakSaver, scope9);
                objArr[7] = TextSaverRegistry.restoreValue(new IntBox4(paragraphStyle.hyphens), TextSaverRegistry.tileModeSaver, scope9);
                objArr[8] = TextSaverRegistry.restoreValue(paragraphStyle.motion, ParagraphSavers.motionSaver, scope9);
                return ListUtil.listOf(objArr);
            case 10:
                LinkUrlValue linkUrlValue = (LinkUrlValue) obj2;
                return linkUrlValue.url;
            case 11:
                TextStyleData textStyleData = (TextStyleData) obj2;
                StateSaveScope scope11 = (StateSaveScope) obj;
                // Fourteen slots in a fixed order, with fontSize, letterSpacing and kind 9's
                // lineHeight all sharing filterSaver.
                Object[] objArr2 = new Object[14];
                // Foreground and background both go through colorSaver, the foreground via
                // colorValue().
                objArr2[0] = TextSaverRegistry.restoreValue(new ColorHelper(textStyleData.foreground.colorValue()), TextSaverRegistry.colorSaver, scope11);
                objArr2[1] = TextSaverRegistry.restoreValue(new UnitValue(textStyleData.fontSize), TextSaverRegistry.filterSaver, scope11);
                objArr2[2] = TextSaverRegistry.restoreValue(textStyleData.fontWeight, TextSaverRegistry.textGeometricTransformSaver, scope11);
                objArr2[3] = TextSaverRegistry.restoreValue(textStyleData.fontStyle, TextSaverRegistry.pathSaver, scope11);
                objArr2[4] = TextSaverRegistry.restoreValue(textStyleData.fontSynthesis, TextSaverRegistry.rectSaver, scope11);
                // Slot 5 is always -1, and slot 6 stores fontFeatures without a saver.
                objArr2[5] = -1;
                objArr2[6] = textStyleData.fontFeatures;
                objArr2[7] = TextSaverRegistry.restoreValue(new UnitValue(textStyleData.letterSpacing), TextSaverRegistry.filterSaver, scope11);
                objArr2[8] = TextSaverRegistry.restoreValue(textStyleData.baselineShift, TextSaverRegistry.localeListSaver, scope11);
                objArr2[9] = TextSaverRegistry.restoreValue(textStyleData.geometricTransform, TextSaverRegistry.letterSpacingSaver, scope11);
                objArr2[10] = TextSaverRegistry.restoreValue(textStyleData.locales, TextSaverRegistry.cornerSaver, scope11);
                objArr2[11] = TextSaverRegistry.restoreValue(new ColorHelper(textStyleData.background), TextSaverRegistry.colorSaver, scope11);
                objArr2[12] = TextSaverRegistry.restoreValue(textStyleData.decoration, TextSaverRegistry.textIndentSaver, scope11);
                objArr2[13] = TextSaverRegistry.restoreValue(textStyleData.shadow, TextSaverRegistry.textAlignSaver, scope11);
                return ListUtil.listOf(objArr2);
            case 12:
                TextSpanGroup textSpanGroup = (TextSpanGroup) obj2;
                StateSaveScope scope12 = (StateSaveScope) obj;
                // The base, focused, hovered and pressed styles share textDecorationSaver, in that
                // order.
                Object[] objArr3 = new Object[4];
                objArr3[0] = TextSaverRegistry.restoreValue(textSpanGroup.style, TextSaverRegistry.textDecorationSaver, scope12);
                objArr3[1] = TextSaverRegistry.restoreValue(textSpanGroup.focusedStyle, TextSaverRegistry.textDecorationSaver, scope12);
                objArr3[2] = TextSaverRegistry.restoreValue(textSpanGroup.hoveredStyle, TextSaverRegistry.textDecorationSaver, scope12);
                objArr3[3] = TextSaverRegistry.restoreValue(textSpanGroup.pressedStyle, TextSaverRegistry.textDecorationSaver, scope12);
                return ListUtil.listOf(objArr3);
            case 13:
                BoxedPair pair = (BoxedPair) obj2;
                StateSaveScope scope13 = (StateSaveScope) obj;
                Object[] objArr4 = new Object[2];
                // The first component is stored raw, while the second is boxed in IntBox5 and
                // saved with trimSaver.
                objArr4[0] = pair.first;
                objArr4[1] = TextSaverRegistry.restoreValue(new IntBox5(pair.second), ParagraphSavers.trimSaver, scope13);
                return ListUtil.listOf(objArr4);
            case 14:
                IntBox5 intBox5 = (IntBox5) obj2;
                return intBox5.value;
            case 15:
                IntBox3 intBox3 = (IntBox3) obj2;
                return intBox3.value;
            case 16:
                MotionSetting motionSetting = (MotionSetting) obj2;
                StateSaveScope scope16 = (StateSaveScope) obj;
                Object[] objArr5 = new Object[2];
                objArr5[0] = TextSaverRegistry.restoreValue(new LinearityBox(motionSetting.linearity), ParagraphSavers.linearitySaver, scope16);
                // subpixel is stored raw beside the saved linearity.
                objArr5[1] = motionSetting.subpixel;
                return ListUtil.listOf(objArr5);
            case 17:
                LinearityBox linearityBox = (LinearityBox) obj2;
                return linearityBox.value;
            case 18:
                SnapshotValueHolder valueHolder = (SnapshotValueHolder) obj2;
                // Delegates entirely to toSaveable on the held value.
                return valueHolder.value.toSaveable();
            case 19:
                ShapeScope shapeScope = (ShapeScope) obj;
                List list2 = (List) obj2;
                // Sorting uses ThemeSettings.ordering, but the filter is built from the unsorted
                // list with flag 4.
                ArrayList sorted = NodeUtil.sortShapes(ThemeSettings.ordering, list2, true);
                return NodeUtil.findShape(shapeScope, sorted, new ShapeFilter(list2, 4));
            case 20:
                ShapeScope shapeScope2 = (ShapeScope) obj;
                List list3 = (List) obj2;
                ArrayList sorted2 = NodeUtil.sortShapes(ThemeSettings.ordering, list3, true);
                ShapeMatch match = NodeUtil.findShape(shapeScope2, sorted2, new ShapeFilter(list3, 5));
                // Same search as kind 19 with flag 5, and a match is turned into bounds, with null
                // when nothing matches.
                return match != null ? ShapeConverter.toBounds(match) : null;
            case 21:
                Object obj3 = obj;
                ContextElementType element = (ContextElementType) obj2;
                // Only ContextBoundElement changes the accumulator: a non-Integer counts as 1, so
                // null becomes 2 and 2 becomes 3.
                if (element instanceof ContextBoundElement) {
                    Object obj4 = null;
                    if (obj3 instanceof Integer) {
                        obj4 = (Integer) obj3;
                    }
                    int intValue = obj4 != null ? ((Integer) obj4).intValue() : 1;
                    // An accumulator of 0 is replaced by the element itself.
                    if (intValue == 0) {
                        return element;
                    }
                    obj3 = Integer.valueOf(intValue + 1);
                }
                return obj3;
            case 22:
                ContextBoundElement boundElement = (ContextBoundElement) obj;
                ContextElementType element2 = (ContextElementType) obj2;
                // Keeps the first ContextBoundElement found, returning the accumulator unchanged
                // once it is non-null, and null while no bound element has appeared.
                if (boundElement != null) {
                    return boundElement;
                }
                if (element2 instanceof ContextBoundElement) {
                    return (ContextBoundElement) element2;
                }
                return null;
            case 23:
                ThreadStateHolder stateHolder = (ThreadStateHolder) obj;
                ContextElementType element3 = (ContextElementType) obj2;
                if (element3 instanceof ContextBoundElement) {
                    ContextBoundElement boundElement2 = (ContextBoundElement) element3;
                    // The value from updateThreadContext and its element go to the same index,
                    // count, so later code can pair them. The arrays need room at count, or the
                    // store throws.
                    Object obj5 = boundElement2.updateThreadContext(stateHolder.context);
                    Object[] objArr6 = stateHolder.values;
                    int i4 = stateHolder.count;
                    objArr6[i4] = obj5;
                    ContextBoundElement[] elements = stateHolder.elements;
                    stateHolder.count = i4 + 1;
                    elements[i4] = boundElement2;
                }
                return stateHolder;
            case 24:
                // Kind 24 delegates to TimeoutConfigurations.a with a JSON object and an int.
                return TimeoutConfigurations.a((JSONObject) obj, ((Integer) obj2).intValue());
            case 25:
                // Kind 25 delegates to the library with a string and a map.
                return com.inmobi.media.d70.a((String) obj, (Map) obj2);
        }
        // Reached only by kinds outside 0 to 25, which pass a Bundle and a key string to the
        // library.
        return com.inmobi.media.nt.a((Bundle) obj, (String) obj2);
    }
}
