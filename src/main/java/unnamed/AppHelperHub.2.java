// Library cases of AppHelperHub that no app code reaches (not compiled).

    // Picks the deepest valley between the two highest histogram peaks as the black point.
    public static int thresholdTriangle(int[] buckets) throws NotFoundException {
        // Histogram with one count per bucket; every index below is a bucket position, and the
        // result is derived from the chosen valley index.
        int length = buckets.length;
        int tallestBucket = 0;
        int tallestBucketIndex = 0;
        int numberOfPixels = 0;
        // The first pass finds the first bucket with the highest count (strict > keeps the
        // earliest on ties). numberOfPixels tracks the same maximum, so after the loop it equals
        // tallestBucket and serves as the ceiling in the valley score.
        for (int x = 0; x < length; ++x) {
            if (buckets[x] > tallestBucket) {
                tallestBucketIndex = x;
                tallestBucket = buckets[x];
            }
            if (buckets[x] > numberOfPixels) {
                numberOfPixels = buckets[x];
            }
        }
        int temp;
        int secondTallestBucket = 0;
        int maxDistance = 0;
        int distanceToBiggestBucket;
        // Each bucket is scored by squared distance from the tallest bucket times its count, so a
        // smaller peak far away beats a taller one nearby. With the tallest at 10, bucket 20 with
        // count 5 scores 100*5=500, while bucket 12 with count 50 scores only 4*50=200. The
        // tallest bucket itself scores 0.
        for (int x2 = 0; x2 < length; ++x2) {
            if ((distanceToBiggestBucket = x2 - tallestBucketIndex) * distanceToBiggestBucket * buckets[x2] > maxDistance) {
                secondTallestBucket = x2;
                maxDistance = distanceToBiggestBucket * distanceToBiggestBucket * buckets[x2];
            }
        }
        // After the swap, tallestBucketIndex holds the left peak and secondTallestBucket the right
        // peak, whichever was taller, so the valley walk can run from right to left between them.
        if (tallestBucketIndex > secondTallestBucket) {
            temp = tallestBucketIndex;
            tallestBucketIndex = secondTallestBucket;
            secondTallestBucket = temp;
        }

        // The peaks must be more than length/16 buckets apart. With 32 buckets, a gap of 2 or less
        // throws; with fewer than 16 buckets the limit is 0, so any two distinct peaks pass.
        if (secondTallestBucket - tallestBucketIndex <= length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }
        // This default is returned when the peaks are adjacent (gap 1) and the loop body never
        // runs; it then equals the left peak.
        int bestValley = secondTallestBucket - 1;
        int x;
        int scoreLB;
        // Starting below any possible score makes the first candidate win, since each score is at
        // least 0.
        maxDistance = -1;
        // Only buckets strictly between the two peaks are candidates, visited from right to left,
        // so on equal scores the rightmost one is kept.
        for (x = secondTallestBucket - 1; x > tallestBucketIndex; --x) {
            distanceToBiggestBucket = x - tallestBucketIndex;
            // The score rewards distance from the left peak (squared), distance from the right
            // peak, and emptiness (peak count minus this count). Left 2, right 10, peak 100: x=6
            // with count 10 gives 16*4*90=5760, and x=8 with count 5 gives 36*2*95=6840, so 8
            // wins.
            scoreLB = distanceToBiggestBucket * distanceToBiggestBucket * (secondTallestBucket - x) * (numberOfPixels - buckets[x]);
            if (scoreLB > maxDistance) {
                bestValley = x;
                maxDistance = scoreLB;
            }
        }
        // The shift multiplies the bucket index by 8, e.g. valley 20 returns 160.
        return bestValley << 3;
    }

    // Reads the codepoint table of the flat buffer metadata into a char array and lookup tree.
    public AppHelperHub(Typeface typeface, FlatTable table) {
        // Stores the typeface and metadata table, and starts a lookup builder sized 1024 that each
        // entry is added to below.
        this.fourth = typeface;
        this.first = table;
        this.third = new CharMapBuilder(1024);

        // Flat buffer lookup: offset(6) reads a field slot, where 0 means the field is absent. The
        // stored value is a relative offset to the vector, whose first int is its element count.
        int listOffset = table.offset(6);
        int size;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            size = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            size = 0;
        }
        // Two chars are reserved per entry, so any codepoint, including one that needs a surrogate
        // pair, fits at index*2.
        this.second = new char[size * 2];

        // Reads the same field as above, so count equals size and the loop stays within the char
        // array.
        int countOffset = table.offset(6);
        int count;
        if (countOffset != 0) {
            int vectorPosition = countOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }

        for (int index = 0; index < count; ++index) {
            CodepointEntry entry = new CodepointEntry(this, index);
            FlatTableView view = entry.getTable();
            int idOffset = view.offset(4);
            // Writes the entry's id (field slot 4, 0 when absent) as one or two chars starting at
            // index*2. For a one-char codepoint, the second slot keeps its initial zero.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) view.buffer).getInt(idOffset + view.position) : 0, (char[]) this.second, index * 2);

            // Field slot 16 is a vector in the entry; its length must be positive before the entry
            // is added.
            FlatTableView lengthView = entry.getTable();
            int lengthOffset = lengthView.offset(16);
            int codepointLength;
            if (lengthOffset != 0) {
                int vectorPosition = lengthOffset + lengthView.position;
                int vectorStart = ((ByteBuffer) lengthView.buffer).getInt(vectorPosition) + vectorPosition;
                codepointLength = ((ByteBuffer) lengthView.buffer).getInt(vectorStart);
            } else {
                codepointLength = 0;
            }

            // Rejects entries whose codepoint vector is empty. This also guarantees that endLength
            // - 1 below is at least 0.
            ArgumentChecks.check(codepointLength > 0, "invalid metadata codepoint length");
            CharMapBuilder builder = (CharMapBuilder) this.third;
            FlatTableView endView = entry.getTable();
            int endOffset = endView.offset(16);
            int endLength;
            if (endOffset != 0) {
                int vectorPosition = endOffset + endView.position;
                int vectorStart = ((ByteBuffer) endView.buffer).getInt(vectorPosition) + vectorPosition;
                endLength = ((ByteBuffer) endView.buffer).getInt(vectorStart);
            } else {
                endLength = 0;
            }

            // Adds the entry covering positions 0 through the last index of its codepoint vector,
            // e.g. 0..2 for three codepoints.
            builder.add(entry, 0, endLength - 1);
        }
    }

    /**
     * Lazily creates the shared mode-0 hub under the class lock; mode 0 falls to the default
     * branch, which sets only an ArrayDeque.
     */
    public static synchronized AppHelperHub getInstance() {
        if (instance == null) {
            instance = new AppHelperHub(0);
        }
        return instance;
    }

    /**
     * Lazily creates the mode-21 hub, which holds a lock object and a main-looper Handler used by
     * the pending-message methods.
     */
    public static AppHelperHub getAltInstance() {
        if (altInstance == null) {
            altInstance = new AppHelperHub(21);
        }
        return altInstance;
    }

    public FloatVector stepPosition(FloatVector floatVector, FloatVector floatVector2) {
        // The target vector is created once, shaped like the first argument, and reused. Each call
        // overwrites it, and the caller gets that same vector back.
        if (this.fourth == null) {
            this.fourth = floatVector.newInstance();
        }

        FloatVector target = (FloatVector) this.fourth;
        if (target == null) {
            // throwUninitialized is expected to throw; the trailing throw null ends the branch
            // either way.
            SecurityUtils.throwUninitialized("targetVector");
            throw null;
        }
        int size = target.size();
        for (int index = 0; index < size; ++index) {
            target = (FloatVector) this.fourth;
            if (target == null) {
                SecurityUtils.throwUninitialized("targetVector");
                throw null;
            }
            // Per component, the spring gives the log of the deceleration for the velocity f2. The
            // distance is exp(rate/(rate-1) * log) scaled by friction*coefficient, signed like f2
            // and added to the start value.
            PhysicsState physicsState = (PhysicsState) first;
            float floatValue1 = floatVector.get(index);
            float f2 = floatVector2.get(index);
            SpringModel spring = (SpringModel) physicsState.spring;
            double naturalLogValue1 = spring.logDeceleration(f2);
            double epsilon = DecayConstants.rate;
            float scale = spring.friction * spring.coefficient;
            float offset = (float) (Math.exp(epsilon / (epsilon - 1.0D) * naturalLogValue1) * scale);
            target.set(Math.signum(f2) * offset + floatValue1, index);
        }
        target = (FloatVector) this.fourth;
        if (target != null) {
            return target;
        } else {
            SecurityUtils.throwUninitialized("targetVector");
            throw null;
        }
    }

    /**
     * The velocity vector lives in third and is created and reused the same way as the position
     * vector in fourth.
     */
    public FloatVector stepVelocity(long time, FloatVector floatVector, FloatVector floatVector2) {
        if (this.third == null) {
            this.third = floatVector.newInstance();
        }

        FloatVector velocity = (FloatVector) this.third;
        if (velocity == null) {
            SecurityUtils.throwUninitialized("velocityVector");
            throw null;
        }
        int size = velocity.size();
        for (int index = 0; index < size; ++index) {
            velocity = (FloatVector) this.third;
            if (velocity == null) {
                SecurityUtils.throwUninitialized("velocityVector");
                throw null;
            }
            PhysicsState physicsState = (PhysicsState) first;
            float targetValue = floatVector2.get(index);
            // time is divided by 1,000,000, so nanoseconds become milliseconds to match the fling
            // duration.
            long elapsedMillis = time / 1000000L;
            FlingResult fling = ((SpringModel) physicsState.spring).flingInfo(targetValue);
            long duration = fling.duration;
            // The elapsed fraction selects a point on the spline table. When the duration is 0 or
            // negative, the fraction is fixed at 1.0.
            float coefficient = SplineTable.interpolate(duration > 0L ? (float) elapsedMillis / duration : 1.0F).velocityCoefficient;
            // Velocity is the sign of the initial velocity times coefficient times distance per
            // millisecond, times 1000 for per-second units. Distance 500, duration 250 and
            // coefficient 0.5 give 0.5*500/250*1000 = 1000.
            velocity.set(Math.signum(fling.initialVelocity) * coefficient * fling.distance / duration * 1000.0F, index);
        }
        velocity = (FloatVector) this.third;
        if (velocity != null) {
            return velocity;
        } else {
            SecurityUtils.throwUninitialized("velocityVector");
            throw null;
        }
    }

    public byte[] encryptWithParams(byte[] input, KeyParams params) {
        // Only the layer, tree and OTS addresses are copied. Chain, hash and key-and-mask fields
        // keep the builder's defaults, so the input is hashed under a fresh address for that OTS
        // slot.
        ParamsBuilder builder = new ParamsBuilder(1);
        builder.layerAddress = params.layerAddress;
        builder.treeAddress = params.treeAddress;
        builder.otsAddress = params.otsAddress;
        KeyParams address = new KeyParams(builder);
        return ((HashFunction) second).hash(input, address.toByteArray());
    }

    public boolean hasNetworkStatePermission(Context context) {
        // The permission result is computed once and cached in third; a check result of 0 means
        // granted. Later calls return the cached value without checking again.
        if (third == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        // Level 3 is Log.DEBUG, so the hint is written only when debug logging is enabled for that
        // tag.
        if (!(Boolean) third && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) third;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Same caching as the network check, but stored in second.
        if (second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) second && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) second;
    }

    public void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {
        // Both seeds must be exactly digestSize bytes long. The fields are assigned only after
        // every check passes, so a rejected call leaves the previous seeds in place.
        if (secretKeySeed.length != ((HashParams) this.first).digestSize) {
            ArgumentErrors.throwIllegalArgument("size of secretKeySeed needs to be equal to size of digest");
        } else if (publicSeed == null) {
            BuildErrors.throwNullArgument("publicSeed == null");
        } else if (publicSeed.length != ((HashParams) this.first).digestSize) {
            ArgumentErrors.throwIllegalArgument("size of publicSeed needs to be equal to size of digest");
        } else {
            // The secret seed in third feeds generateKeys; the public seed in fourth keys every
            // hash in chainHash.
            this.third = secretKeySeed;
            this.fourth = publicSeed;
        }
    }

    public boolean isCurrent(final MessageCallback activity) {
        final PendingMessage pending = (PendingMessage) third;
        // True only when a pending message exists and its callback reference still points at this
        // exact object (identity, not equals).
        return pending != null && activity != null && pending.callbackRef.get() == activity;
    }

    public void trimPool(final int maxSize) {
        // The whole trim runs under the pool lock in fourth, so the two queues are measured and
        // drained together.
        synchronized (this.fourth) {
            // The first queue is drained before the second, each poll taking the head per the
            // shared comparator and recycling its bitmap. The loops stop once the combined size is
            // below maxSize, e.g. maxSize 5 with sizes 3 and 4 polls first three times and leaves
            // 4.
            while (((PriorityQueue) this.second).size() + ((PriorityQueue) this.first).size() >= maxSize && !((PriorityQueue) this.first).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) this.first).poll()).bitmap.recycle();
            }
            while (((PriorityQueue) this.second).size() + ((PriorityQueue) this.first).size() >= maxSize && !((PriorityQueue) this.second).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) this.second).poll()).bitmap.recycle();
            }
        }
    }

    public void onPurchasesUpdated(final List updates) {
        boolean changed = false;
        // Updates whose key has no registered group are ignored.
        for (final StateUpdate update : (List<StateUpdate>) updates) {
            final UpdateKey key = update.key;
            final ListenerGroup group = (ListenerGroup) ((HashMap) this.second).get(key);
            if (group != null) {
                // Every listener in the group is called, even after one reports a change, and the
                // group records the update as its latest whether or not anything changed.
                for (UpdateListener listener : (ArrayList<UpdateListener>) group.listeners) {
                    if (listener.onUpdate(update)) {
                        changed = true;
                    }
                }
                group.lastUpdate = update;
            }
        }
        // Listeners are notified once per batch, not once per update.
        if (changed) {
            this.notifyListeners();
        }
    }

    public void cancelPending(final MessageCallback callback) {
        // Runs under the lock in first, as do resumePending and the state checks they share.
        synchronized (this.first) {
            final PendingMessage pending = (PendingMessage) third;
            // isCurrent guarantees that pending is non-null here. A message that is already paused
            // is left alone, so repeated cancels do nothing.
            if (this.isCurrent(callback) && !pending.paused) {
                pending.paused = true;
                ((Handler) this.second).removeCallbacksAndMessages(pending);
            }
        }
    }

    public void notifyListeners() {
        // Each listener in the set stored in third is called with two nulls; the order follows
        // HashSet iteration.
        final Iterator<ChangeListener> iterator = ((HashSet<ChangeListener>) this.third).iterator();
        while (iterator.hasNext()) {
            iterator.next().onChanged(null, null);
        }
    }

    public void resumePending(final MessageCallback callback) {
        synchronized (this.first) {
            // Only the current, paused message is resumed. Its dismiss timer is rescheduled in
            // full, not from where it stopped.
            if (this.isCurrent(callback)) {
                final PendingMessage pending = (PendingMessage) third;
                if (pending.paused) {
                    pending.paused = false;
                    this.scheduleDismiss(pending);
                }
            }
        }
    }

    public void scheduleDismiss(final PendingMessage pending) {
        final Handler handler = (Handler) this.second;
        final int duration = pending.duration;
        // A duration of -2 schedules nothing, so the message stays until it is removed explicitly.
        if (duration == -2) {
            return;
        }
        int delay;
        // Positive durations are used as milliseconds. -1 becomes 1500 ms and any other value of 0
        // or below becomes 2750 ms, so duration 0 gives 2750.
        if ((delay = duration) <= 0) {
            if (duration == -1) {
                delay = 1500;
            }
            else {
                delay = 2750;
            }
        }
        // Any earlier timeout for this message is removed first, so only one delayed message (what
        // 0, obj pending) is queued per message.
        handler.removeCallbacksAndMessages(pending);
        handler.sendMessageDelayed(Message.obtain(handler, 0, pending), (long) delay);
    }

    public void setDefaultSize() {
        // buildParameters passes the value in second as the IV size.
        this.second = 12;
    }

    public void setKeySize(final int keySize) throws InvalidAlgorithmParameterException {
        // Only 16, 24 and 32 are accepted, and they are stored in first, which buildParameters
        // uses as the key size.
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
        }
        this.first = keySize;
    }

    public void setIvSize() {
        // buildParameters passes the value in third as the tag size.
        this.third = 16;
    }

    public AesCtrHmacKey buildKey() {
        // The checks run in a fixed order: parameters, then both key materials, then the AES and
        // HMAC lengths, then the ID requirement. The first failure ends the build.
        if (this.first == null) {
            BuildErrors.throwBuildError("Cannot build without parameters");
            return null;
        }
        if (this.second == null || this.third == null) {
            BuildErrors.throwBuildError("Cannot build without key material");
            return null;
        }
        if (((AesCtrHmacParams) this.first).aesKeySize != ((ByteSequence) ((KeyMaterial) this.second).bytes).data.length) {
            BuildErrors.throwBuildError("AES key size mismatch");
            return null;
        }
        if (((AesCtrHmacParams) this.first).hmacKeySize != ((ByteSequence) ((KeyMaterial) this.third).bytes).data.length) {
            BuildErrors.throwBuildError("HMAC key size mismatch");
            return null;
        }
        // Parameters that require an ID need one in fourth, and parameters without that
        // requirement must not have one.
        if (((AesCtrHmacParams) this.first).hasIdRequirement() && this.fourth == null) {
            BuildErrors.throwBuildError("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((AesCtrHmacParams) this.first).hasIdRequirement() && this.fourth != null) {
            BuildErrors.throwBuildError("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        ByteSequence value;
        // NO_PREFIX uses an empty output prefix; LEGACY and STANDARD each derive their prefix from
        // the ID. Any other variant throws.
        if (((AesCtrHmacParams) this.first).variant == Variant.NO_PREFIX) {
            value = OutputPrefix.EMPTY;
        }
        else if (((AesCtrHmacParams) this.first).variant == Variant.LEGACY) {
            value = OutputPrefix.legacyPrefix((Integer) this.fourth);
        }
        else {
            if (((AesCtrHmacParams) this.first).variant != Variant.STANDARD) {
                FormatErrors.throwUnknownValue(((AesCtrHmacParams) this.first).variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
                return null;
            }
            value = OutputPrefix.standardPrefix((Integer) this.fourth);
        }
        return new AesCtrHmacKey((AesCtrHmacParams) this.first, (KeyMaterial) this.second, (KeyMaterial) this.third, value, (Integer) this.fourth);
    }

    public void restoreDelayed() {
        // A message queued in fourth becomes the current one in third, and the queue slot is
        // cleared.
        final PendingMessage pending = (PendingMessage) this.fourth;
        if (pending != null) {
            this.third = pending;
            this.fourth = null;
            final MessageCallback callback = (MessageCallback) pending.callbackRef.get();
            // If the callback is still reachable, a what-0 message carrying its owner is posted to
            // the main handler; otherwise the current slot is cleared again.
            if (callback != null) {
                MessageHost.mainHandler.sendMessage(MessageHost.mainHandler.obtainMessage(0, callback.owner));
            }
            else {
                this.third = null;
            }
        }
    }

    public AesGcmParameters buildParameters() throws GeneralSecurityException {
        // Each field is cast in order to key size, IV size, tag size and variant, and the
        // builder's own validation runs in build().
        return AesGcmParameters.builder().setKeySizeBytes((Integer) this.first).setIvSizeBytes((Integer) this.second).setTagSizeBytes((Integer) this.third).setVariant((AesGcmParameters.Variant) this.fourth).build();
    }

    @Override
    public List getItems() {
        return (ArrayList) this.first;
    }

    public void updateAccessibilityActions() {
        final PreviousPageCommand previousCommand = (PreviousPageCommand) this.second;
        final HashChainKey nextCommand = (HashChainKey) this.first;
        final ViewPager2 viewPager2 = (ViewPager2) this.fourth;
        // All four page actions are removed first, so stale actions never remain after the item
        // count or position changes.
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageLeft, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageRight, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageUp, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageDown, viewPager2);
        ViewAccessibility.notifyChanged(0, viewPager2);
        // With no adapter or no items, the pager is left with no page actions.
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (viewPager2.r) {
            // Orientation 0 is horizontal. With layout direction 1 (right-to-left), "next" maps to
            // page-left and "previous" to page-right.
            if (viewPager2.getOrientation() == 0) {
                int isRtl;
                if (viewPager2.g.getLayoutDirection() == 1) {
                    isRtl = 1;
                }
                else {
                    isRtl = 0;
                }
                int nextActionId;
                if (isRtl != 0) {
                    nextActionId = android.R.id.accessibilityActionPageLeft;
                }
                else {
                    nextActionId = android.R.id.accessibilityActionPageRight;
                }
                int previousActionId;
                if (isRtl != 0) {
                    previousActionId = android.R.id.accessibilityActionPageRight;
                }
                else {
                    previousActionId = android.R.id.accessibilityActionPageLeft;
                }
                // The next action is added only while d is below the last index, and the previous
                // action only while d is above 0.
                if (viewPager2.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(nextActionId, (String) null), nextCommand);
                }
                if (viewPager2.d > 0) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(previousActionId, (String) null), previousCommand);
                }
            }
            else {
                // Vertical pagers use page-down for next and page-up for previous, with the same
                // bounds on d.
                if (viewPager2.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageDown, (String) null), nextCommand);
                }
                if (viewPager2.d > 0) {
                    ViewAccessibility.replaceAction(viewPager2, new PageAction(android.R.id.accessibilityActionPageUp, (String) null), previousCommand);
                }
            }
        }
    }

    public HmacParameters buildHmacParameters() throws GeneralSecurityException {
        // The fields are read as key size, tag size, hash type and variant, in that order.
        return HmacParameters.builder().setKeySizeBytes((Integer) this.first).setTagSizeBytes((Integer) this.second).setHashType((HmacParameters.HashType) this.third).setVariant((HmacParameters.Variant) this.fourth).build();
    }

    @Override
    public List getList() {
        return (List) second;
    }

    public boolean dispatchMessage(final PendingMessage pending, final int event) {
        // If the callback has been cleared, nothing is removed or posted and false is returned.
        final MessageCallback callback = (MessageCallback) pending.callbackRef.get();
        if (callback != null) {
            ((Handler) this.second).removeCallbacksAndMessages(pending);
            MessageHost.mainHandler.sendMessage(MessageHost.mainHandler.obtainMessage(1, event, 0, callback.owner));
            return true;
        }
        return false;
    }

    // Applies the keyed, masked hash chain step by step up to the given position.
    public byte[] chainHash(final byte[] startHash, final int steps, final KeyParams keyParams) {
        final HashFunction hashFunction = (HashFunction) this.second;
        final HashParams hashParams = (HashParams) this.first;
        final int digestSize = hashParams.digestSize;
        // The start value must be exactly one digest long.
        if (startHash.length != digestSize) {
            ArgumentErrors.throwIllegalArgument(StringConcat.join("startHash needs to be ", digestSize, "bytes"));
            return null;
        }
        keyParams.toByteArray();
        // A chain has winternitz positions, so at most winternitz-1 steps can be applied.
        if (steps > hashParams.winternitz - 1) {
            ArgumentErrors.throwIllegalArgument("max chain length must not be greater than w");
            return null;
        }
        // Zero steps returns the input array itself, not a copy.
        if (steps == 0) {
            return startHash;
        }
        // Recursion applies the earlier steps first, so the depth equals steps. For steps 3, the
        // chain computes steps 0 and 1, then applies the step with hashAddress 2.
        final byte[] previousHash = this.chainHash(startHash, steps - 1, keyParams);
        final ParamsBuilder keyBuilder = new ParamsBuilder(1);
        keyBuilder.layerAddress = keyParams.layerAddress;
        keyBuilder.treeAddress = keyParams.treeAddress;
        keyBuilder.otsAddress = keyParams.otsAddress;
        keyBuilder.chainAddress = keyParams.chainAddress;
        // Each step is bound to its own position by setting hashAddress to steps-1.
        keyBuilder.hashAddress = steps - 1;
        // The key (keyAndMask 0) and the mask (keyAndMask 1) share the same address except for
        // that flag, and both are derived from the public seed in fourth.
        keyBuilder.keyAndMask = 0;
        final KeyParams keyAddress = new KeyParams(keyBuilder);
        final byte[] key = hashFunction.hash((byte[]) this.fourth, keyAddress.toByteArray());
        final ParamsBuilder maskBuilder = new ParamsBuilder(1);
        maskBuilder.layerAddress = keyAddress.layerAddress;
        maskBuilder.treeAddress = keyAddress.treeAddress;
        maskBuilder.otsAddress = keyAddress.otsAddress;
        maskBuilder.chainAddress = keyAddress.chainAddress;
        maskBuilder.hashAddress = keyAddress.hashAddress;
        maskBuilder.keyAndMask = 1;
        final KeyParams maskAddress = new KeyParams(maskBuilder);
        final byte[] mask = hashFunction.hash((byte[]) this.fourth, maskAddress.toByteArray());
        // The previous value is XORed with the mask before the keyed hash.
        final byte[] array = new byte[digestSize];
        for (int i = 0; i < digestSize; ++i) {
            array[i] = (byte) (previousHash[i] ^ mask[i]);
        }
        final int length = key.length;
        final int keySize = hashFunction.digestSize;
        // The key must match the hash function's digest size, and so must the masked value.
        if (length != keySize) {
            ArgumentErrors.throwIllegalArgument("wrong key length");
            return null;
        }
        if (digestSize == keySize) {
            return hashFunction.hashWithOffset(key, 0, array);
        }
        ArgumentErrors.throwIllegalArgument("wrong in length");
        return null;
    }

    @Override
    public Object get() {
        // Each call builds a new scheduler, pulling its executor, stores and holder from the four
        // providers at that moment.
        return new WorkScheduler((Executor) ((LazyProvider) this.first).get(), (EventStore) ((LazyProvider) this.second).get(), (PdfActivityHolder) ((InstanceHolder) this.third).get(), (EventStore) ((LazyProvider) this.fourth).get());
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        // Forwards to the start-up result object held in fourth of the enclosing instance.
        return ((WebViewStartUpResultBoundaryInterface) AppHelperHub.this.fourth).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        // Forwards to the same start-up result object.
        return ((WebViewStartUpResultBoundaryInterface) AppHelperHub.this.fourth).getTotalTimeInUiThreadMillis();
    }

    public EntryRepository loadArchive(final String key) {
        ConcurrentHashMap loadedKeys = (ConcurrentHashMap) this.fourth;
        // The key is checked once without the lock and again under it, so each key is parsed at
        // most once while already-loaded keys skip locking.
        if (!loadedKeys.containsKey(key)) {
            synchronized (this) {
                if (!loadedKeys.containsKey(key)) {
                    Collection entries;
                    try {
                        InputStream stream = ((ResourceLoader) this.first).open(key);
                        entries = EntryParser.parse(stream);
                    }
                    catch (IllegalArgumentException cause) {
                        throw new IllegalStateException("Failed to read file ".concat(key), cause);
                    }
                    catch (IllegalStateException cause) {
                        throw new IllegalStateException("Failed to read file ".concat(key), cause);
                    }
                    for (final DataEntry entry : (Collection<DataEntry>) entries) {
                        final PurchaseFlowState repository = (PurchaseFlowState) this.third;
                        final EntryIndex others = (EntryIndex) repository.secondary;
                        // Entries whose extracted key is "001" go to the primary index; all others
                        // go to the secondary one.
                        if (!((String) ((KeyExtractor) others.keyExtractor).extract(entry)).equals("001")) {
                            others.add(entry);
                        }
                        else {
                            ((EntryIndex) repository.primary).add(entry);
                        }
                    }

                    // The key is recorded only after all of its entries are indexed.
                    loadedKeys.put(key, key);
                }
            }
        }
        return (EntryRepository) third;
    }

    public HashChainKey generateKeys(final KeyParams keyParams) {
        final HashParams hashParams = (HashParams) this.first;
        // One chain end is produced per chain, each taking winternitz-1 steps.
        final byte[][] array = new byte[hashParams.chainCount][];
        KeyParams address = keyParams;
        for (int i = 0; i < hashParams.chainCount; ++i) {
            // The address is rebuilt each round from the previous one with chainAddress set to i,
            // so chain i hashes under its own address.
            final ParamsBuilder builder = new ParamsBuilder(1);
            builder.layerAddress = address.layerAddress;
            builder.treeAddress = address.treeAddress;
            builder.otsAddress = address.otsAddress;
            builder.chainAddress = i;
            builder.hashAddress = address.hashAddress;
            builder.keyAndMask = address.keyAndMask;
            address = new KeyParams(builder);
            if (i < 0 || i >= hashParams.chainCount) {
                ArgumentErrors.throwIllegalArgument("index out of bounds");
                return null;
            }
            // The chain start is the secret seed in third hashed with the encoded index i, then
            // advanced to the end of the chain.
            array[i] = this.chainHash(((HashFunction) this.second).hash((byte[]) this.third, ByteEncoding.encode(32, i)), hashParams.winternitz - 1, address);
        }
        return new HashChainKey(hashParams, array);
    }

    public AppHelperHub(HashParams params) {
        // A null argument throws; otherwise the hash function is built from the digest size and
        // digest.
        if (params == null) {
            BuildErrors.throwNullArgument("params == null");
            throw null;
        } else {
            this.first = params;
            int digestSize = params.digestSize;
            this.second = new HashFunction(digestSize, (DigestIdentifier) params.digest);
            // Both seeds start zero-filled at digest size, and setSeeds replaces them.
            this.third = new byte[digestSize];
            this.fourth = new byte[digestSize];
        }
    }

    public AppHelperHub(int mode) {
        // The mode selects which fields the later methods rely on.
        switch (mode) {
            case 8:
                // Mode 8 sets a lock object and two priority queues that share one comparator and
                // start at capacity 120, as used by trimPool.
                this.fourth = new Object();
                final BitmapComparator comparator = new BitmapComparator(10);
                this.second = new PriorityQueue(120, comparator);
                this.first = new PriorityQueue(120, comparator);
                this.third = new ArrayList();
                break;
            case 21:
                // Mode 21 sets a lock object and a main-looper Handler, as used by the
                // pending-message methods.
                this.first = new Object();
                this.second = new Handler(Looper.getMainLooper(), (Handler.Callback) (new MessageHandlerCallback(this, 2)));
                break;
            case 22:
                this.first = new IntCache(128);
                this.fourth = new IntCache(256);
                this.third = new ObjectCache(256);
                this.second = new ObjectCache(512);
                break;
            case 23:
                this.first = new IndexedStore(0);
                this.second = new SparseArray();
                this.third = new LinkedNode((String) null);
                this.fourth = new IndexedStore(0);
                break;
            // Any other mode, including 0 from getInstance, leaves three fields null and sets only
            // an ArrayDeque in fourth.
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = new ArrayDeque();
        }
    }

    public AppHelperHub(final PhysicsState physicsState) {
        // Only the physics state is set; stepPosition and stepVelocity create their vectors on
        // first use.
        this.first = physicsState;
    }

// AppHelperHub.countPages(ExportOptions): used only by compressPdf/shareFile below; ExportOptions exists nowhere
    public int countPages(final ExportOptions options) {
        int n;
        // The pass count per page is 2, or 3 for a password-protected PDF. Compression adds one
        // pass, and page numbers or a watermark add one more, counted once even if both are set.
        if (options.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(options.password)) {
            n = 3;
        }
        else {
            n = 2;
        }
        int n2 = n;
        if (options.compressImages) {
            n2 = n + 1;
        }
        n = n2;
        if (options.addPageNumbers || options.addWatermark) {
            n = n2 + 1;
        }
        // The total is the page count summed over all documents times the passes. A protected PDF
        // with compression and a watermark has 5 passes, so two documents of 4 and 6 pages give
        // 50.
        final Iterator<PdfDocument2> iterator = ((ArrayList<PdfDocument2>) ((PdfDocumentHolder) this.second).source).iterator();
        int itemTotal = 0;
        while (iterator.hasNext()) {
            itemTotal += iterator.next().pages.size();
        }
        return itemTotal * n;
    }


// AppHelperHub.compressPdf(CompressListener, ExportOptions) / shareFile(ExportOptions): no caller (CompressedPDFActivity runs its own compressPdf()); ExportOptions/CompressListener/ExportCallback exist nowhere
    public void compressPdf(final CompressListener listener, final ExportOptions options) {
        // The dialog's maximum comes from countPages, so each pass over each page can advance it
        // by one.
        final ProgressDialogHelper tracker = new ProgressDialogHelper((CompressedPDFActivity) this.first);
        tracker.show();
        tracker.setMax(this.countPages(options));
        // The build task's result goes to TaskCallback on the background executor, and its result
        // then goes to ProgressCallback on the UI thread.
        this.buildPdfTask(tracker, options).continueWith(new TaskCallback(this, tracker, listener, 10), TaskResult.BACKGROUND_EXECUTOR).continueWith(new ProgressCallback(this, tracker, 0), TaskResult.UI_THREAD_EXECUTOR);
    }

    public void shareFile(ExportOptions options) {
        // Same setup as compressPdf, but the built result goes directly to a single ExportCallback
        // on the UI thread.
        ProgressDialogHelper progressDialog = new ProgressDialogHelper((CompressedPDFActivity) first);
        progressDialog.show();
        int pageCount = countPages(options);
        progressDialog.setMax(pageCount);
        buildPdfTask(progressDialog, options).continueWith(new ExportCallback(this, progressDialog, options, 1), TaskResult.UI_THREAD_EXECUTOR);
    }


// AppHelperHub.buildPdfTask(ProgressDialogHelper, ExportOptions): used only by compressPdf/shareFile; ExportOptions/ExportCallback exist nowhere
    public TaskResult buildPdfTask(final ProgressDialogHelper tracker, final ExportOptions options) {
        // The callable runs on the background executor over the holder's document list, and
        // ExportCallback then also runs on the background executor.
        return TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new TaskCallable(this, (ArrayList) ((PdfDocumentHolder) this.second).source, tracker, options.fileType, options.fileName, 0)).continueWith(new ExportCallback(this, options, tracker, 2), TaskResult.BACKGROUND_EXECUTOR);
    }

