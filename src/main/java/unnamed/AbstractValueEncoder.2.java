// Library cases of AbstractValueEncoder that no app code reaches (not compiled).

   public static final boolean isAtStart(ScrollOffsetState state, float delta) {
      // Calling getClass() on the scroll config throws NullPointerException when it is null, so a
      // missing config fails here and not inside the branch below.
      state.getScrollConfig().getClass();
      boolean positive;
      // In reversed layouts the sign of the negated delta decides; otherwise the main-axis part of
      // the stored offset decides. For example, reversed with delta 3 gives -3, which is not
      // positive, so the method returns true.
      if ((state.isReversed() ? -delta : getMainAxisValue(state)) > 0.0F) {
         positive = true;
      } else {
         positive = false;
      }

      // XOR with true flips the flag, so the result is true exactly when the chosen value is zero
      // or negative.
      return positive ^ true;
   }

   public static AdapterStatusInfo createStatus(AdapterStatus.InitializationState state, String description, int latency) {
      // These getClass() calls act as null checks: a null state or description throws
      // NullPointerException before construction. The latency is passed through unchecked.
      state.getClass();
      description.getClass();
      return new AdapterStatusInfo(state, description, latency);
   }

   public static final CoroutineSingletons runSuspending(FlowSource source, SuspendContinuation continuation) {
      // startBlock either finishes at once and returns a value, or returns the suspended marker.
      Object outcome = CoroutineStarts.startBlock(FlowBlocks.COLLECT_BLOCK, source, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // When the block did not suspend, the continuation is resumed with Unit through its
      // intercepted dispatcher. Either way the caller gets COROUTINE_SUSPENDED, so completion
      // always arrives through the continuation and never as this method's return value.
      if (outcome != suspended) {
         CoroutineStarts.intercepted(continuation).resumeWith(UnitValue.INSTANCE);
      }

      return suspended;
   }

   public static HashSet loadQuirkClasses(String[] classNames) {
      // A HashSet keeps no order and merges repeated names. An empty names array gives an empty
      // set.
      HashSet quirkClasses = new HashSet();

      for(String className : classNames) {
         Class quirkClass;
         try {
            Class<CameraQuirk> quirkType = CameraQuirk.class;
            // Class.forName loads the class and runs its static initialisation. Only
            // ClassNotFoundException is caught below, so errors thrown while linking or
            // initialising the class propagate to the caller.
            quirkClass = Class.forName(className);
            // The class must be CameraQuirk itself or a subtype of it. Other classes are logged
            // and dropped, not thrown.
            if (!quirkType.isAssignableFrom(quirkClass)) {
               QuirkLogger.warn("QuirkSettingsLoader", className + " does not implement the Quirk interface.");
               quirkClass = null;
            }
         } catch (ClassNotFoundException e) {
            QuirkLogger.warnWithCause("QuirkSettingsLoader", "Class not found: " + className, e);
            quirkClass = null;
         }

         // Both failure paths set quirkClass to null, so this one check filters out missing
         // classes and classes of the wrong type alike.
         if (quirkClass != null) {
            quirkClasses.add(quirkClass);
         }
      }

      return quirkClasses;
   }

   public static TimeInterpolator resolveMotionEasing(Context context, int attr, TimeInterpolator defaultInterpolator) {
      TypedValue value = new TypedValue();
      // If the theme does not define the attribute, the caller's default is returned unchanged.
      if (!context.getTheme().resolveAttribute(attr, value, true)) {
         return defaultInterpolator;
      } else if (value.type != 3) {
         IllegalArgs.raise("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
         return null;
      } else {
         String easing = String.valueOf(value.string);
         if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
            // A string that is neither a cubic-bezier(...) nor a path(...) form is treated as an
            // interpolator resource and loaded by its resource id.
            return AnimationUtils.loadInterpolator(context, value.resourceId);
         } else {
            TimeInterpolator interpolator;
            if (isFunctionCall(easing, "cubic-bezier")) {
               // Dropping the first 13 characters removes the "cubic-bezier(" prefix, and length-1
               // drops the closing parenthesis. For example, "cubic-bezier(0.4,0,0.2,1)" splits
               // into four parts. This assumes the string starts with exactly that prefix.
               String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
               if (controlPoints.length != 4) {
                  // Any count other than four is rejected, and the count found is included in the
                  // message.
                  ArgumentChecks.failWithCount(controlPoints.length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                  return null;
               } else {
                  // Float.parseFloat trims surrounding whitespace, so "0.4, 0" parses. Each point
                  // must lie in the inclusive range 0 to 1, which parseControlPoint checks.
                  float x1 = parseControlPoint(0, controlPoints);
                  float y1 = parseControlPoint(1, controlPoints);
                  float x2 = parseControlPoint(2, controlPoints);
                  float y2 = parseControlPoint(3, controlPoints);
                  return new PathInterpolator(x1, y1, x2, y2);
               }
            } else if (isFunctionCall(easing, "path")) {
               String pathData = TextSlices.between(1, 5, easing);
               Path path = new Path();
               // The parsed nodes are drawn into an empty Path. A failure while building that path
               // is reported together with the offending text below.
               PathNode[] nodes = PathDataParser.parse(pathData);

               try {
                  PathDataParser.toPath(nodes, path);
               } catch (RuntimeException e) {
                  ParseFailures.raise("Error in parsing ".concat(pathData), e);
                  return null;
               }

               // The Android PathInterpolator(Path) constructor rejects paths that do not start at
               // (0,0) and end at (1,1), so such path data throws here.
               interpolator = new PathInterpolator(path);
               return interpolator;
            } else {
               IllegalArgs.raise("Invalid motion easing type: ".concat(easing));
               interpolator = null;
               return interpolator;
            }
         }
      }
   }

   public static AdapterStatusInfo createStatusWithDefaults(AdapterStatus.InitializationState state, String description, int mask) {
      // Bit 1 of mask replaces state with NOT_STARTED, and bit 2 replaces description with an
      // empty string. Latency is always 0. For example, mask 3 ignores both arguments, which lets
      // a null description pass the null check in createStatus.
      return createStatus((mask & 1) != 0 ? AdapterStatus.InitializationState.NOT_STARTED : state, (mask & 2) != 0 ? "" : description, 0);
   }

   public static int binarySearchList(ArrayList list, Comparable key) {
      // The whole list is searched: fromIndex is 0 and toIndex is the current size. The range
      // checks below therefore pass unless the list changes between the two size calls.
      int size = list.size();
      list.getClass();
      int listSize = list.size();
      int low = 0;
      if (size >= 0) {
         if (size <= listSize) {
            int high = size - 1;

            while(low <= high) {
               // The unsigned shift applies to the sum, since + binds tighter than >>>. This keeps
               // the midpoint non-negative even if low + high overflows int.
               int mid = low + high >>> 1;
               int comparison = NumberMath.compareValues((Comparable) list.get(mid), key);
               if (comparison < 0) {
                  low = mid + 1;
                  continue;
               }

               // A comparison of zero is a match. A positive comparison narrows the search to the
               // lower half.
               if (comparison <= 0) {
                  return mid;
               }

               high = mid - 1;
            }

            // When the key is absent, the method returns -(insertion point) - 1. For example,
            // [1,3,5] with key 4 ends with low 2 and returns -3.
            return -low - 1;
         } else {
            IndexFailures.raise(BinarySearchUtil.formatRangeMessage(size, listSize, "toIndex (", ") is greater than size (", ")."));
            return 0;
         }
      } else {
         IllegalArgs.raise(BinarySearchUtil.formatRangeMessage(0, size, "fromIndex (", ") is greater than toIndex (", ")."));
         return 0;
      }
   }

   public static MutableListBuilder finalizeOrEmpty(MutableListBuilder builder) {
      // The builder is checked as still mutable and then frozen. An empty builder is replaced by
      // the shared EMPTY instance, so callers must not rely on getting their own object back.
      builder.checkIsMutable();
      builder.readOnly = true;
      return builder.length > 0 ? builder : MutableListBuilder.EMPTY;
   }

   public static QuirkSettings loadQuirkSettings(Context context, Bundle metadata) {
      // When the flag is absent, default quirks stay enabled. The two force lists come from
      // string-array resources named in the metadata.
      boolean defaultQuirkEnabled = metadata.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
      String[] forceEnabled = loadQuirkClassNames(context, metadata, "androidx.camera.core.quirks.FORCE_ENABLED");
      String[] forceDisabled = loadQuirkClassNames(context, metadata, "androidx.camera.core.quirks.FORCE_DISABLED");
      QuirkLogger.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:");
      QuirkLogger.debug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = " + defaultQuirkEnabled);
      QuirkLogger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(forceEnabled));
      QuirkLogger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(forceDisabled));
      // Each name list is resolved to classes, skipping bad entries, and wrapped in new HashSets
      // before QuirkSettings receives them.
      return new QuirkSettings(defaultQuirkEnabled, new HashSet(loadQuirkClasses(forceEnabled)), new HashSet(loadQuirkClasses(forceDisabled)));
   }

   public static MutableListBuilder createDefaultBuffer() {
      return new MutableListBuilder(10);
   }

   public static void setupInsetsListener(View view, InsetsCallback callback) {
      // The padding is captured before the listener is installed, so the dispatcher works from the
      // view's original padding each time insets arrive, instead of from padding it already
      // changed.
      int paddingStart = view.getPaddingStart();
      int paddingTop = view.getPaddingTop();
      int paddingEnd = view.getPaddingEnd();
      int paddingBottom = view.getPaddingBottom();
      Paddings initialPadding = new Paddings();
      initialPadding.start = paddingStart;
      initialPadding.top = paddingTop;
      initialPadding.end = paddingEnd;
      initialPadding.bottom = paddingBottom;
      InsetsDispatcher dispatcher = new InsetsDispatcher(27, callback, initialPadding);
      WeakHashMap viewMap = ViewStates.VIEW_MAP;
      ViewInsetsCompat.setListener(view, dispatcher);
      // Insets are only dispatched to attached views. An attached view asks for them now; a
      // detached one defers to an attach-state listener.
      if (view.isAttachedToWindow()) {
         view.requestApplyInsets();
      } else {
         view.addOnAttachStateChangeListener(new AttachStateListener(1));
      }

   }

   // The offset packs x in the high 32 bits and y in the low 32 bits
   public static final float getMainAxisValue(ScrollOffsetState state) {
      // Float.intBitsToFloat reinterprets the 32 raw bits rather than converting a number. For
      // example, the offset 0x3F80000040000000 gives 1.0 on the horizontal axis and 2.0 on the
      // vertical axis.
      return state.getScrollConfig().orientation == Orientation.Horizontal ? Float.intBitsToFloat((int)(state.getOffset() >> 32)) : Float.intBitsToFloat((int)(state.getOffset() & 4294967295L));
   }

   public static final IntKeyedMap getAllUncoveredSemanticsNodesToIntObjectMap(SemanticsOwnerRef owner, NodeFilter filter) {
      // endSection runs in the finally block, so the trace section also closes on the early return
      // inside the if.
      Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
      IntKeyedMap result;
      try {
         SemanticsNodeRef root = owner.getRootNode();
         androidx.compose.ui.node.b layoutNode = root.layoutNode;
         // Only when both checks on the root's layout node pass is the tree walked. Otherwise the
         // shared empty map is returned.
         if (layoutNode.H() && layoutNode.G()) {
            IntKeyedMap nodes = new IntKeyedMap(48);
            // Each PhysicsState serves here as a holder for a Region. The first holds the
            // still-uncovered area, seeded with the root bounds and shrunk as nodes claim space.
            // The second is scratch space reused by every recursive call.
            PhysicsState unaccountedSpace = new PhysicsState((byte) 0, 18);
            PixelRect rootBounds = IndexWriter.toPixelRect(root.getBoundsInRoot());
            ((Region) unaccountedSpace.region).set(rootBounds.left, rootBounds.top, rootBounds.right, rootBounds.bottom);
            collectUncoveredNodes(unaccountedSpace, root, nodes, filter, root, new PhysicsState((byte) 0, 18));
            return nodes;
         }

         result = EmptyMaps.EMPTY_INT_KEYED;
         result.getClass();
      } finally {
         Trace.endSection();
      }

      return result;
   }

   public static final void collectUncoveredNodes(PhysicsState unaccountedSpace, SemanticsNodeRef root, IntKeyedMap nodes, NodeFilter filter, SemanticsNodeRef current, PhysicsState scratch) {
      int rootId = root.id;
      Region region = (Region) scratch.region;
      androidx.compose.ui.node.b layoutNode = current.layoutNode;
      int currentId = current.id;
      boolean attached = layoutNode.H();
      int hasUnclippedKey = 0;
      // notPlaced and hasUnclippedKey are 0/1 flags stored as ints.
      int notPlaced = attached && layoutNode.G() ? 0 : 1;
      Region unaccountedRegion = (Region) unaccountedSpace.region;
      // A node is processed only while uncovered space remains (the root always passes), and only
      // if its layout node passed both checks or the node is fake.
      if ((!unaccountedRegion.isEmpty() || currentId == rootId) && (notPlaced == 0 || current.fake)) {
         SemanticsModifier modifier = current.findModifierNode();
         FloatRect bounds;
         if (modifier == null) {
            bounds = ((InnerCoordinator) layoutNode.G.d).getBoundsInRoot();
         } else {
            ModifierNodeWrapper node = ((ModifierNodeWrapper) modifier).node;
            SemanticsConfig config = current.config;
            SemanticsKey unclippedKey = CoverageKeys.UNCLIPPED;
            Object unclipped = config.properties.get(unclippedKey);
            // This test simply asks whether the unclipped property is present in the node's
            // config.
            if ((unclipped == null ? null : unclipped) != null) {
               hasUnclippedKey = 1;
            }

            // A modifier that is no longer attached contributes zero bounds. Without the unclipped
            // property, bounds are measured against the root coordinator with clipping; with it,
            // the coordinator's unclipped bounds in root are used.
            if (!node.node.attached) {
               bounds = FloatRect.ZERO;
            } else if (hasUnclippedKey == 0) {
               LayoutCoordinator coordinator = CommonUtils.requireCoordinator(node, 8);
               bounds = CoordinatorUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, true);
            } else {
               bounds = CommonUtils.requireCoordinator(node, 8).getBoundsInRoot();
            }
         }

         PixelRect pixelBounds = IndexWriter.toPixelRect(bounds);
         region.set(pixelBounds.left, pixelBounds.top, pixelBounds.right, pixelBounds.bottom);
         // The root node is stored under -1
         if (currentId == rootId) {
            currentId = -1;
         }

         // Region.op replaces the scratch region with its intersection with the uncovered area and
         // returns true only when that intersection is non-empty.
         if (region.op(unaccountedRegion, Region.Op.INTERSECT)) {
            Rect visible = region.getBounds();
            int left = visible.left;
            int top = visible.top;
            int right = visible.right;
            int bottom = visible.bottom;
            PixelRect visibleBounds = new PixelRect(left, top, right, bottom);
            // The recorded bounds are the visible part of the node, which can be smaller than the
            // node's full bounds.
            nodes.put(currentId, new UncoveredNode(current, visibleBounds));
            List children = SemanticsNodeRef.childrenOf(4, current);

            // Children are visited from last to first, so later children claim uncovered space
            // before earlier ones. Children for which the filter returns true are skipped along
            // with their subtrees.
            for(int index = children.size() - 1; -1 < index; --index) {
               if (!(Boolean) filter.invoke(children.get(index))) {
                  collectUncoveredNodes(unaccountedSpace, root, nodes, filter, (SemanticsNodeRef) children.get(index), scratch);
               }
            }

            if (hasInvalidatedChild(current)) {
               // Only after the children have been visited is the node's full pixel bounds, not
               // just its visible part, removed from the uncovered area. Nodes visited later then
               // see less space.
               unaccountedRegion.op(pixelBounds.left, pixelBounds.top, pixelBounds.right, pixelBounds.bottom, Region.Op.DIFFERENCE);
               return;
            }
         } else {
            // A fake node with no visible area is still recorded, using its parent's bounds when
            // the parent exists and passes the check, and DEFAULT_BOUNDS otherwise.
            if (current.fake) {
               SemanticsNodeRef parent = current.getParent();
               androidx.compose.ui.node.b parentLayoutNode;
               FloatRect parentBounds;
               if (parent != null && (parentLayoutNode = parent.layoutNode) != null && parentLayoutNode.H()) {
                  parentBounds = parent.getBoundsInRoot();
               } else {
                  parentBounds = DEFAULT_BOUNDS;
               }

               PixelRect fakeBounds = IndexWriter.toPixelRect(parentBounds);
               nodes.put(currentId, new UncoveredNode(current, fakeBounds));
               return;
            }

            // The root, already remapped to -1, is always recorded. After a failed intersection
            // the scratch region is empty, so the root is stored with the empty rectangle that
            // getBounds returns.
            if (currentId == -1) {
               Rect visible = region.getBounds();
               int left = visible.left;
               int top = visible.top;
               int right = visible.right;
               int bottom = visible.bottom;
               PixelRect rootBounds = new PixelRect(left, top, right, bottom);
               nodes.put(currentId, new UncoveredNode(current, rootBounds));
            }
         }
      }
   }

   public static final void invalidateNode(SemanticsModifier modifier) {
      CommonUtils.requireLayoutNode(modifier).invalidateSemantics();
   }

   public static TypeProjectionRef invariantTypeProjection(KTypeRef type) {
      return new TypeProjectionRef(KVariance.INVARIANT, type);
   }

   public static final boolean shouldSkipSemantics(SemanticsNodeRef node) {
      LayoutCoordinator coordinator = node.findCoordinator();
      PropertyMap properties = node.config.properties;
      // A null coordinator counts as not transparent. A node is skipped if its coordinator is
      // transparent or its properties carry either the hidden or the invisible flag.
      return (coordinator != null ? coordinator.isTransparent() : false)
            || properties.containsKey(SemanticsFlags.HIDDEN)
            || properties.containsKey(SemanticsFlags.INVISIBLE);
   }

   public static final boolean hasInvalidatedChild(SemanticsNodeRef node) {
      // Skipped nodes never remove space. A node that merges its descendants always does. Any
      // other node removes space only if one of its property keys is marked relevantForCoverage.
      if (!shouldSkipSemantics(node)) {
         SemanticsConfig config = node.config;
         if (!config.mergingDescendants) {
            PropertyMap properties = config.properties;
            Object[] keys = properties.keys;
            Object[] values = properties.values;
            long[] metadata = properties.metadata;
            // With fewer than two metadata words, lastGroup is negative and the scan is skipped,
            // giving false.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               // Scans the occupied slots of the hash map, eight control bytes per group
               while(true) {
                  long controlWord = metadata[group];
                  // The constant is 0x8080808080808080. The group is skipped when each of its
                  // eight control bytes has the high bit set and the low bit clear, meaning none
                  // marks an occupied slot.
                  if ((~controlWord << 7 & controlWord & 0x8080808080808080L) != -9187201950435737472L) {
                     // For groups before the last, group - lastGroup is negative, the shift yields
                     // 0 and all 8 slots are scanned. For the last group, ~0 >>> 31 is 1, so 7
                     // slots are scanned.
                     int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

                     for(int slot = 0; slot < slotsInGroup; ++slot) {
                        // A control byte below 128 marks an occupied slot. The group index times
                        // 8, plus the slot, addresses the parallel keys and values arrays.
                        if ((0xffL & controlWord) < 128L) {
                           int slotIndex = (group << 3) + slot;
                           Object key = keys[slotIndex];
                           Object value = values[slotIndex];
                           if (((SemanticsKey) key).relevantForCoverage) {
                              return true;
                           }
                        }

                        // Shifting by one byte moves the next slot's control byte into the low
                        // eight bits.
                        controlWord >>= 8;
                     }

                     // A short group can only be the last one, so finishing it without a hit ends
                     // the search.
                     if (slotsInGroup != 8) {
                        return false;
                     }
                  }

                  if (group == lastGroup) {
                     return false;
                  }

                  ++group;
               }
            }

            return false;
         }

         return true;
      }

      return false;
   }

   @Override
   public void encodeChar(char value) {
      // Every primitive encoder in this class routes to encodeUnsupported, which always throws. An
      // encoder subclass must override each primitive it accepts.
      this.encodeUnsupported(value);
   }

   @Override
   public void encodeIntField(int index, int value, ElementDescriptor descriptor) {
      descriptor.getClass();
      // The tag is written before the value, so an override of encodeTag sees the element position
      // before the value arrives. The same order holds in every field variant below.
      this.encodeTag(descriptor, index);
      this.encodeInt(value);
   }

   @Override
   public void encodeCharField(InlineDescriptor descriptor, int index, char value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeChar(value);
   }

   @Override
   public void encodeInt(int value) {
      // The int is boxed, so the error message names the boxed type.
      this.encodeUnsupported((Object) value);
   }

   @Override
   public void encodeString(String value) {
      value.getClass();
      this.encodeUnsupported((Object) value);
   }

   @Override
   public void encodeFloatField(ElementDescriptor descriptor, int index, float value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeFloat(value);
   }

   public void encodeTag(ElementDescriptor descriptor, int index) {
      // The only action here is a null check on the descriptor, so field positions are discarded
      // unless a subclass overrides this method.
      descriptor.getClass();
   }

   @Override
   public void beginObject(ElementDescriptor descriptor) {
      descriptor.getClass();
   }

   @Override
   public StructureEncoder beginCollection(ElementDescriptor descriptor) {
      descriptor.getClass();
      // Nested collections reuse this same encoder, so no separate per-level state exists.
      return this;
   }

   @Override
   public void encodeByte(byte value) {
      this.encodeUnsupported(value);
   }

   @Override
   public boolean shouldEncodeElement(ElementDescriptor descriptor) {
      descriptor.getClass();
      // Returning true means every element is encoded, including ones that could be left out.
      return true;
   }

   @Override
   public void encodeDouble(double value) {
      this.encodeUnsupported(value);
   }

   @Override
   public void encodeLongField(ElementDescriptor descriptor, int index, long value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeLong(value);
   }

   public void encodeUnsupported(Object value) {
      value.getClass();
      // A null value throws NullPointerException before the SerializationException is built.
      // Otherwise the message names both the value's class and this encoder's class.
      throw new SerializationException("Non-serializable " + KClasses.of(value.getClass()) + " is not supported by " + KClasses.of(this.getClass()) + " encoder");
   }

   @Override
   public ValueEncoder beginStructure(ElementDescriptor descriptor) {
      descriptor.getClass();
      return this;
   }

   @Override
   public void encodeBooleanField(ElementDescriptor descriptor, int index, boolean value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeBoolean(value);
   }

   @Override
   public void encodeSerializableElement(ElementDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
      descriptor.getClass();
      serializer.getClass();
      this.encodeTag(descriptor, index);
      this.encodeSerializable(serializer, value);
   }

   @Override
   public void encodeDoubleField(ElementDescriptor descriptor, int index, double value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeDouble(value);
   }

   @Override
   public void encodeByteField(InlineDescriptor descriptor, int index, byte value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeByte(value);
   }

   @Override
   public void encodeInlineInt(ElementDescriptor descriptor, int value) {
      descriptor.getClass();
      this.encodeUnsupported((Object) value);
   }

   @Override
   public void encodeShortField(InlineDescriptor descriptor, int index, short value) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      this.encodeShort(value);
   }

   @Override
   public void encodeStringField(ElementDescriptor descriptor, int index, String value) {
      descriptor.getClass();
      value.getClass();
      this.encodeTag(descriptor, index);
      this.encodeString(value);
   }

   @Override
   public void encodeNullableSerializableField(ElementDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
      descriptor.getClass();
      serializer.getClass();
      this.encodeTag(descriptor, index);
      // A nullable serializer handles null itself. For a non-nullable one, a null value goes to
      // encodeNull, which by default throws.
      if (serializer.getDescriptor().isNullable()) {
         this.encodeSerializable(serializer, value);
         return;
      }

      if (value == null) {
         this.encodeNull();
         return;
      }

      this.encodeSerializable(serializer, value);
   }

   @Override
   public void encodeLong(long value) {
      this.encodeUnsupported(value);
   }

   @Override
   public ValueEncoder beginInlineElement(InlineDescriptor descriptor, int index) {
      descriptor.getClass();
      this.encodeTag(descriptor, index);
      // The tag is recorded first. The nested structure is then opened with the element's own
      // descriptor, which here returns this same encoder.
      return this.beginStructure(descriptor.getElementDescriptor(index));
   }

   @Override
   public StructureEncoder beginElement(ElementDescriptor descriptor, int index) {
      descriptor.getClass();
      // The index is not used; opening an element is the same as opening a collection of the given
      // descriptor.
      return this.beginCollection(descriptor);
   }

   @Override
   public void encodeNull() {
      throw new SerializationException("'null' is not supported by default");
   }

   @Override
   public void encodeSerializable(ValueSerializer serializer, Object value) {
      serializer.getClass();
      // The serializer drives the encoding and calls back into this encoder's encode methods for
      // each part of the value.
      serializer.serialize(this, value);
   }

   @Override
   public void encodeShort(short value) {
      this.encodeUnsupported(value);
   }

   @Override
   public void encodeBoolean(boolean value) {
      this.encodeUnsupported(value);
   }

   @Override
   public void encodeFloat(float value) {
      this.encodeUnsupported(value);
   }


   /**
    * A 10 by 10 rectangle used for fake nodes whose parent is missing or fails the check.
    */
   public static final FloatRect DEFAULT_BOUNDS = new FloatRect(0.0F, 0.0F, 10.0F, 10.0F);

   public static final LruPool CACHE = new LruPool(10);

   public static String lenientFormat(String template, Object... args) {
      // A null template becomes the text "null" rather than throwing.
      template = String.valueOf(template);
      // The capacity guesses 16 characters per argument on top of the template length.
      StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
      int templateStart = 0;

      int argIndex;
      for(argIndex = 0; argIndex < args.length; argIndex++) {
         // Placeholders are filled in order. When the template runs out of "%s", the loop stops
         // and the unused arguments are handled below.
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(safeToString(args[argIndex]));
         // Advancing by 2 skips the "%s" that was just replaced.
         templateStart = placeholderStart + 2;
      }

      builder.append(template, templateStart, template.length());
      // Leftover arguments are appended in brackets. For example, lenientFormat("a %s b", 1, 2)
      // gives "a 1 b [2]". Placeholders without an argument stay as literal "%s".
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

   public static String safeToString(Object value) {
      if (value == null) {
         return "null";
      } else {
         // A failing toString must not break formatting, so the exception is logged and a marker
         // naming the object's class, identity hash and the exception class is returned instead.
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
      // Collections.singletonList is immutable, so callers cannot add to or replace the element.
      List list = Collections.singletonList(element);
      list.getClass();
      return list;
   }

   public static List listOf(Object... elements) {
      if (elements.length > 0) {
         // Arrays.asList is fixed-size and backed by the varargs array: set() writes through to
         // it, and add() or remove() throw. An empty call returns the shared EMPTY list instead.
         List list = Arrays.asList(elements);
         list.getClass();
         return list;
      } else {
         return EmptyListHolder.INSTANCE;
      }
   }

   public static String[] loadQuirkClassNames(Context context, Bundle metadata, String key) {
      // This method never returns null: a missing key, a missing id or a missing resource each
      // yields an empty array.
      if (!metadata.containsKey(key)) {
         return new String[0];
      } else {
         // Bundle.getInt returns the default when the key holds a value that is not an int, so
         // such an entry is logged and treated as no list.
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

   public static final ads_mobile_sdk.c93 parseRebateInfo(JsonNode node) {
      // Only a non-empty array whose first element is an object gives a result, and later elements
      // are ignored. Any other shape returns null.
      if (node instanceof JsonArrayNode) {
         JsonArrayNode array = node.asArrayNode();
         if (!array.elements.isEmpty()) {
            JsonNode first = array.get(0);
            first.getClass();
            if (first instanceof JsonObjectNode) {
               JsonObjectNode object = first.asObjectNode();
               ads_mobile_sdk.su1 helper = ads_mobile_sdk.su1.a;
               // The helper reads each field with a fallback: an empty type string and an amount
               // of 1 when the field is absent.
               String type = ads_mobile_sdk.su1.a(object, "rb_type", "");
               int amount = ads_mobile_sdk.su1.a(object, "rb_amount", 1);
               return new ads_mobile_sdk.c93(amount, type);
            }
         }
      }

      return null;
   }

   public static ArrayList newMutableList(Object... elements) {
      // Both branches return a new, growable ArrayList holding the given elements.
      if (elements.length == 0) {
         return new ArrayList();
      } else {
         return new ArrayList(new ArrayCollectionView(elements, true));
      }
   }

   public static final List normalizeList(List list) {
      int size = list.size();
      if (size != 0) {
         // Lists of size 0 and 1 are swapped for the shared empty list or an immutable singleton.
         // Larger lists are returned as the same instance. For example, [x] becomes
         // singletonListOf(x).
         return size != 1 ? list : singletonListOf(list.get(0));
      } else {
         return EmptyListHolder.INSTANCE;
      }
   }

   public static final Object[] insertTwo(Object[] array, int index, Object first, Object second) {
      // The result is two slots longer than the input. The two copies fill everything except
      // positions index and index+1, which receive first and second.
      Object[] result = new Object[array.length + 2];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index + 2, result, index, array.length);
      result[index] = first;
      result[index + 1] = second;
      return result;
   }

   public static final Object[] removeTwo(int index, Object[] array) {
      // The result is two slots shorter, so an input with fewer than two elements throws
      // NegativeArraySizeException here.
      Object[] result = new Object[array.length - 2];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index, result, index + 2, array.length);
      return result;
   }

   public static int resolveIntAttr(int attr, int defaultValue, Context context) {
      TypedValue value = ThemeAttributes.resolve(attr, context);
      // Type 16 is TypedValue.TYPE_INT_DEC. An unresolved attribute, or any other type such as a
      // hex integer, falls back to defaultValue.
      return value != null && value.type == 16 ? value.data : defaultValue;
   }

   public static final Object[] removeOne(int index, Object[] array) {
      // An empty input array throws NegativeArraySizeException, since the result length would be
      // -1.
      Object[] result = new Object[array.length - 1];
      ArrayCopies.copyIntoDefault(array, 0, result, index, 6);
      ArrayCopies.copyInto(array, index, result, index + 1, array.length);
      return result;
   }

   public static String withStackTrace(String message, Throwable throwable) {
      String stackTrace;
      if (throwable != null) {
         // The whole cause chain is walked while the shared log lock is held. The loop ends either
         // on an UnknownHostException or when the chain runs out.
         synchronized (LOG_LOCK) {
            Throwable current = throwable;
            while (true) {
               if (current == null) {
                  // The full trace is trimmed and tabs are replaced by four spaces, which keeps
                  // the indentation stable in log output.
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

      // Each line break in the trace gains two spaces, so the trace sits indented under the
      // message with a trailing newline. A null throwable or an empty trace returns the message
      // unchanged.
      return !TextUtils.isEmpty(stackTrace)
            ? TextSlices.builderWith(message, "\n  ").append(stackTrace.replace("\n", "\n  ")).append('\n').toString()
            : message;
   }

   public static ArrayList newArrayListOf(Object... elements) {
      if (elements.length == 0) {
         return new ArrayList();
      } else {
         return new ArrayList(new ArrayCollectionView(elements, true));
      }
   }

   public static void logWarning(String tag, String message) {
      // Java monitors are reentrant, so the nested acquisition of LOG_LOCK inside withStackTrace
      // does not deadlock. The same applies to the other log methods below.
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

   public static void encodeValue(IndexValue value, IndexWriter writer) {
      switch(value.getValueTypeCase()) {
      case NULL_VALUE:
         // Each case writes a numeric type label first and then any payload. Null writes only its
         // label.
         writer.writeLong(5L);
         return;
      case BOOLEAN_VALUE:
         writer.writeLong(10L);
         writer.writeLong(value.getBooleanValue() ? 1L : 0L);
         return;
      case DOUBLE_VALUE: {
         double number = value.getDoubleValue();
         // NaN gets a label of its own with no payload, separate from all other numbers.
         if (Double.isNaN(number)) {
            writer.writeLong(13L);
            return;
         }

         writer.writeLong(15L);
         // The comparison with -0.0 is also true for 0.0, so both zeros are written as 0.0 and
         // encode identically.
         if (number == -0.0D) {
            writer.writeDouble(0.0D);
            return;
         }

         writer.writeDouble(number);
         return;
      }
      case INTEGER_VALUE:
         writer.writeLong(15L);
         // Integers share the label used for doubles and are written as doubles, so 1 and 1.0
         // produce the same bytes.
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
         // Variable-length payloads such as strings, bytes, maps and arrays are followed by the
         // label 2 as a terminator.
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

         // Path segments from index 5 onward are written, each preceded by label 60. A path with
         // five or fewer segments writes only its type label.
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
         // A map whose "__type__" field equals the max-value sentinel is written as the single
         // largest int label, with no fields.
         if (IndexSentinels.MAX_VALUE_TYPE.equals(value.getMapValue().getFields().get("__type__"))) {
            writer.writeLong(2147483647L);
            return;
         }

         MapValue map = value.getMapValue();
         writer.writeLong(55L);

         // Each field is written as a string-labelled key followed by its value, encoded
         // recursively. Nested maps and arrays therefore nest their terminators.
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
         // Any type case not handled above is reported through IndexFailures.
         IndexFailures.raiseUnexpected(value.getValueTypeCase(), "unknown index value type ");
      }

   }

   public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, ImageSize size, Scale scale, boolean allowInexactSize) {
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
         // A hardware or null config is compared as ARGB_8888. The existing bitmap is reused only
         // when its config matches exactly.
         if (bitmap.getConfig() == (config != null && !BitmapConfigs.isHardware(config) ? config : Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
               return bitmap;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ImageSize empty = ImageSize.EMPTY;
            // Without inexact sizing, the bitmap is reused only when the computed multiplier is
            // exactly 1.0. An empty requested size uses the bitmap's own dimensions, so it always
            // qualifies.
            if (NumberMath.computeSizeMultiplier(width, height,
                  SecurityUtils.equalObjects(size, empty) ? bitmap.getWidth() : DrawableSizing.toPx(size.width, scale),
                  SecurityUtils.equalObjects(size, empty) ? bitmap.getHeight() : DrawableSizing.toPx(size.height, scale), scale) == 1.0D) {
               return bitmap;
            }
         }
      }

      // Every remaining case draws the drawable into a new bitmap.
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

      // A non-positive width or height, such as the -1 intrinsic size of a drawable without one,
      // falls back to 512. For example, a colour drawable renders at 512 by 512 unless a size is
      // requested.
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
      int targetWidth = AppUtils3.roundToInt(width * multiplier);
      int targetHeight = AppUtils3.roundToInt(multiplier * height);
      // A hardware or null config is replaced by ARGB_8888 here too, since the bitmap is drawn
      // into through a software Canvas.
      Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, config == null || BitmapConfigs.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);
      Rect bounds = mutated.getBounds();
      int left = bounds.left;
      int top = bounds.top;
      int right = bounds.right;
      int bottom = bounds.bottom;
      // The bounds are changed only for drawing and then restored, so the caller's drawable keeps
      // its layout.
      mutated.setBounds(0, 0, targetWidth, targetHeight);
      mutated.draw(new Canvas(result));
      mutated.setBounds(left, top, right, bottom);
      return result;
   }

   public static void logDebugFormatted(Object arg, String tag, String format) {
      String logTag = buildLogTag(tag);
      // Log level 3 is Log.DEBUG. The format runs only when that level is enabled for the tag
      // built from tag.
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

   public static void logError(String tag, String message) {
      synchronized (LOG_LOCK) {
         Log.e(tag, withStackTrace(message, null));
         return;
      }
   }

   public static void logErrorIfLoggable(String tag, String message, Exception e) {
      String logTag = buildLogTag(tag);
      // Level 6 is Log.ERROR. Unlike logError, this path skips LOG_LOCK and withStackTrace and
      // passes the exception straight to Log.e.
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

   public static ViewGroup findContentViewGroup(com.google.android.material.slider.b slider) {
      View rootView = slider.getRootView();
      // The activity's content frame is preferred. Otherwise the root is used if it is a ViewGroup
      // other than the slider itself; failing both, the method returns null.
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

   public static void logInfo(String tag, String message) {
      synchronized (LOG_LOCK) {
         Log.i(tag, withStackTrace(message, null));
         return;
      }
   }

   public static float parseControlPoint(int index, String[] controlPoints) {
      // Text that is not a number throws NumberFormatException. Both 0 and 1 are accepted, since
      // the range is inclusive.
      float value = Float.parseFloat(controlPoints[index]);
      if (!(value < 0.0F) && !(value > 1.0F)) {
         return value;
      } else {
         RangeFailures.raise("Motion easing control point value must be between 0 and 1; instead got: ", value);
         return 0.0F;
      }
   }

// Kinds and methods of AbstractValueEncoder that no app code constructs or calls (not compiled).
   public static Bitmap applyDocFilter(Bitmap bitmap, DocColorState state) {
      DocFilterRenderer renderer = new DocFilterRenderer();
      Bitmap result;
      try {
         // The renderer is configured for offscreen use, with the source and output sizes both
         // equal to the bitmap's size. setup runs before the sizes are set, and prepare runs after
         // them.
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
         // The bitmap is uploaded to a GL framebuffer, passed through the renderer, and read back
         // from the resulting framebuffer as a new Bitmap.
         result = ((GlFrameBuffer) renderer.process(renderBitmapWithGl(bitmap))).toBitmap(0);
      } catch (Throwable e) {
         // The input bitmap is recycled on failure and on success alike, so callers must not use
         // it after this call. A failure during release is logged, and the original error is
         // rethrown.
         ActivityUtils.recycleQuietly(bitmap);

         try {
            renderer.release();
         } catch (Exception releaseError) {
            ErrorLogger.log(releaseError);
         }

         throw e;
      }

      ActivityUtils.recycleQuietly(bitmap);

      try {
         renderer.release();
         return result;
      } catch (Exception e) {
         ErrorLogger.log(e);
         return result;
      }
   }

   public static Bitmap runFilterPipeline(ScreenContext context, Bitmap bitmap, DocColorState state) {
      try {
         Throwable[] errors = new Throwable[]{null};
         Bitmap[] results = new Bitmap[]{null};
         FilterExecutorService service = (FilterExecutorService) (ServiceComponent) context.getService(FilterExecutorService.class);
         // If the service has no executor, nothing runs and the method returns null.
         if (service.getExecutor() != null) {
            Latch latch = new Latch(1);
            // The task gets single-slot arrays for its result and its error. The calling thread
            // blocks on the latch, which is created with a count of one.
            service.getExecutor().post(new FilterTask(results, bitmap, state, errors, latch, 2));
            latch.await();
            Throwable error = errors[0];
            if (error != null) {
               throw error;
            }
         }

         return results[0];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static GlFrameBuffer renderBitmapWithGl(Bitmap bitmap) {
      GlBitmapTexture texture = new GlBitmapTexture();
      // 9729 and 33071 are GL_LINEAR and GL_CLAMP_TO_EDGE: linear filtering, with edges clamped on
      // both axes.
      texture.setTextureParams(9729, 9729, 33071, 33071);
      texture.upload(bitmap);
      // The framebuffer matches the uploaded texture's size, so the copy is one to one.
      GlFrameBuffer frameBuffer = new GlFrameBuffer(texture.width, texture.height);
      frameBuffer.setTextureParams(9729, 9729, 33071, 33071);
      GlProgram program = new GlProgram(GlProgram.DEFAULT_SHADER, false);
      GDLShapeScript script = new GDLShapeScript();
      frameBuffer.bind(true, true);
      program.use(script);
      script.setTexture(texture);
      // Mode 5 is GL_TRIANGLE_STRIP. Four vertices draw the quad that copies the texture into the
      // bound framebuffer through the default shader.
      GLES20.glDrawArrays(5, 0, 4);
      program.end();
      frameBuffer.unbind();
      // The source texture is released once drawn. The returned framebuffer holds the only copy of
      // the image, and these GL calls need a current GL context on the calling thread.
      texture.release();
      return frameBuffer;
   }
