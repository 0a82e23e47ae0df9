// Library cases of MultiTargetAdapter that no app code reaches (not compiled).

    @Override
    public final ObjectFilter fetchData(DataSource dataSource, boolean flag) {
        // Memory-cache hits get the shared empty transition. Other sources get a FontTimeoutHelper
        // created on first use and kept in target, so later calls return the same instance. The
        // flag argument is not read.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return EmptyTransition.INSTANCE;
        } else {
            FontTimeoutHelper r = (FontTimeoutHelper) target;
            if (r == null) {
                target = new FontTimeoutHelper(1);
            }
            return (FontTimeoutHelper) target;
        }
    }

    @Override
    public void scheduleNext(LockableMenu menu, MenuItemModel next) {
        // Clears every pending callback on the handler, finds the given menu among the showing
        // menus by identity, and schedules a step for the next submenu 200 ms later.
        SubmenuPopup popup = (SubmenuPopup) this.target;
        Handler handler = popup.handler;
        MenuEntry nextEntry = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((MenuEntry) arrayList.get(i)).menu) {
                break;
            }
            i++;
        }
        // A menu that is not showing leaves nothing scheduled, because all callbacks were already
        // removed above.
        if (i == -1) {
            return;
        }
        int nextIndex = i + 1;
        // For the last showing menu, nextEntry stays null.
        if (nextIndex < arrayList.size()) {
            nextEntry = (MenuEntry) arrayList.get(nextIndex);
        }
        // The menu is the token of the posted step, so removeCallbacksAndMessages(menu) can later
        // cancel exactly this step.
        handler.postAtTime(new IndexedRunnable(this, nextEntry, next, menu, 2), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Cancels the step that scheduleNext posted for this menu once an item is chosen.
     */
    @Override
    public final void onItemSelected(LockableMenu menu, MenuItem menuItem) {
        ((SubmenuPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * A failed write is logged, not rethrown, and callers cannot tell it happened.
     */
    public final void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
        } catch (Exception e) {
            ErrorLogger2.log(e.getMessage(), e);
        }
    }

    public final void writeEncoded(EncodableKey key) {
        try {
            ((ByteArrayOutputStream) this.target).write(key.getEncoded());
        } catch (Exception e) {
            ErrorLogger2.log(e.getMessage(), e);
        }
    }

    /**
     * Measures runs in both directions between the two points and turns them into one size. Each
     * run is divided by 7, or their sum by 14, which equals averaging the two quotients. For
     * example, forward 70 and backward 84 give 154 / 14 = 11.
     */
    public float estimateModuleSize(GridPoint first, GridPoint second) {
        int firstX = (int) first.x;
        int firstY = (int) first.y;
        int secondX = (int) second.x;
        int secondY = (int) second.y;
        float forward = measureRunBothWays(firstX, firstY, secondX, secondY);
        float backward = measureRunBothWays((int) second.x, secondY, (int) first.x, firstY);
        // If one direction yields NaN, only the other is used (forward 70 with a NaN backward
        // gives 10). If both are NaN, the result is NaN.
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    /**
     * Mode 0 corrects the whole block. Modes 1 and 2 take only the even or odd positions, halving
     * both counts. For example, with total 26 and mode 2, k = 1, 3, …, 25 fill values[0..12], and
     * 13 / 2 error codewords are passed to decode.
     */
    public int correctErrors(byte[] codewords, int offset, int dataCount, int ecCount, int mode) throws ChecksumException {
        int total = dataCount + ecCount;
        int divisor;
        if (mode == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        int[] values = new int[total / divisor];
        int index = 0;
        for (int k = 0; k < total; k++) {
            if (mode == 0 || k % 2 == mode - 1) {
                values[k / divisor] = codewords[k + offset] & 0xff;
            }
        }
        int corrected;
        try {
            // A decoding failure is turned into a ChecksumException. Otherwise the count returned
            // by decode is the method's result.
            corrected = ((ErrorCorrector) target).decode(ecCount / divisor, values);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only the first dataCount positions are written back, so error-correction codewords in
        // the array keep their original bytes.
        for (; index < dataCount; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                codewords[index + offset] = (byte) values[index / divisor];
            }
        }
        return corrected;
    }

    /**
     * Searches a window reaching allowanceFactor × moduleSize on each side of the center, clipped
     * to the grid. For example, moduleSize 4 and factor 4 give allowance 16; with centerX 10, left
     * is 0 and the width is min(width - 1, 26).
     */
    public AlignmentMark findAlignmentPattern(float moduleSize, float allowanceFactor, int centerX, int centerY) {
        try {
            int allowance = (int) (allowanceFactor * moduleSize);
            int left = Math.max(0, centerX - allowance);
            BitGrid grid = (BitGrid) target;
            int searchWidth = Math.min(grid.width - 1, centerX + allowance) - left;
            float minSize = 3.0F * moduleSize;
            // A window narrower or shorter than three module sizes is rejected with
            // NotFoundException before any scanning.
            if (searchWidth < minSize) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = Math.max(0, centerY - allowance);
            int searchHeight = Math.min(grid.height - 1, centerY + allowance) - top;
            if (searchHeight < minSize) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitGrid image;
            AlignmentFinder finder = new AlignmentFinder(image = (BitGrid) target, left, top, searchWidth, searchHeight, moduleSize);
            int width = finder.width;
            int startX = finder.startX;
            int maxX = width + startX;
            int height = finder.height;
            int middleY = height / 2 + finder.startY;
            int[] stateCount = new int[3];
            for (int row = 0; row < height; row++) {
                int shift = 1 << 2;
                // rows are visited alternately below and above the middle
                int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
                // The three counters are reset for each row, and leading white pixels are skipped,
                // so each row's counting starts at its first black pixel.
                stateCount[0] = 0;
                stateCount[1] = 0;
                stateCount[2] = 0;
                int x;
                for (x = startX; x < maxX && !image.get(x, y); x++) {}
                int state = 0;
                for (; x < maxX; x++) {
                    if (image.get(x, y)) {
                        if (state == 1) {
                            stateCount[1]++;
                        } else if (state == 2) {
                            if (finder.matchesRatios(stateCount)) {
                                AlignmentMark mark = finder.checkCandidate(y, x, stateCount);
                                if (mark != null) {
                                    return mark;
                                }
                            }
                            // After a failed check the counts shift by one run: the last count
                            // becomes the first and the run just begun counts 1, so overlapping
                            // run sequences are still tried.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            state = 1;
                        } else {
                            state++;
                            stateCount[state]++;
                        }
                    } else {
                        if (state == 1) {
                            state++;
                        }
                        stateCount[state]++;
                    }
                }
                // A run sequence still open at the row's right edge is checked as well, with maxX
                // as its end column.
                if (finder.matchesRatios(stateCount)) {
                    AlignmentMark mark = finder.checkCandidate(y, maxX, stateCount);
                    if (mark != null) {
                        return mark;
                    }
                }
            }
            // When no row returns a confirmed mark, the first stored candidate is used. An empty
            // candidate list throws NotFoundException.
            ArrayList candidates = finder.candidates;
            if (candidates.isEmpty()) {
                throw NotFoundException.getNotFoundInstance();
            }
            return (AlignmentMark) candidates.get(0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks a Bresenham line along the longer axis, counting colour changes: black to white, then
     * white to black, then black to white. At the third change it returns the distance from the
     * start, and it returns NaN if fewer changes are seen.
     */
    public float measureTransitionRun(int fromX, int fromY, int toX, int toY) {
        int steep;
        if (Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
            steep = 1;
        } else {
            steep = 0;
        }
        int start;
        int end;
        // In the non-steep case, fromX and toX are reused to hold the y coordinates. From here on,
        // they always hold the minor-axis start and end.
        if (steep != 0) {
            start = fromY;
            end = toY;
        } else {
            start = fromX;
            fromX = fromY;
            end = toX;
            toX = toY;
        }
        int deltaMajor = Math.abs(end - start);
        int deltaMinor = Math.abs(toX - fromX);
        // Starting error at minus half of deltaMajor centers the minor steps. For example,
        // deltaMajor 10 and deltaMinor 4 give errors -5, -1, 3, so the minor coordinate first
        // advances on the second major step.
        int error = -deltaMajor / 2;
        int minorStep = -1;
        int majorStep;
        if (start < end) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (fromX < toX) {
            minorStep = 1;
        }
        int limit = end + majorStep;
        int minor = fromX;
        int state = 0;
        for (int major = start; major != limit; major += majorStep) {
            int realX = steep != 0 ? minor : major;
            int realY = steep != 0 ? major : minor;
            boolean wantBlack;
            if (state == 1) {
                wantBlack = true;
            } else {
                wantBlack = false;
            }
            // state 1 waits for a black pixel, and states 0 and 2 wait for a white one. Each match
            // advances the state, and a match in state 2 ends the walk.
            if (wantBlack == ((BitGrid) target).get(realX, realY)) {
                if (state == 2) {
                    return MathHelper.distance(major, minor, start, fromX);
                }
                state++;
            }
            error += deltaMinor;
            if (error > 0) {
                // The walk stops once the minor coordinate would need to move past toX.
                if (minor == toX) {
                    break;
                }
                minor += minorStep;
                error -= deltaMajor;
            }
        }
        // Running off the end while waiting for the last change counts the point one past the end
        // as that change.
        if (state == 2) {
            return MathHelper.distance(limit, toX, start, fromX);
        }
        return Float.NaN;
    }

    /**
     * Measures from the start toward the other point, then along the mirrored direction away from
     * it, with that end clipped to the grid.
     */
    public float measureRunBothWays(int fromX, int fromY, int toX, int toY) {
        BitGrid grid = (BitGrid) target;
        float forward = measureTransitionRun(fromX, fromY, toX, toY);
        int otherX = fromX - (toX - fromX);
        int otherY = 0;
        float scale;
        // A mirrored x outside the grid is clamped to the edge, and scale records the fraction of
        // the mirrored step that fits. For example, fromX 5 and toX 15 give otherX -5, scale 5 /
        // 10 = 0.5, then otherX 0.
        if (otherX < 0) {
            scale = (float) fromX / (fromX - otherX);
            otherX = 0;
        } else {
            int width = grid.width;
            if (otherX >= width) {
                scale = (float) (width - 1 - fromX) / (otherX - fromX);
                width--;
                otherX = width;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        // The projected y is clamped the same way. scaleY then shortens the x offset so the
        // clipped end stays on the same line.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = grid.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherY = height - 1;
            } else {
                otherY = projectedY;
                scaleY = 1.0F;
            }
        }
        // The two runs are summed minus 1, since both walks begin at the same start pixel.
        return measureTransitionRun(fromX, fromY, (int) ((otherX - fromX) * scaleY + fromX), otherY) + forward - 1.0F;
    }

    /**
     * A group is written with no length prefix, between a start tag (wire type 3) and an end tag
     * (wire type 4) carrying the same field number.
     */
    public final void writeGroup(int fieldNumber, Object obj, MessageSchema schema) {
        ProtoOutput output = (ProtoOutput) this.target;
        com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) obj;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Wire type 2 is length-delimited: the tag is followed by a varint length and then the body.
     * The body is written through this adapter, unlike writeGroup, which passes the raw writer.
     */
    public final void writeMessage(int fieldNumber, Object obj, MessageSchema schema) {
        com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) obj;
        ProtoOutput output = (ProtoOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeVarint(message.a(schema));
        schema.writeTo(message, this);
    }

    public final void dispatch(int fieldNumber, ByteBlock block) {
        ((ProtoOutput) this.target).writeBytes(fieldNumber, block);
    }

    @Override
    public final long getDuration() {
        // Uses the node's current value unless it equals 16. It then tries an override read from
        // the node, also skipped if 16, and finally the value read under Constants2.LOCAL.
        DrawNode node = (DrawNode) this.target;
        long value = node.source.currentValue();
        if (value != 16) {
            return value;
        }
        ColorOverride override = (ColorOverride) NodeUtil.read(node, OverrideLocals.LOCAL);
        if (override != null) {
            long overrideValue = override.value;
            if (overrideValue != 16) {
                return overrideValue;
            }
        }
        return ((ColorHelper) NodeUtil.read(node, Constants2.LOCAL)).value;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work happens only when the insets differ from the stored ones. Identical insets are
        // returned with no layout request.
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            // A positive top inset forces drawing on. Otherwise drawing is skipped only when there
            // is also no background.
            boolean z = insets.topInset() > 0;
            coordinatorLayout.p = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            // Unconsumed insets are offered, in child order, to each child that fits system
            // windows and has a behavior.
            if (!insets.impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = jbb.a;
                    if (childAt.getFitsSystemWindows()) {
                        InsetsBehavior behavior = ((ChildLayoutParams) childAt.getLayoutParams()).behavior;
                        if (behavior != null) {
                            // Each behavior receives the insets returned by the previous one, and
                            // the loop stops as soon as they are consumed.
                            insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                            if (insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final Object buildPipeline() {
        // The seven objects held by the callback are passed to JobFactory in field order, with the
        // first four as executors.
        PasswordCheckCallback passwordCheckCallback = (PasswordCheckCallback) target;
        return new JobFactory(
                (TaskExecutor) passwordCheckCallback.first,
                (TaskExecutor) passwordCheckCallback.second,
                (TaskExecutor) passwordCheckCallback.third,
                (TaskExecutor) passwordCheckCallback.fourth,
                (com.bumptech.glide.load.engine.c) passwordCheckCallback.fifth,
                (com.bumptech.glide.load.engine.c) passwordCheckCallback.sixth,
                (ResourceHolder) passwordCheckCallback.seventh);
    }

    @Override
    public Object lookup(String key) {
        return ((KeyValueStore) target).get(key, null);
    }

    /**
     * The kind decides what target holds. Kind 8 gets a byte buffer, 9 a latch with count 1, 11 a
     * resource lock, and 14 an error corrector built with 7. Any other kind gets the camera quirk
     * looked up from the shared store.
     */
    public MultiTargetAdapter(int i) {
        switch (i) {
            default:
                QuirkSet quirkSet = SharedStore.instance;
                this.target = (CloseCameraDeviceOnCameraGraphCloseQuirk) SharedStore.getInstance().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;

            case 8:
                this.target = new ByteArrayOutputStream();
                break;

            case 9:
                // onSuccess, onFailure and onCanceled each count this latch down once, so any one
                // outcome releases a waiter.
                this.target = new CountDownLatch(1);
                break;

            case 11:
                this.target = new ResourceLock();
                break;

            case 14:
                this.target = new ErrorCorrector(GaloisFields.DEFAULT_FIELD, 7);
                break;

        }
    }

    @Override
    public void release() {
        ((ReleaseHost) this.target).resource.dispose();
    }

    @Override
    public void refreshText() {
        ((TextView) this.target).setText(CropSelection.current().toString());
    }

    /**
     * Writes the int big-endian, high byte first. For example, 0x01020304 becomes the bytes 01 02
     * 03 04.
     */
    public final void writeInt(int i) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.target;
        byteArrayOutputStream.write((byte) (i >>> 24));
        byteArrayOutputStream.write((byte) (i >>> 16));
        byteArrayOutputStream.write((byte) (i >>> 8));
        byteArrayOutputStream.write((byte) i);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

// Kinds and methods of MultiTargetAdapter that no app code constructs or calls (not compiled).
    @Override
    public void onCleared() {
        GroupedListController controller = (GroupedListController) this.target;
        int[] propertyIds = GroupedListController.propertyIds;
        controller.showContent(false);
    }

    @Override
    public void onResult(List list) {
        // Regroups entries by group name and replaces the adapter's items. For example, A(g1), B,
        // C(g1), D(g2) become [g1 header, A, C, g2 header, D, B]. Content is shown only when the
        // rebuilt list is non-empty.
        GroupedListController controller = (GroupedListController) this.target;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        // A null list hides the content and leaves the adapter's items as they were.
        if (list == null) {
            int[] propertyIds = GroupedListController.propertyIds;
            controller.showContent(false);
            return;
        }
        for (ListEntry item : (Iterable<ListEntry>) list) {
            // Null entries and incoming header entries are dropped; headers are rebuilt below from
            // the groups.
            if (item != null && !item.header) {
                String str = item.group;
                // Entries with a null or empty group go to the ungrouped list.
                if (!TextUtils.isEmpty(str)) {
                    List groupItems = (List) linkedHashMap.get(str);
                    if (groupItems == null) {
                        groupItems = new ArrayList();
                        linkedHashMap.put(str, groupItems);
                    }
                    groupItems.add(item);
                    continue;
                }
                arrayList.add(item);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // LinkedHashMap keeps groups in the order each was first seen, and each group is preceded
        // by a new header entry named after it.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add(new ListEntry((String) entry.getKey(), "", "", true, null, null, ""));
            arrayList2.addAll((Collection) entry.getValue());
        }
        // Ungrouped entries always come after every group.
        arrayList2.addAll(arrayList);
        controller.adapter.clearItems();
        controller.adapter.addItems(arrayList2);
        controller.showContent(!arrayList2.isEmpty());
    }

