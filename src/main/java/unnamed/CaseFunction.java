/*
 * Single callback class that packs many small lambda bodies into one: caseId picks one branch of
 * invoke, and receiver is the captured object that the branch casts to its own type. Each branch
 * also casts the argument v. Most branches perform a side effect and return the shared unit value,
 * while others return a string, boolean, float, resolved value or draw result. The two largest
 * branches build border drawing for an outline shape and apply a drag delta to a scroll state.
 * caseId and the runtime types of receiver and v must agree, since a mismatch fails with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.model.DiagonalHeaderBackgroundKt;
import com.ironsource.Ae;
import com.ironsource.Ne;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class CaseFunction implements ActionFunction {
    /**
     * Selects the branch taken by invoke and is fixed at construction.
     */
    public final int caseId;
    /**
     * Captured object whose required type depends on caseId.
     */
    public final Object receiver;

    public CaseFunction(int caseId, Object receiver, Object extra) {
        this.caseId = caseId;
        this.receiver = receiver;
    }

    /**
     * Second constructor form, taking receiver first and caseId second.
     */
    public CaseFunction(Object receiver, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object v) {
        final int caseId = this.caseId;
        // Stays 0 when case 12 finds the drag direction blocked, and case 21 uses it as the page
        // delta when the page size is 0.
        float amount = 0.0F;
        // Case 12 leaves this null when no scrolled snapshot can be produced, which selects its
        // remeasure path.
        MeasureResultSnapshot nextResult = null;
        final UnitValue unit = UnitValue.INSTANCE;
        final Object receiver = this.receiver;
        switch (caseId) {
            case 0:
                // Writes "(this Collection)" when the element is the collection itself, so a
                // collection that contains itself does not recurse while printing.
                return v == (CollectionHolder) receiver ? "(this Collection)" : String.valueOf(v);
            case 1: {
                final ListenerHolder listenerHolder = (ListenerHolder) receiver;
                final OutputWriter out = (OutputWriter) v;
                // Writes the entry for the first of the holder's names, with v as the output
                // target.
                listenerHolder.writeEntry(out, (String) CollectionHelpers.first(listenerHolder.names));
                return unit;
            }
            case 2: {
                final MapHolder mapHolder = (MapHolder) receiver;
                final Map.Entry entry = (Map.Entry) v;
                final StringBuilder sb = new StringBuilder();
                final Object key = entry.getKey();
                // Formats an entry as key=value, for example "a=1", and substitutes "(this Map)"
                // for a key or value that is the map itself.
                final StringBuilder keyPart = sb.append(key == mapHolder ? "(this Map)" : String.valueOf(key)).append('=');
                final Object value = entry.getValue();
                return keyPart.append(value != mapHolder ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3: {
                // Stays 1 unless an existing cached bitmap's config rules out reuse.
                int configMatches = 1;
                final BorderNode node = (BorderNode) receiver;
                final DelegatingSource3 source3 = (DelegatingSource3) v;
                final float width = node.width;
                DrawResult drawResult;
                // Draws a border only when the scaled width is non-negative and the shorter side
                // is positive; otherwise the final else hands IndexedLambda(5) to
                // onDrawWithContent.
                if (source3.density() * width >= 0.0F && SizeUtils.minDimension(source3.cacheParams.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A zero width gives a 1-pixel hairline; otherwise the width times density is
                    // rounded up, so 1.5 at density 2 gives 3.
                    if (DpValues.isEqual(node.width, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        final float nodeWidth = node.width;
                        strokeWidth = (float) Math.ceil(source3.density() * nodeWidth);
                    }
                    // Caps the stroke at half the shorter side, rounded up: a 100 by 4 box allows
                    // at most 2.
                    final float min = Math.min(strokeWidth, (float) Math.ceil(SizeUtils.minDimension(source3.cacheParams.getSize()) / 2.0F));
                    final float halfMin = min / 2.0F;
                    // Packs halfMin into both 32-bit halves as the inset top-left offset; with min
                    // 4 this is (2, 2).
                    final long packedValue = (long) Float.floatToRawIntBits(halfMin) << 32 | Float.floatToRawIntBits(halfMin) & 0xffffffffL;
                    final float insetWidth = Float.intBitsToFloat((int) (source3.cacheParams.getSize() >> 32)) - min;
                    final float insetHeight = Float.intBitsToFloat((int) (source3.cacheParams.getSize() & 0xffffffffL)) - min;
                    // Inset size, packed width-high and height-low: a 100 by 50 box with min 4
                    // gives 96 by 46, so a stroke of width min centred on that rect reaches
                    // exactly the box edges.
                    final long packedValue2 = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    final float doubleMin = min * 2.0F;
                    boolean fillArea;
                    // When twice the stroke exceeds the shorter side, for example min 3 on a side
                    // of 5, the border would cover the whole shape, so the branches below fill
                    // instead of stroking.
                    if (doubleMin > SizeUtils.minDimension(source3.cacheParams.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // One of three drawing paths is chosen by the outline's runtime type.
                    final ShapeOutline outline = node.shape.createOutline_Pq9zytI(source3.cacheParams.getSize(), source3.cacheParams.getLayoutDirection(), source3);
                    if (outline instanceof GenericOutline) {
                        final SolidBrush brush = node.brush;
                        final GenericOutline genericOutline = (GenericOutline) outline;
                        final DrawPath outlinePath = genericOutline.path;
                        if (fillArea) {
                            drawResult = source3.onDrawWithContent(new OutlineDrawLambda(4, genericOutline, brush));
                        } else {
                            int configId;
                            TintColorFilter colorFilter;
                            // With a brush, config id 1 is requested and a tint filter is built
                            // from the brush colour at full alpha; without one, id 0 is used with
                            // no filter.
                            if (brush != null) {
                                final long tint = ColorUtils.withAlpha(brush.value, 1.0F);
                                colorFilter = new TintColorFilter(tint, 5);
                                configId = 1;
                            } else {
                                colorFilter = null;
                                configId = 0;
                            }
                            final BoundsRect bounds = outlinePath.getBounds();
                            final float top = bounds.top;
                            final float left = bounds.left;
                            // The node's cache and its path are created once and reused on later
                            // draws; the path is reset before each use.
                            if (node.cache == null) {
                                node.cache = new BorderCache();
                            }
                            final BorderCache cache = node.cache;
                            DrawPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            // The border path starts as the outline's bounding rect and is
                            // combined with the outline path by operation 0.
                            DrawPath.addRect(borderPath, bounds);
                            borderPath.combine(borderPath, outlinePath, 0);
                            final ValueRef bitmapRef = new ValueRef(0);
                            final int bitmapWidth = (int) (float) Math.ceil(bounds.right - left);
                            // The bitmap size is the bounds rounded up, packed width-high and
                            // height-low, so bounds of 10.2 by 5.5 give 11 by 6.
                            final long bitmapSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL | (long) bitmapWidth << 32;
                            final BorderCache currentCache = node.cache;
                            ImageBitmapHolder imageBitmap = currentCache.imageBitmap;
                            CanvasWrapper bitmapCanvas = currentCache.canvas;
                            BitmapConfig currentConfig;
                            if (imageBitmap != null) {
                                final Bitmap.Config config = imageBitmap.bitmap.getConfig();
                                final int configValue = BitmapConfigs.toConfigId(config);
                                currentConfig = new BitmapConfig(configValue);
                            } else {
                                currentConfig = null;
                            }
                            // Decides whether a cached bitmap's config fits. A bitmap with config
                            // id 0 passes. Any other id must equal configId. No bitmap at all
                            // clears the flag.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig storedConfig;
                                if (imageBitmap != null) {
                                    final Bitmap.Config config = imageBitmap.bitmap.getConfig();
                                    final int configValue = BitmapConfigs.toConfigId(config);
                                    storedConfig = new BitmapConfig(configValue);
                                } else {
                                    storedConfig = null;
                                }
                                if (storedConfig == null || configId != storedConfig.value) {
                                    configMatches = 0;
                                }
                            }
                            reuse: {
                                // Keeps the cached bitmap and canvas when both exist, the bitmap
                                // is at least the required width and height, and the config fits;
                                // otherwise a new bitmap and a canvas over it replace the cached
                                // ones.
                                if (imageBitmap != null && bitmapCanvas != null) {
                                    final float requiredWidth = (float) (int) (bitmapSize >> 32);
                                    final Bitmap bitmap = imageBitmap.bitmap;
                                    if (!(requiredWidth > bitmap.getWidth()) && !((float) (int) (bitmapSize
                                            & 0xffffffffL) > bitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                imageBitmap = ImageBitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), configId);
                                currentCache.imageBitmap = imageBitmap;
                                final Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
                                bitmapCanvas = new CanvasWrapper();
                                bitmapCanvas.nativeCanvas = new Canvas(imageBitmap.bitmap);
                                currentCache.canvas = bitmapCanvas;
                            }
                            // The draw scope is created once and kept in the node's cache.
                            BitmapDrawScope drawScope = currentCache.drawScope;
                            if (drawScope == null) {
                                drawScope = new BitmapDrawScope();
                                currentCache.drawScope = drawScope;
                            }
                            final DrawContextImpl drawContext = drawScope.drawContext;
                            final DrawParameters drawParams = drawScope.drawParams;
                            final long drawSize = SizeConversions.toSize(bitmapSize);
                            final LayoutDirection layoutDirection = source3.cacheParams.getLayoutDirection();
                            final PaintScope paintScope = drawScope;
                            // Saves the scope's density, layout direction, canvas and size, then
                            // points them at the bitmap; they are put back after drawing so the
                            // shared scope is not left targeting the bitmap.
                            final DensityScope previousDensity = drawParams.density;
                            final LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
                            final DrawCanvas previousCanvas = drawParams.canvas;
                            final long previousSize = drawParams.size;
                            drawParams.density = source3;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = bitmapCanvas;
                            drawParams.size = drawSize;
                            bitmapCanvas.save();
                            // Fills the bitmap area with ColorUtils.BLACK before the border is
                            // drawn into it.
                            PaintScope.drawRectDefault(paintScope, ColorUtils.BLACK, drawSize, 58);
                            // Translating by minus the bounds' top-left makes the path's bounds
                            // start at the bitmap origin; the finally block undoes it even if
                            // drawing throws.
                            final float translateX = -left;
                            final float translateY = -top;
                            ((CanvasTransform) drawContext.transform).translate(translateX, translateY);
                            try {
                                // Strokes the outline with width doubleMin; because a stroke is
                                // centred on its path, a width of min falls inside the shape.
                                PaintScope.drawPathDefault(paintScope, genericOutline.path, brush, 0.0F, new StrokeStyle(doubleMin, 0.0F, 0, 0, 30), 52);
                                // Scale up by one pixel so the inner path covers the anti-aliased stroke edge
                                final float scaleX = (Float.intBitsToFloat((int) (paintScope.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (paintScope.getSize() >> 32));
                                final float scaleY = (Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL));
                                // Scaling is about the scope's centre, inside a save and restore
                                // that also puts back the context size.
                                final long center = paintScope.getCenter();
                                final long savedSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                try {
                                    ((CanvasTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                    PaintScope.drawPathDefault(paintScope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((CanvasTransform) drawContext.transform).translate(-translateX, -translateY);
                            }
                            bitmapCanvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousLayoutDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // Lets the platform prepare the bitmap for drawing, then passes it
                            // through bitmapRef to CachedBorderDrawer together with the bounds,
                            // size and tint filter.
                            imageBitmap.bitmap.prepareToDraw();
                            bitmapRef.value = imageBitmap;
                            drawResult = source3.onDrawWithContent(new CachedBorderDrawer(bounds, bitmapRef, bitmapSize, colorFilter));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        final SolidBrush brush = node.brush;
                        final RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // A rounded rect that passes ObjectUtils.isSimple is drawn directly, with
                        // the top-left radius as its single corner radius and with the packed
                        // inset values.
                        if (ObjectUtils.isSimple(roundRect)) {
                            final long cornerRadius = roundRect.topLeftRadius;
                            final StrokeStyle stroke = new StrokeStyle(min, 0.0F, 0, 0, 30);
                            drawResult = source3.onDrawWithContent(new BorderRoundRectDrawer(fillArea, brush, cornerRadius, halfMin, min, packedValue, packedValue2, stroke));
                        } else {
                            // Other rounded rects build the outer rounded rect in the node's
                            // cached path and, unless filling, combine it with an inner one.
                            if (node.cache == null) {
                                node.cache = new BorderCache();
                            }
                            final BorderCache cache = node.cache;
                            DrawPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            DrawPath.addRoundRect(borderPath, roundRect);
                            if (!fillArea) {
                                final DrawPath innerPath = PathFactory.create();
                                // The inner rect spans from min to the size minus min on each
                                // axis, measured from 0, so a rect 100 wide with min 4 runs from 4
                                // to 96; each corner radius is shrunk by min.
                                final float innerRight = roundRect.right - roundRect.left - min;
                                final float innerBottom = roundRect.bottom - roundRect.top - min;
                                final long topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, min);
                                final long topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, min);
                                final long bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, min);
                                final long bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, min);
                                DrawPath.addRoundRect(innerPath, new RoundedRect(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }
                            drawResult = source3.onDrawWithContent(new OutlineDrawLambda(3, borderPath, brush));
                        }
                    } else if (outline instanceof RectangleOutline) {
                        final SolidBrush brush = node.brush;
                        // Filling uses the full size from the origin; stroking uses the inset
                        // offset and inset size computed above.
                        final long rectTopLeft = fillArea ? 0L : packedValue;
                        final long rectSize = fillArea ? source3.cacheParams.getSize() : packedValue2;
                        final DrawStyleSpec drawStyle = fillArea ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0F, 0, 0, 30);
                        drawResult = source3.onDrawWithContent(new BorderRectDrawer(brush, rectTopLeft, rectSize, drawStyle));
                    } else {
                        // Any other outline type reports an unmatched branch.
                        Branches.noWhenBranchMatched();
                        drawResult = null;
                    }
                } else {
                    drawResult = source3.onDrawWithContent(new IndexedLambda(5));
                }
                return drawResult;
            }
            case 4: {
                final OwnerKey ownerKey = (OwnerKey) receiver;
                // True only when the entry's owner is this exact key, compared by identity.
                return ((OwnedEntry) v).owner == ownerKey;
            }
            case 5: {
                final BooleanHolder2 booleanHolder2 = (BooleanHolder2) receiver;
                final TraversableNode target = (TraversableNode) v;
                boolean found;
                // The flag is sticky: once an attached node has been seen, it stays true. For
                // detached, detached, attached the calls return true, true, false, and false from
                // then on.
                if (!booleanHolder2.value) {
                    if (!((AttachableNode) target).attached) {
                        found = false;
                    } else {
                        found = true;
                    }
                } else {
                    found = true;
                }
                booleanHolder2.value = found;
                return !found;
            }
            case 6: {
                final CompletionCallback callback = (CompletionCallback) receiver;
                final Throwable t = (Throwable) v;
                // A null throwable means normal completion; a cancellation is told apart from
                // other failures.
                if (t != null) {
                    if (t instanceof CancellationException) {
                        callback.cancel();
                    } else {
                        callback.fail(t);
                    }
                } else {
                    callback.complete(null);
                }
                return unit;
            }
            case 7:
                return DiagonalHeaderBackgroundKt.drawDiagonalGradient((DensityScope) receiver, (PaintScope) v);
            case 8: {
                final Cache2 cache2 = (Cache2) receiver;
                final IOException ex = (IOException) v;
                // Only records that an IO error happened; the exception itself is not stored.
                cache2.hasErrors = true;
                return unit;
            }
            case 9: {
                final FontResolver fontResolver = (FontResolver) receiver;
                final TypefaceQuery typefaceQuery = (TypefaceQuery) v;
                final FontWeightSpec fontWeight = typefaceQuery.fontWeight;
                final int fontStyle = typefaceQuery.fontStyle;
                final int fontSynthesis = typefaceQuery.fontSynthesis;
                final Object cacheKey = typefaceQuery.cacheKey;
                // Resolves a copy of the query with its first field set to null and every other
                // field kept, then returns the resolved value.
                return fontResolver.resolve(new TypefaceQuery(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).getValue();
            }
            case 10: {
                final PinnedItemHolder pinnedItemHolder = (PinnedItemHolder) receiver;
                final EffectScope effectScope = (EffectScope) v;
                // Builds a disposal action from the holder with kind 1; case 11 does the same for
                // a pinnable entry with kind 3.
                return new DisposeAction(pinnedItemHolder, 1);
            }
            case 11: {
                final PinnableEntry pinnableEntry = (PinnableEntry) receiver;
                final EffectScope effectScope = (EffectScope) v;
                return new DisposeAction(pinnableEntry, 3);
            }
            case 12: {
                final DragScrollState scrollState = (DragScrollState) receiver;
                // The argument is negated. A negative delta needs canScrollForward and a positive
                // one needs canScrollBackward. A blocked direction leaves amount at 0.
                float delta = -(Float) v;
                if ((!(delta < 0.0F) || scrollState.canScrollForward()) && (!(delta > 0.0F) || scrollState.canScrollBackward())) {
                    // Pending scroll must already be within half a pixel of zero when a drag is
                    // applied.
                    if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                        StateChecks.illegalState("entered drag with non-zero pending scroll");
                    }
                    scrollState.dragStarted = true;
                    // Only a pending amount beyond half a pixel is applied. For example, -3 rounds
                    // to a step of -3 for copyWithScroll, whose second flag is true when there is
                    // no lookahead.
                    if (Math.abs(scrollState.pendingScroll += delta) > 0.5F) {
                        final float pending = scrollState.pendingScroll;
                        final int round = Math.round(pending);
                        final MeasureResultSnapshot scrolled = ((MeasureResultSnapshot) ((ObservableState) scrollState.measureResultState).getValue()).copyWithScroll(round, !scrollState.hasLookahead);
                        // nextResult ends up non-null only when a scrolled snapshot exists and, if
                        // an approach snapshot is present, that can also be scrolled by the same
                        // step.
                        if (scrolled != null) {
                            final MeasureResultSnapshot approach = scrollState.approachResult;
                            if (approach != null) {
                                final MeasureResultSnapshot scrolledApproach = approach.copyWithScroll(round, true);
                                if (scrolledApproach != null) {
                                    scrollState.approachResult = scrolledApproach;
                                    nextResult = scrolled;
                                }
                            } else {
                                nextResult = scrolled;
                            }
                        } else {
                            nextResult = scrolled;
                        }
                        // On success, the snapshot is applied, unit is written to placementTrigger
                        // and the scroll is reported. Otherwise the remeasurement hook, if set, is
                        // called and the report uses the current result.
                        if (nextResult != null) {
                            scrollState.applyMeasureResult(nextResult, scrollState.hasLookahead, true);
                            scrollState.placementTrigger.setValue(unit);
                            // The reported amount is how far pendingScroll changed during the
                            // apply.
                            scrollState.notifyScrolled(pending - scrollState.pendingScroll, nextResult);
                        } else {
                            final androidx.compose.ui.node.b k = scrollState.remeasurement;
                            if (k != null) {
                                k.k();
                            }
                            scrollState.notifyScrolled(pending - scrollState.pendingScroll, scrollState.currentResult());
                        }
                    }
                    // Any leftover beyond half a pixel counts as unconsumed and is removed from
                    // delta and cleared. With delta -3 and -1 left over, delta becomes -2 and 2 is
                    // returned.
                    if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                        delta -= scrollState.pendingScroll;
                        scrollState.pendingScroll = 0.0F;
                    }
                    amount = delta;
                }
                // Negated back to the caller's sign; the result is zero when the direction was
                // blocked.
                return -amount;
            }
            case 13: {
                final PropertyStore propertyStore = (PropertyStore) receiver;
                // A null store accepts every value.
                return propertyStore != null ? propertyStore.contains(v) : true;
            }
            case 14: {
                final ChangeListener listener = (ChangeListener) receiver;
                final ListenerSource source = (ListenerSource) v;
                ((ListenerRegistry) source).register(listener);
                return unit;
            }
            case 15: {
                final androidx.camera.core.b cameraState = (androidx.camera.core.b) receiver;
                final Void ignored = (Void) v;
                return cameraState.m;
            }
            case 16:
                // Looks up the regex group at the given index.
                return ((RegexGroupCollection) receiver).getGroup((Integer) v);
            case 17: {
                final ResourceLock resourceLock = (ResourceLock) receiver;
                final Throwable t = (Throwable) v;
                // Completes the lock with null whether or not a throwable was passed.
                resourceLock.complete(null);
                return unit;
            }
            case 18:
                return Ne.j((Ne) receiver, (Ae) v);
            case 19:
                ListReceiver.deliver((ListReceiver) receiver, (List) v);
                return unit;
            case 20: {
                final ArrayList list = (ArrayList) receiver;
                final PlacementContext placement = (PlacementContext) v;
                // Places each measured item's placeables at their stored offsets plus the item's
                // visual offset.
                final int size = list.size();
                for (int j = 0; j < size; j++) {
                    final MeasuredItem item = (MeasuredItem) list.get(j);
                    final List placeables = item.placeables;
                    final boolean relative = item.relativePlacement;
                    // Items must have been positioned first; an unset main-axis offset of
                    // Integer.MIN_VALUE fails here.
                    if (item.mainAxisOffset == Integer.MIN_VALUE) {
                        StateChecks.illegalArgument("position() should be called first");
                    }
                    final int count = placeables.size();
                    for (int k = 0; k < count; k++) {
                        final PlaceableItem placeable = (PlaceableItem) placeables.get(k);
                        final int[] offsets = item.placeableOffsets;
                        // Offsets are stored as x, y pairs, so placeable 1 reads offsets[2] and
                        // offsets[3], packed x-high and y-low before visualOffset is added.
                        final int offsetIndex = k * 2;
                        final long offset = OffsetMath.plus((long) offsets[offsetIndex] << 32 | offsets[offsetIndex + 1] & 0xffffffffL, item.visualOffset);
                        if (relative) {
                            PlacementContext.placeRelative(placement, placeable, offset);
                        } else {
                            PlacementContext.place(placement, placeable, offset);
                        }
                    }
                }
                return unit;
            }
            case 21: {
                final PagerScrollHandler scrollHandler = (PagerScrollHandler) receiver;
                final float floatValue = (Float) v;
                final ProgressiveTask pager = scrollHandler.pager;
                // Converts a pixel amount to whole pages: 230 with a page size of 100 gives 2, and
                // a page size of 0 gives 0. coercePage then clamps the target page.
                final int pageDelta = MathUtils.roundToInt(pager.pageSize() != 0 ? floatValue / pager.pageSize() : amount);
                final int page = pager.coercePage(pager.currentPage() + pageDelta);
                pager.pageState.setIntValue(page);
                return unit;
            }
            case 22: {
                final InlineBaseType inlineBaseType = (InlineBaseType) receiver;
                final int intValue = (Integer) v;
                // Formats the element as "name: serialName", using the element name at the index
                // and its descriptor's serial name.
                return inlineBaseType.elementNames[intValue] + ": " + inlineBaseType.getElementDescriptor(intValue).serialName();
            }
            case 23: {
                final PolymorphicSerializerBase serializer = (PolymorphicSerializerBase) receiver;
                final DescriptorBuilder builder = (DescriptorBuilder) v;
                // The descriptor gets two elements, a string "type" and a contextual "value" named
                // after the base class's simple name, followed by an empty annotation list.
                DescriptorBuilder.element(builder, "type", StringDescriptors.STRING);
                DescriptorBuilder.element(builder, "value", DescriptorBuilders.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">", SerialKinds.CONTEXTUAL, new TypeDescriptor[0]));
                builder.annotations = EmptyLists.INSTANCE;
                return unit;
            }
            case 24:
                ((TaskDeque) ((QueueOwner) receiver).queue).addLast(v);
                return unit;
            case 25: {
                final AwaitableResult awaitableResult = (AwaitableResultImpl) receiver;
                final Throwable t = (Throwable) v;
                // Completes with unit whether or not a throwable was passed; case 26 does the same
                // through the holder's result.
                awaitableResult.complete(unit);
                return unit;
            }
            case 26: {
                final ResultHolder resultHolder = (ResultHolder) receiver;
                final Throwable t = (Throwable) v;
                resultHolder.result.complete(unit);
                return unit;
            }
            case 27: {
                final EventDispatcher dispatcher = (EventDispatcher) receiver;
                final id item = (id) v;
                final ChannelHolder channelHolder = dispatcher.channelHolder;
                // Wraps the item in a SendEvent and sends it on the dispatcher's channel.
                final SendEvent event = new SendEvent(item);
                ((Channel2) channelHolder.channel).send(event);
                return unit;
            }
            case 28:
                ((TaskDeque) ((ChannelHolder) receiver).queue).addLast(v);
                return unit;
            // Any caseId not listed above, including negative values or values past 28, treats
            // receiver as a ValueSink and passes v to it.
            default:
                ((ValueSink) receiver).accept(v);
                return unit;
        }
    }
}
