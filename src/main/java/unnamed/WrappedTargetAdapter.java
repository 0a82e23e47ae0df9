package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Each method casts target to the one type it needs, so an instance serves only the interfaces
 * matching what it was built with. Calling any other method throws ClassCastException.
 */
public final class WrappedTargetAdapter implements RefreshCallback, MenuHoverListener, JobFactory, ActionListener, ImageHeaderReader, OnSuccessListener, OnFailureListener, OnCanceledListener, TransitionSource, ValueLookup, ListResultListener, ColorSource, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, InsetsListener, MessageFieldWriter, ScanSupport, ResultCallback {
    public static WrappedTargetAdapter sharedInstance;

    public Object target;

    public WrappedTargetAdapter() {}

    /**
     * Kind 8 holds a one-count latch for the task listeners, 10 a CallbackRegistry, and 13 the
     * PhysicsState that correctData decodes with. Any other kind looks up the camera quirk.
     */
    public WrappedTargetAdapter(int kind) {
        switch (kind) {
            case 8: {
                this.target = new CountDownLatch(1);
                break;
            }
            case 10: {
                this.target = new CallbackRegistry();
                break;
            }
            case 13: {
                this.target = new PhysicsState(GaloisFieldSet.DEFAULT_FIELD, 10);
                break;
            }
            default: {
            	target = QuirkRegistry.getQuirks().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);

            }
        }

    }

    public WrappedTargetAdapter(Object target) {
        this.target = target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        ((TextView) target).setText(StatusTextBuilder.build().toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAction() {
        ((ControllerHolder) target).controller.refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object create() {
        return new LoadJob((JobExecutor) ((JobParts) target).firstExecutor, (JobExecutor) ((JobParts) target).secondExecutor, (JobExecutor) ((JobParts) target).thirdExecutor, (JobExecutor) ((JobParts) target).fourthExecutor, (com.bumptech.glide.load.engine.c) ((JobParts) target).firstCallback, (com.bumptech.glide.load.engine.c) ((JobParts) target).secondCallback, (JobPool) ((JobParts) target).pool);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemHoverExit(MenuModel item, MenuItem menuItem) {
        ((MenuPopupController) target).handler.removeCallbacksAndMessages(item);
    }


    @Override
    public final int getUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte read is the high byte: 0x12
        // then 0x34 gives 0x1234.
        return getUInt8() << 8 | getUInt8();
    }


    @Override
    public final int read(int length, byte[] bytes) throws IOException {
        // InputStream.read may return fewer bytes than asked, so this loops until length bytes
        // arrive or the stream ends.
        int remainingToRead = length;
        int totalRead = 0;
        while (remainingToRead > 0) {
            int bytesRead = ((InputStream) this.target).read(bytes, totalRead, remainingToRead);
            if (bytesRead == -1) {
                break;
            } else {
                totalRead += bytesRead;
                remainingToRead -= bytesRead;
            }
        }
        // This throws only when nothing at all was read; a short read returns the smaller count. A
        // length of 0 returns 0 without reading.
        if (totalRead == 0 && remainingToRead > 0) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return totalRead;
    }


    @Override
    public final ImageTransition build(DataSource source, boolean isFirstFrame) {
        // Memory cache hits get no transition; every other source shares one lazily created
        // transition.
        if (source == DataSource.MEMORY_CACHE) {
            return EmptyTransition.INSTANCE;
        }
        if ((DefaultImageTransition) this.target == null) {
            this.target = new DefaultImageTransition(1);
        }
        return (DefaultImageTransition) this.target;
    }


    @Override
    public final short getUInt8() throws IOException {
        int v = ((InputStream) this.target).read();
        // End of stream throws instead of returning -1, so callers always get 0 to 255.
        if (v == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) v;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemHoverEnter(MenuModel item, MenuEntry delegatedEvent) {
        final MenuPopupController popup = (MenuPopupController) target;
        // This clears every pending hover action, not just this item's, before scheduling the new
        // one.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList<ShownMenu> arrayList = popup.shownMenus;
        int eventHandlerInfoIdx = -1;
        for (int i = 0, n = arrayList.size(); i < n; i++) {
            if (item == arrayList.get(i).menu) {
                eventHandlerInfoIdx = i;
                break;
            }
        }
        // An item not among the shown menus schedules nothing.
        if (eventHandlerInfoIdx == -1) return; // Menu not found

        int nextIndex = eventHandlerInfoIdx + 1;
        // This is null when the hovered menu is the last one shown.
        ShownMenu nextEventHandlerInfo = nextIndex < arrayList.size() ? arrayList.get(nextIndex) : null;
        final Runnable runnable = new DelayedAction(this, nextEventHandlerInfo, delegatedEvent, item, 2);
        // The item is the token, so onItemHoverExit for the same item cancels this before its 200
        // ms pass.
        popup.handler.postAtTime(runnable, item, SystemClock.uptimeMillis() + 200 /* ms */);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object lookup(String key) {
        return ((KeyValueSource) target).get(key, null);
    }

    /**
     * Estimates the module size from two finder pattern centers, measuring the
     * black-white-black run in both directions between them.
     *
     * @param start first finder pattern center
     * @param end second finder pattern center
     * @return estimated module size
     */
    public float estimateModuleSize(PatternPoint start, PatternPoint end) {
        int tlX = (int) start.x;
        int tlY = (int) start.y;
        int trX = (int) end.x;
        int trY = (int) end.y;
        float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays(tlX, tlY, trX, trY);
        // The second estimate runs from the end point back toward the start.
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays((int) end.x, trY, (int) start.x, tlY);

        // If one direction gives NaN, the other is used alone and divided by 7; if both are NaN
        // the result is NaN. Runs of 70 and 74 pixels give 144 / 14, about 10.3 pixels per module.
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        // Average them, and divide by 7 since we've counted the width of 3 black modules,
        // and 1 white module on either side. Ergo, divide sum by 14.
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    public int correctData(byte[] receivedBytes, int offset, int dataBytes, int ecBytes, int byteMode) throws ChecksumException {
        int totalBytes = dataBytes + ecBytes;
        // when byteMode is 1 or 2 only every second byte belongs to this block
        int step = byteMode == 0 ? 1 : 2;

        // byteMode 0 takes every byte; 1 takes even indices and 2 odd ones, into a half-sized
        // array. In mode 2, 10 total bytes take indices 1, 3, 5, 7, 9 into slots 0 to 4, and the
        // error-correction count is halved the same way.
        int[] correctedBytes = new int[totalBytes / step];
        for (int i = 0; i < totalBytes; i++) {
            if (byteMode == 0 || i % 2 == byteMode - 1) {
                correctedBytes[i / step] = receivedBytes[i + offset] & 0xff;
            }
        }

        int correctedErrorCount = 0;
        try {
            correctedErrorCount = ((PhysicsState) this.target).decode(ecBytes / step, correctedBytes);
        } catch (ReedSolomonException ignored) {
            // A decode failure is reported as a checksum error, so callers see one exception type.
            throw ChecksumException.getChecksumInstance();
        }

        //store corrected data bytes back
        for (int i = 0; i < dataBytes; i++) {
            // Only the first dataBytes positions are written back; error-correction bytes are left
            // as received.
            if (byteMode == 0 || i % 2 == byteMode - 1) {
                receivedBytes[i + offset] = (byte) correctedBytes[i / step];
            }
        }


        return correctedErrorCount;

    }

    /**
     * Searches the area around the estimated position for an alignment pattern.
     */
    public AlignmentCandidate findAlignmentInRegion(float overallEstModuleSize, float allowanceFactor, int estimatedAlignmentX, int estimatedAlignmentY) throws NotFoundException {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estimatedAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(((BitGrid) this.target).width - 1, estimatedAlignmentX + allowance);
        // With module size 4.0 and factor 15, the allowance is 60 pixels each side before clipping
        // to the image. The clipped span must still reach 12 pixels, three modules.
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        int alignmentAreaTopY = Math.max(0, estimatedAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(((BitGrid) this.target).height - 1, estimatedAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        BitGrid image = (BitGrid) this.target;
        AlignmentScanner alignmentFinder = new AlignmentScanner(image,
                alignmentAreaLeftX,
                alignmentAreaTopY,
                alignmentAreaRightX - alignmentAreaLeftX,
                alignmentAreaBottomY - alignmentAreaTopY,
                overallEstModuleSize);

        int startX = alignmentFinder.startX;
        int maxJ = startX + alignmentFinder.width;
        int height = alignmentFinder.height;
        int middleI = height / 2 + alignmentFinder.startY;
        // counts of the black/white/black runs seen on the current row
        int[] stateCount = new int[3];
        // Rows are visited middle-out: iGen 0, 1, 2, 3, 4 give row offsets 0, -1, +1, -2, +2.
        for (int iGen = 0; iGen < height; iGen++) {
            // scan rows alternating above and below the middle row
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            // skip leading white pixels
            while (j < maxJ && !image.get(j, i)) {
                j++;
            }
            // After the leading skip, j sits on a black pixel. State 1 counts black pixels, and
            // states 0 and 2 count the white runs on either side.
            int currentState = 0;
            while (j < maxJ) {
                if (image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (alignmentFinder.foundPatternCross(stateCount)) {
                            AlignmentCandidate confirmed = alignmentFinder.handlePossibleCenter(i, j, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        // On black after a rejected candidate, the trailing white run becomes the
                        // leading one and this pixel starts a new black run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
                j++;
            }
            // A pattern ending at the row's right edge is checked with maxJ as its end column.
            if (alignmentFinder.foundPatternCross(stateCount)) {
                AlignmentCandidate confirmed = alignmentFinder.handlePossibleCenter(i, maxJ, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }

        // nothing confirmed; fall back to the first candidate seen
        ArrayList possibleCenters = alignmentFinder.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (AlignmentCandidate) possibleCenters.get(0);
    }

    /**
     * Measures the length of a black-white-black run along the line between two points.
     * The points are `fromX`, `fromY` and `toX`, `toY`.
     */
    public float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // Swapping makes x the axis with the larger change, so each step moves x by one and y by
        // at most one.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == ((BitGrid) this.target).get(realX, realY)) {
                // Finding the wrong color a third time ends the run. The distance uses swapped
                // coordinates on both points, which leaves it unchanged.
                if (state == 2) {
                    return GeometryUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            // error tracks how far the line drifts from the current row; once it is positive, y
            // steps and error drops by dx. y never passes toY.
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        if (state == 2) {
            return GeometryUtils.distance(toX + xstep, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getColor() {
        ColorNode node = (ColorNode) target;
        long color = node.colorSource.getColor();
        // 16 marks an unset color; fall back to the provided values
        if (color != 16L) {
            return color;
        }
        // The override is consulted only once the node's own color is unset, and the content color
        // only when the override is absent or also unset.
        ColorOverride override = (ColorOverride) NodeLocals.currentValueOf(node, LocalColorOverride.KEY);
        if (override != null) {
            color = override.value;
            if (color != 16L) {
                return color;
            }
        }
        return ((ContentColor) NodeLocals.currentValueOf(node, ContentColorLocal.KEY)).value;
    }

    /**
     * Measures the black-white-black run from the first point toward the second and
     * in the opposite direction, clipped to the image.
     *
     * @return combined run length, with the middle pixel counted once
     */
    public float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        BitGrid image = ((BitGrid) this.target);

        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        float scale = 1.0f;
        // otherToX mirrors toX about fromX. From 10 toward 30 gives -10; clipping to 0 sets scale
        // to 10 / 20 = 0.5, so the y reach is halved to stay on the same line.
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            scale = fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.width) {
            scale = (image.width - 1 - fromX) / (float) (otherToX - fromX);
            otherToX = image.width - 1;
        }
        int otherToY = (int) (fromY - (toY - fromY) * scale);

        // Clipping y rescales x the same way at the x update below, so both clips can shorten the
        // line.
        scale = 1.0f;
        if (otherToY < 0) {
            scale = fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= image.height) {
            scale = (image.height - 1 - fromY) / (float) (otherToY - fromY);
            otherToY = image.height - 1;
        }
        otherToX = (int) (fromX + (otherToX - fromX) * scale);

        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);

        // Middle pixel is double-counted this way; subtract 1
        return result - 1.0f;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    public void writeMessageField(int fieldNumber, MessagePayload messageLite) {
        CodedWriter output = (CodedWriter) target;
        output.writeMessage(fieldNumber, messageLite);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEmpty() {
        final GroupedListPanel panel = (GroupedListPanel) target;
        panel.setContentVisible(false);
    }

    public void writeGroup(int fieldNumber, Object o, WireSchema schema) {
        CodedWriter output = (CodedWriter) target;
        com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) o;
        // This is protobuf group encoding: a start-group tag (wire type 3), the body, then an
        // end-group tag (wire type 4) with the same field number.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onListLoaded(List list) {
        final GroupedListPanel panel = (GroupedListPanel) target;
        // LinkedHashMap keeps groups in the order their first item appears.
        final Map<String, List<ListEntry>> groupMap = new LinkedHashMap<>();
        final List<ListEntry> ungroupedList = new ArrayList<>();

        // A null list hides the content without clearing the adapter's old items.
        if (list == null) {
            panel.setContentVisible(false);
            return;
        }

        // Group the list by its 'group' string
        for (ListEntry item : (List<ListEntry>) list) {
            // Null and hidden entries are dropped before grouping.
            if (item == null || item.hidden) continue;
            String groupName = item.group;
            if (TextUtils.isEmpty(groupName)) {
                ungroupedList.add(item);
            } else {
                List<ListEntry> bucket = groupMap.get(groupName);
                if (bucket == null) {
                    bucket = new ArrayList<>();
                    groupMap.put(groupName, bucket);
                }
                bucket.add(item);
            }
        }

        // Construct the final list, injecting group headers
        final List<ListEntry> finalSet = new ArrayList<>();
        // Each group gets a header entry built from its name, followed by its items.
        for (Map.Entry<String, List<ListEntry>> entry : groupMap.entrySet()) {
            // Add group header
            finalSet.add(new ListEntry(entry.getKey(), "", "", true, null, null, ""));
            // Add all items belonging to this group
            finalSet.addAll(entry.getValue());
        }

        // Add all items that have no group at the bottom
        finalSet.addAll(ungroupedList);

        panel.adapter.clear();
        panel.adapter.addItems(finalSet);
        // Content shows only when at least one header or item survived.
        panel.setContentVisible(!finalSet.isEmpty());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long skip(long n) throws IOException {
        // A negative count skips nothing.
        if (n < 0L) {
            return 0L;
        }
        long remaining = n;

        while (remaining > 0L) {
            InputStream inputStream = (InputStream) this.target;
            long skipped = inputStream.skip(remaining);

            // skip may return 0 before the end. Reading one byte tells a stall from end of stream,
            // and that byte counts as one skipped.
            if (skipped <= 0L) {
                if (inputStream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }

            remaining -= skipped;
        }

        // This returns the bytes actually passed, which is smaller than n only when the stream
        // ended.
        return n - remaining;
    }

    public void writeMessageWithLength(int fieldNumber, Object messageLite, WireSchema schema) {
        com.google.crypto.tink.shaded.protobuf.a input = (com.google.crypto.tink.shaded.protobuf.a) messageLite;
        CodedWriter output = (CodedWriter) target;
        // This is length-delimited wire type 2: the size is written before the body, and the body
        // goes through this adapter rather than straight to output.
        output.writeTag(fieldNumber, 2);
        output.writeUInt32(input.a(schema));
        schema.writeTo(input, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        final Activity activity = (Activity) target;
        // Nothing happens when no in-app activity class is configured.
        if (ModuleAppConfig.inAppActivityClass != null) {
            activity.startActivity(new Intent(activity, ModuleAppConfig.inAppActivityClass));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InsetsState onApplyWindowInsets(View v, InsetsState insets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;

        // Work happens only when the insets differ from the stored ones; equal insets return
        // unchanged with no layout request.
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            boolean paddingTopChanged = insets.getTopInset() > 0;
            coordinatorLayout.p = paddingTopChanged;
            // Drawing is skipped only when there is no top inset and no background.
            coordinatorLayout.setWillNotDraw(!paddingTopChanged && coordinatorLayout.getBackground() == null);

            // Dispatch the insets to the behaviors of children that fit system windows
            if (!insets.impl.isConsumed()) {
                final int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = coordinatorLayout.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        // Only children that fit system windows and have a behavior see the
                        // insets, and each gets what the previous one returned.
                        final ChildBehavior behavior = ((ChildLayoutParams) child.getLayoutParams()).behavior;
                        if (behavior != null) {
                            // If the view has a behavior, let it try first
                            insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                            // If we have reached the last consuming child, don't continue
                            if (insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }

            // We may have changed size, so let's request a layout pass...
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

}
