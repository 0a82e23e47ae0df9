// Library cases of ImageSettings that no app code reaches (not compiled).
// (protobuf Utf8 processor, Compose focus search/animation, coroutine context, serialization descriptor,
// ads-SDK response and SavedStateHandle internals that share the class's name)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getElementIndex(
            descriptor: ElementDescriptor,
            json: SerializerOptions,
            name: String
        ): Int {
            // indexOfName gives the element's position, or -3 for a name the descriptor does not
            // declare. A found index, or any result when the configuration's useAlternativeNames
            // is off, is returned at once, so the alternative-name map is only consulted for names
            // that did not match directly.
            verifyPropertyName(json, descriptor)
            val index = descriptor.indexOfName(name)
            // -3 marks a name that is not found
            if (index != -3 || !json.configuration.useAlternativeNames) return index

            // Alternative names are looked up in a per-descriptor map kept in the schema cache
            val cache = json.schemaCache
            // Created up front but invoked only when the cache holds no names map for this
            // descriptor yet.
            val namesFactory = DescriptorLambda(16, descriptor, json)
            // The schema cache keeps one inner map per descriptor, keyed by cache keys such as
            // namesMapKey, so other per-descriptor data can sit beside the names map.
            val descriptorMaps = cache.map as ConcurrentHashMap<Any?, Any?>
            var names = (descriptorMaps[descriptor] as Map<*, *>?)?.get(namesMapKey)
            // First lookup for this descriptor builds the map once and stores it, so later calls
            // with the same descriptor and options reuse it.
            if (names == null) {
                names = namesFactory.invoke()
                var perDescriptor = descriptorMaps[descriptor]
                // The inner per-descriptor map is created on demand with initial capacity 2 and
                // registered in the cache before the names map is put into it.
                if (perDescriptor == null) {
                    perDescriptor = ConcurrentHashMap<Any?, Any?>(2)
                    descriptorMaps[descriptor] = perDescriptor
                }
                (perDescriptor as MutableMap<Any?, Any?>)[namesMapKey] = names
            }
            // A name absent from the names map also yields the -3 marker, which
            // getElementIndexOrThrow turns into a SerializationException.
            return ((names as Map<*, *>)[name] as Int?) ?: -3
        }

        /**
         * Folds a single context element: the operation runs once on the accumulator and this
         * element, so the result is operation(initial, element).
         */
        @JvmStatic
        fun foldElement(element: ExceptionHandlerBase, initial: Any?, operation: CoroutineFunction): Any? =
            operation.invoke(initial, element)

        /**
         * Returns silently for a direct buffer; any other buffer is reported through
         * Checks.argumentFailed with the message below.
         */
        @JvmStatic
        fun checkDirectBuffer(buffer: ByteBuffer) {
            if (buffer.isDirect) {
                return
            }
            Checks.argumentFailed("byteBuffer must be a direct ByteBuffer.")
        }

        /**
         * Backward (direction 2) one-dimensional focus search from node, returning true as soon as
         * focusPredicate accepts a target. For an ActiveParent it descends the chain of focused
         * children first, then tries siblings ordered before the focused child through
         * searchFocusOwner, and offers the focused child itself last. Active and Captured nodes
         * search only their descendants; an Inactive node searches its descendants, last first,
         * before offering itself if its focus properties allow focus.
         */
        @JvmStatic
        fun searchFromFocusState(node: FocusTarget, focusPredicate: FocusPredicate): Boolean =
            when (node.focusState()) {
                FocusStateImpl.ActiveParent -> {
                    // activeChild yields the child carrying the focus state; an ActiveParent
                    // without one breaks the tree's rule and is reported as a state failure with
                    // result false.
                    val focusedChild = FocusSearchUtils.activeChild(node)
                    if (focusedChild != null) {
                        when (focusedChild.focusState()) {
                            FocusStateImpl.ActiveParent -> {
                                // Order matters: the focused child's own subtree is searched
                                // first, then its earlier siblings, and only then the focused
                                // child itself, and only if its properties say it can focus.
                                searchFromFocusState(focusedChild, focusPredicate) ||
                                    searchFocusOwner(
                                        node,
                                        focusedChild,
                                        2,
                                        focusPredicate,
                                    ) ||
                                    (focusedChild.focusProperties().canFocus &&
                                        focusPredicate.invoke(focusedChild) as Boolean)
                            }
                            // The focused child is the focus owner here, so only the siblings
                            // before it are searched; the child itself is not offered again.
                            FocusStateImpl.Captured,
                            FocusStateImpl.Active -> {
                                searchFocusOwner(node, focusedChild, 2, focusPredicate)
                            }
                            // An Inactive child cannot be the active child of an ActiveParent, so
                            // this is handled like a missing child.
                            FocusStateImpl.Inactive -> {
                                Checks.stateFailed("ActiveParent must have a focusedChild")
                                false
                            }
                        }
                    } else {
                        Checks.stateFailed("ActiveParent must have a focusedChild")
                        false
                    }
                }
                // The node itself holds focus, so only its descendants are candidates, visited
                // from last to first.
                FocusStateImpl.Captured,
                FocusStateImpl.Active,
                -> {
                    findFocusBackwardOrForward(node, focusPredicate)
                }
                // Descendants are tried before the node, matching backward order in which a parent
                // comes after its children.
                FocusStateImpl.Inactive -> {
                    findFocusBackwardOrForward(node, focusPredicate) ||
                        if (node.focusProperties().canFocus) focusPredicate.invoke(node) as Boolean else false
                }
            }

        /**
         * Forward (direction 1) counterpart of searchFromFocusState: the focused chain is
         * descended first, then siblings after the focused child are tried through
         * searchFocusOwner with direction 1. Unlike the backward search, a focusable Inactive node
         * is offered before its children, since in forward order a parent precedes them.
         */
        @JvmStatic
        fun forwardSearchFromFocusState(node: FocusTarget, focusPredicate: FocusPredicate): Boolean =
            when (node.focusState()) {
                FocusStateImpl.ActiveParent -> {
                    val focusedChild = FocusSearchUtils.activeChild(node)
                    if (focusedChild != null) {
                        // Short-circuits: siblings are only searched when nothing inside the
                        // focused child's subtree was accepted.
                        forwardSearchFromFocusState(focusedChild, focusPredicate) ||
                            searchFocusOwner(node, focusedChild, 1, focusPredicate)
                    } else {
                        Checks.stateFailed("ActiveParent must have a focusedChild")
                        false
                    }
                }
                FocusStateImpl.Active,
                FocusStateImpl.Captured -> findFocusForward(node, focusPredicate)
                FocusStateImpl.Inactive -> {
                    // When the node can take focus, the predicate's answer is returned directly
                    // and its children are not visited; a node that cannot focus passes the search
                    // to its children in ascending order.
                    if (node.focusProperties().canFocus) {
                        focusPredicate.invoke(node) as Boolean
                    } else {
                        findFocusForward(node, focusPredicate)
                    }
                }
            }

        /**
         * Looks for the next candidate relative to focusedChild among node's children in the given
         * direction (1 forward, 2 backward). If none is accepted there, BeyondBoundsSearch.search
         * is run with a BeyondBoundsLambda capturing the owner's active focus target, the node,
         * the child, the direction and the predicate; a null answer from that search counts as not
         * found.
         */
        @JvmStatic
        fun searchFocusOwner(
            node: FocusTarget,
            focusedChild: FocusTarget,
            direction: Int,
            focusPredicate: FocusPredicate,
        ): Boolean {
            // A hit among the collected children ends the search without consulting the owner.
            if (searchWithinParent(node, focusedChild, direction, focusPredicate)) return true
            // The active focus target is read from the owner's focus owner before the
            // beyond-bounds search starts, and is captured by the lambda.
            val activeTarget =
                ((NodeUtil.requireOwner(node) as OwnerView).focusOwner as FocusOwnerRef).activeFocusTarget()
            val onOriginTriggered = BeyondBoundsSearch.search(
                node,
                direction,
                BeyondBoundsLambda(activeTarget, node, focusedChild, direction, focusPredicate, 0)
            ) as Boolean?
            if (onOriginTriggered != null) return onOriginTriggered
            return false
        }

        /**
         * Collects node's nearest FocusTarget descendants, sorts them with FocusOrderComparator
         * and walks past the focused child in the requested direction, offering each later entry
         * to the recursive search. Direction 1 walks ascending with forwardSearchFromFocusState,
         * direction 2 descending with searchFromFocusState; any other value is a state failure.
         * Example: sorted [A, F, B] with F focused: direction 1 skips A, marks F and tries B;
         * direction 2 skips B, marks F and tries A.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun searchWithinParent(
            node: FocusTarget,
            focused: FocusTarget,
            direction: Int,
            focusPredicate: FocusPredicate,
        ): Boolean {
            // Only an ActiveParent has a focused child to search relative to; every other state
            // reports a failure and returns false at the end.
            if (node.focusState() == FocusStateImpl.ActiveParent) {
                // Collect the focus targets among the children
                var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
                // An unattached node is reported through NodeChecks.fail before the traversal
                // starts.
                if (!node.rootNode.isAttached) {
                    NodeChecks.fail("visitChildren called on an unattached node")
                }
                // branches is a LIFO stack of nodes still to visit, seeded with the root node's
                // child, or with addChildren of the root when that child is null.
                val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
                val root = node.rootNode
                val firstChild = root.child
                if (firstChild == null) {
                    NodeUtil.addChildren(branches, root)
                } else {
                    branches.add(firstChild)
                }
                var count = 0
                // Each popped node whose aggregateChildKindSet lacks the 0x400 bit has its
                // children pushed; otherwise its own child chain is scanned for the first node
                // carrying the bit.
                while (branches.size != 0) {
                    val popped = branches.removeAt(branches.size - 1) as LazyListNode
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeUtil.addChildren(branches, popped)
                        continue
                    }
                    // Walks down child links until the first node whose kindSet has the 0x400 bit;
                    // the break below stops there, so targets nested beneath a collected match are
                    // left for the recursive searches that start from that match.
                    var current: LazyListNode? = popped
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var pending: NodeList2? = null
                            var candidate: LazyListNode? = current
                            while (candidate != null) {
                                // A FocusTarget is appended to children; the array grows to
                                // max(count + 1, twice its size), so the 17th target turns 16
                                // slots into 32.
                                if (candidate is FocusTarget) {
                                    val newCount = count + 1
                                    if (children.size < newCount) {
                                        val size = children.size
                                        val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                        System.arraycopy(children, 0, grown, 0, size)
                                        children = grown
                                    }
                                    children[count] = candidate
                                    count = newCount
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                    // A BranchNode is expanded into its delegate chain: with
                                    // exactly one delegate carrying the 0x400 bit the loop
                                    // continues on it, with several they all go onto pending and
                                    // are popped one by one, so every matching delegate is
                                    // examined.
                                    var delegate = candidate.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                }
                                                if (candidate != null) {
                                                    pending.add(candidate)
                                                    candidate = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With a single match candidate already points at that
                                    // delegate, so the loop restarts on it without touching
                                    // pending.
                                    if (matches == 1) continue
                                }
                                // A plain node or a multi-match branch continues with the next
                                // saved delegate; the loop ends when pending is empty or was never
                                // created.
                                candidate = NodeUtil.popOrNull(pending)
                            }
                            // Only the first matching node along this child chain is expanded.
                            break
                        }
                        current = current.child
                    }
                }
                // Only the first count slots are sorted; the remaining slots can be null.
                Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
                if (direction != 1) {
                    if (direction != 2) {
                        Checks.stateFailed("This function should only be used for 1-D focus search")
                        return false
                    }
                    // RangeUtils.until(0, count) yields indices 0 to count - 1; with no children
                    // first exceeds last and the loop body is skipped.
                    val range = RangeUtils.until(0, count)
                    val first = range.first
                    var index = range.last
                    if (first <= index) {
                        var passedFocused = false
                        while (true) {
                            // passedFocused is set only after this check, so the focused child
                            // itself is never offered, only entries beyond it.
                            if (passedFocused) {
                                val nextNode = children[index] as FocusTarget
                                if (FocusSearchUtils.isEligibleForFocusSearch(nextNode) &&
                                    searchFromFocusState(nextNode, focusPredicate)
                                ) {
                                    return true
                                }
                            }
                            // Equality is tested with ObjectUtils.areEqual; if the focused child
                            // is not among the collected children, no entry is ever offered.
                            if (ObjectUtils.areEqual(children[index], focused)) {
                                passedFocused = true
                            }
                            if (index == first) break
                            index--
                        }
                    }
                } else {
                    // Forward walk, mirroring the backward one in ascending index order.
                    val range = RangeUtils.until(0, count)
                    var index = range.first
                    val last = range.last
                    if (index <= last) {
                        var passedFocused = false
                        while (true) {
                            if (passedFocused) {
                                val nextNode = children[index] as FocusTarget
                                if (FocusSearchUtils.isEligibleForFocusSearch(nextNode) &&
                                    forwardSearchFromFocusState(nextNode, focusPredicate)
                                ) {
                                    return true
                                }
                            }
                            if (ObjectUtils.areEqual(children[index], focused)) {
                                passedFocused = true
                            }
                            if (index == last) break
                            index++
                        }
                    }
                }
                // In a backward search where no earlier sibling was accepted, a focusable node can
                // still be offered itself, but only when some FocusTarget ancestor exists above
                // it.
                if (direction != 1 && node.focusProperties().canFocus) {
                    // Look for a focus target among the ancestors
                    if (!node.rootNode.isAttached) {
                        NodeChecks.fail("visitAncestors called on an unattached node")
                    }
                    // The ancestor walk starts from the parent of node's root node inside its own
                    // layout node, then moves through the chains of the layout nodes reached with
                    // u(), each starting at its G.tail.
                    var ancestor: LazyListNode? = node.rootNode.parent
                    var layoutNode: androidx.compose.ui.node.b? = NodeUtil.requireLayoutNode(node)
                    var focusParent: LazyListNode? = null
                    search@ while (layoutNode != null) {
                        // A layout node whose G.head aggregate lacks the 0x400 bit has no
                        // candidate in its chain, so that chain is skipped entirely.
                        if (((layoutNode.G.head as LazyListNode).aggregateChildKindSet and 0x400) != 0) {
                            while (ancestor != null) {
                                if ((ancestor.kindSet and 0x400) != 0) {
                                    var candidate: LazyListNode? = ancestor
                                    var pending: NodeList2? = null
                                    while (candidate != null) {
                                        // The first FocusTarget met, either an ancestor or a
                                        // matching delegate of a BranchNode ancestor, ends both
                                        // loops through the labelled break.
                                        if (candidate is FocusTarget) {
                                            focusParent = candidate
                                            break@search
                                        }
                                        if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                            var delegate = candidate.delegate
                                            var matches = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    matches++
                                                    if (matches == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                        }
                                                        if (candidate != null) {
                                                            pending.add(candidate)
                                                            candidate = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (matches == 1) continue
                                        }
                                        candidate = NodeUtil.popOrNull(pending)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        layoutNode = layoutNode.u()
                        ancestor = layoutNode?.G?.tail as TailNode?
                    }
                    // Without a focus-target ancestor, the node is not offered.
                    if (focusParent == null) {
                        return false
                    }
                    // The predicate's answer for node itself becomes the result.
                    return focusPredicate.invoke(node) as Boolean
                }
                return false
            }
            Checks.stateFailed("This function should only be used within a parent that has focus.")
            return false
        }

        /**
         * Applies one scroll step and keeps the animation only while the scroll consumes almost
         * all of it: the consumed amount goes to obs, and a shortfall above 0.5 cancels through
         * hubViewModel. Example: finalY 10 with 9.7 consumed gives deviation 0.3 and the animation
         * continues; 9.2 consumed gives 0.8 and it is cancelled.
         */
        @JvmStatic
        fun runAnimationSafely(
            hubViewModel: ErrorLoggerHolder,
            clockState: FloatAnimation,
            obs: FloatCallback,
            finalY: Float
        ) {
            val ty = try {
                clockState.scrollBy(finalY)
            } catch (e: CancellationException) {
                // A cancelled scroll cancels the animation and counts as nothing consumed, so obs
                // receives 0.
                hubViewModel.cancelAnimation()
                0.0f
            }
            obs.invoke(ty)
            val deviation = abs(finalY - ty)
            if (deviation > 0.5f) {
                hubViewModel.cancelAnimation()
            }
        }

        /**
         * Context minusKey for a single element: removing its own key leaves the empty chain, any
         * other key leaves the element unchanged.
         */
        @JvmStatic
        fun minusKeyElement(element: ExceptionHandlerBase, key: ContextElementType): ContextChain {
            return if (ObjectUtils.areEqual(element.key, key)) {
                EmptyContextChain.instance
            } else {
                element as ContextChain
            }
        }

        /**
         * Context get for a single element: only an equal key returns the element, every other key
         * returns null.
         */
        @JvmStatic
        fun elementForKey(element: ExceptionHandlerBase, key: ContextElementType): ExceptionHandlerBase? {
            if (ObjectUtils.areEqual(element.key, key)) {
                return element
            }
            return null
        }

        /**
         * Runs a decay animation from startingVelocity and reports what was left of target.
         * currentPoint is shared with the step lambda, built with mode 0 and given target, the
         * animatable and obs; its value after NodeUtil.animateDecay returns is subtracted from
         * target.
         */
        @JvmStatic
        suspend fun animateToValue(
            animatable: FloatAnimation,
            target: Float,
            startingVelocity: AnimationState2,
            onCancel: ResumeContinuation2,
            obs: FloatCallback
        ): AnimationResult {
            val currentPoint = FloatHolder()
            // sequential is true only for a nonzero starting velocity and is passed on to
            // animateDecay.
            val sequential = (startingVelocity.velocity() as Number).toFloat() != 0.0f
            val step = AnimationStepLambda(target, currentPoint, animatable, obs, 0)
            NodeUtil.animateDecay(startingVelocity, onCancel, sequential, step)

            // Example: target 100 and currentPoint.value 96 after the decay give a correction of
            // 4, returned with the original startingVelocity state.
            val correction = target - currentPoint.value
            return AnimationResult(correction, startingVelocity)
        }

        /**
         * Animates clockState toward target with spec, sharing currentPoint with a step lambda
         * built with arrivalRT and mode 1. The result pairs target minus currentPoint.value with a
         * copy of clockState whose velocity is replaced by clampToLimit of the final and initial
         * velocities.
         */
        @JvmStatic
        suspend fun animateFloatWithVelocity(
            animatable: FloatAnimation,
            target: Float,
            arrivalRT: Float,
            clockState: AnimationState2,
            spec: Converter,
            obs: FloatCallback
        ): AnimationResult {
            val currentPoint = FloatHolder()
            // Read before the animation, so it can be compared with the velocity at the end.
            val initialVelocity = (clockState.velocity() as Number).toFloat()
            val sequential = (clockState.velocity() as Number).toFloat() != 0.0f
            val step = AnimationStepLambda(arrivalRT, currentPoint, animatable, obs, 1)
            NodeUtil.animateTo(clockState, target, spec, sequential, step)

            // Read after animateTo returns, so it reflects the state the animation ended in.
            val adjustedVelocity = clampToLimit((clockState.velocity() as Number).toFloat(), initialVelocity)
            val correction = target - currentPoint.value
            return AnimationResult(correction, AnimationStates.copy(clockState, 0.0f, adjustedVelocity, 29))
        }

        /**
         * Context plus for a single element: adding the empty chain returns the element itself;
         * otherwise context is folded starting from this element with ContextFoldLambda.
         */
        @JvmStatic
        fun plusContext(element: ExceptionHandlerBase, context: ContextChain): ContextChain {
            val capturedInput = element as ContextChain
            // An identity check against the shared empty instance skips the fold when nothing is
            // added.
            if (context === EmptyContextChain.instance) {
                return capturedInput
            }
            return context.fold(capturedInput, ContextFoldLambda(4)) as ContextChain
        }

        // Finds the nearest LayerBase ancestor and asks it to bring this node into view
        @JvmStatic
        suspend fun dispatchAncestorsSuspend(
            node: NodeHandle,
            boundsProvider: ValueSupplier
        ) {
            val self = node as LazyListNode
            // A node that is not attached requests nothing.
            if (self.rootNode.isAttached) {
                if (!self.rootNode.isAttached) {
                    NodeChecks.fail("visitAncestors called on an unattached node")
                }
                var ancestor: LazyListNode? = self.rootNode.parent
                var nearestParent: androidx.compose.ui.node.b? = NodeUtil.requireLayoutNode(node)
                var found: LazyListNode? = null

                outer@ while (nearestParent != null) {
                    // Same chain walk as the ancestor search in searchWithinParent, but it tests
                    // the 0x80000 bit and stops at the first LayerBase.
                    if (((nearestParent.G.head as LazyListNode).aggregateChildKindSet and 0x80000) != 0) {
                        while (ancestor != null) {
                            if ((ancestor.kindSet and 0x80000) != 0) {
                                var sequentialNode: LazyListNode? = ancestor
                                var lz: NodeList2? = null
                                while (sequentialNode != null) {
                                    // The first LayerBase met, directly or through a BranchNode's
                                    // matching delegates, ends the whole walk.
                                    if (sequentialNode is LayerBase) {
                                        found = sequentialNode
                                        break@outer
                                    }
                                    // Delegates carrying the 0x80000 bit are followed directly
                                    // when there is one and through the lz stack when there are
                                    // several.
                                    if ((sequentialNode.kindSet and 0x80000) != 0 && sequentialNode is BranchNode) {
                                        var counter = 0
                                        var child = sequentialNode.delegate
                                        while (child != null) {
                                            if ((child.kindSet and 0x80000) != 0) {
                                                counter++
                                                if (counter == 1) {
                                                    sequentialNode = child
                                                } else {
                                                    if (lz == null) {
                                                        lz = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                    }
                                                    if (sequentialNode != null) {
                                                        lz.add(sequentialNode)
                                                        sequentialNode = null
                                                    }
                                                    lz.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (counter == 1) continue
                                    }
                                    sequentialNode = NodeUtil.popOrNull(lz)
                                }
                            }
                            ancestor = ancestor.parent
                        }
                    }

                    // Continues with the chain of the layout node returned by u(), starting at its
                    // G.tail.
                    nearestParent = nearestParent.u()
                    ancestor = nearestParent?.G?.tail as TailNode?
                }

                // Without a LayerBase ancestor nothing is requested.
                val finalNode = found as LayerBase?
                if (finalNode != null) {
                    // The node's coordinates go both to bringChildIntoView and into the
                    // BoundsLambda built with boundsProvider.
                    val coordinates = NodeUtil.requireCoordinates(node)
                    finalNode.bringChildIntoView(coordinates, BoundsLambda(3, boundsProvider, coordinates))
                }
            }
        }

        /**
         * Turns a result object into an Android WebResourceResponse. Mime type and charset come
         * from the Content-Type entry of result.c, matched case-insensitively, defaulting to
         * text/html and UTF-8; following the constructor's parameter order, result.a is the status
         * code and result.c the header map. Example: "application/json; charset=utf-8" yields
         * application/json and UTF-8.
         */
        @JvmStatic
        fun toWebResourceResponse(result: ia1): WebResourceResponse {
            val status = result.b
            // The first matching entry's value is used; with no such header both defaults stay.
            val contentType = result.c.entries.find {
                (it.key as String?).equals("Content-Type", ignoreCase = true)
            }?.value as String?
            var mimeType = "text/html"
            var encoding = "UTF-8"

            if (contentType != null) {
                val parts = contentType.split(";")
                val first = parts.firstOrNull()?.trim()
                // Only a first part containing a slash replaces the mime type, so a value like
                // "utf-8" alone keeps text/html.
                if (first != null && first.contains("/")) {
                    mimeType = first
                }
                // charset is only looked for after the first part; its value is trimmed and
                // upper-cased, and an empty or absent value falls back to UTF-8. Example:
                // "text/plain;Charset= iso-8859-1 " gives text/plain and ISO-8859-1.
                val charsetPart = parts.drop(1).find { it.trim().startsWith("charset=", ignoreCase = true) }
                encoding = charsetPart?.substringAfter("=")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "UTF-8"
            }
            // A null or blank result.b is replaced with "OK".
            val reasonPhrase = if (status.isNullOrBlank()) "OK" else status
            // The body stream is null when result.d is null; otherwise the bytes of result.d.a are
            // wrapped.
            val stream = result.d?.let { ByteArrayInputStream(it.a) }

            return WebResourceResponse(mimeType, encoding, result.a, reasonPhrase, result.c, stream)
        }

        /**
         * Forward search over node's nearest FocusTarget descendants, collected and sorted as in
         * searchWithinParent. The first child in ascending order that is eligible and whose
         * forward search succeeds returns true; no children, or none accepted, gives false.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findFocusForward(node: FocusTarget, focusPredicate: FocusPredicate): Boolean {
            var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
            if (!node.rootNode.isAttached) {
                NodeChecks.fail("visitChildren called on an unattached node")
            }
            val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
            val root = node.rootNode
            val firstChild = root.child
            if (firstChild == null) {
                NodeUtil.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            var count = 0
            while (branches.size != 0) {
                val popped = branches.removeAt(branches.size - 1) as LazyListNode
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtil.addChildren(branches, popped)
                    continue
                }
                var current: LazyListNode? = popped
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var pending: NodeList2? = null
                        var candidate: LazyListNode? = current
                        while (candidate != null) {
                            if (candidate is FocusTarget) {
                                val newCount = count + 1
                                if (children.size < newCount) {
                                    val size = children.size
                                    val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                    System.arraycopy(children, 0, grown, 0, size)
                                    children = grown
                                }
                                children[count] = candidate
                                count = newCount
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                var delegate = candidate.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) continue
                            }
                            candidate = NodeUtil.popOrNull(pending)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
            for (index in 0 until count) {
                val child = children[index] as FocusTarget
                if (FocusSearchUtils.isEligibleForFocusSearch(child) && forwardSearchFromFocusState(child, focusPredicate)) {
                    return true
                }
            }
            return false
        }

        /**
         * Backward search over node's sorted FocusTarget descendants, collected as in
         * findFocusForward but visited from last to first with searchFromFocusState, so the last
         * eligible child that is accepted wins.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findFocusBackwardOrForward(
            node: FocusTarget,
            focusPredicate: FocusPredicate,
        ): Boolean {
            var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
            if (!node.rootNode.isAttached) {
                NodeChecks.fail("visitChildren called on an unattached node")
            }
            val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
            val root = node.rootNode
            val firstChild = root.child
            if (firstChild == null) {
                NodeUtil.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            var count = 0
            while (branches.size != 0) {
                val popped = branches.removeAt(branches.size - 1) as LazyListNode
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtil.addChildren(branches, popped)
                    continue
                }
                var current: LazyListNode? = popped
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var pending: NodeList2? = null
                        var candidate: LazyListNode? = current
                        while (candidate != null) {
                            if (candidate is FocusTarget) {
                                val newCount = count + 1
                                if (children.size < newCount) {
                                    val size = children.size
                                    val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                    System.arraycopy(children, 0, grown, 0, size)
                                    children = grown
                                }
                                children[count] = candidate
                                count = newCount
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                var delegate = candidate.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) continue
                            }
                            candidate = NodeUtil.popOrNull(pending)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
            // Starts at count - 1; with no children index is -1 and the loop does not run.
            var index = count - 1
            if (index < children.size) {
                while (index >= 0) {
                    val child = children[index] as FocusTarget
                    if (FocusSearchUtils.isEligibleForFocusSearch(child) && searchFromFocusState(child, focusPredicate)) {
                        return true
                    }
                    index--
                }
            }
            return false
        }

        /**
         * Attaches the controller stored in the ViewModel under the saved-state tag once; a
         * missing or already attached controller is left alone. After attaching, a state other
         * than INITIALIZED that is below STARTED (CREATED or DESTROYED) registers a
         * LifecycleObserverLambda, while INITIALIZED or any state at least STARTED calls
         * registry.runOnNextRecreation at once.
         */
        @JvmStatic
        fun attachHandleController(viewModel: ViewModelRef, registry: StateRegistry, lifecycle: LifecycleRef) {
            val controller = viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag") as HandleController?
            if (controller != null && !controller.isAttached) {
                controller.attachToLifecycle(registry, lifecycle)
                val state = lifecycle.currentState()
                if (state != Lifecycle.State.INITIALIZED && !state.isAtLeast(Lifecycle.State.STARTED)) {
                    lifecycle.addObserver(LifecycleObserverLambda(3, lifecycle, registry))
                    return
                }
                registry.runOnNextRecreation()
            }
        }

        /**
         * Like getElementIndex, but turns the -3 not-found marker into a SerializationException
         * naming the descriptor's serialName and the name, with suffix appended as is; name "age"
         * with an empty suffix ends the message in "element with name 'age'".
         */
        @JvmStatic
        fun getElementIndexOrThrow(
            descriptor: ElementDescriptor,
            json: SerializerOptions,
            name: String,
            suffix: String
        ): Int {
            val index = ImageSettings.getElementIndex(descriptor, json, name)
            if (index == -3) {
                throw SerializationException("${descriptor.serialName()} does not contain element with name '$name'$suffix")
            }
            return index
        }

        /**
         * Decodes size bytes of UTF-8 from absolute position index of buffer, without moving its
         * position. The lead byte is a signed Kotlin Byte, so its range picks the sequence length:
         * non-negative is ASCII, below -32 two bytes, below -16 three, the rest four. A truncated
         * sequence throws InvalidProtocolBufferException; the handlers receive the bytes and write
         * the chars.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Buffer(buffer: ByteBuffer, index: Int, size: Int): String? {
            var offset = index
            // OR-ing the three values is negative if any one is, so this single test requires
            // index >= 0, size >= 0 and index + size <= limit. Example: limit 10, index 4, size 8
            // gives 10 - 4 - 8 = -2 and the bounds are rejected.
            if ((offset or size or (buffer.limit() - offset - size)) >= 0) {
                val limit = offset + size
                // One char per byte is enough: ASCII and two- and three-byte sequences give one
                // char each, and four bytes give two.
                val chars = CharArray(size)
                var resultPos = 0
                // Fast path for leading ASCII bytes
                while (offset < limit) {
                    val b = buffer.get(offset)
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[resultPos] = b.toInt().toChar()
                    resultPos++
                }
                while (offset < limit) {
                    var next = offset + 1
                    val byte1 = buffer.get(offset)
                    // An ASCII byte after a multibyte sequence starts an inner ASCII run, so long
                    // ASCII stretches are copied without going back through the length checks.
                    if (byte1 >= 0) {
                        var pos = resultPos + 1
                        chars[resultPos] = byte1.toInt().toChar()
                        while (next < limit) {
                            val b = buffer.get(next)
                            if (b < 0) {
                                break
                            }
                            next++
                            chars[pos] = b.toInt().toChar()
                            pos++
                        }
                        resultPos = pos
                        offset = next
                        continue
                    }
                    // Signed -128..-33 covers 0x80..0xDF; the second byte must still lie before
                    // limit.
                    if (byte1 < -32) {
                        if (next >= limit) {
                            throw InvalidProtocolBufferException.c()
                        }
                        offset += 2
                        Utf8Decoding.handleTwoBytes(byte1, buffer.get(next), chars, resultPos)
                        resultPos++
                        continue
                    }
                    // Signed -32..-17 covers 0xE0..0xEF; next >= limit - 1 means fewer than two
                    // bytes follow the lead.
                    if (byte1 < -16) {
                        if (next >= limit - 1) {
                            throw InvalidProtocolBufferException.c()
                        }
                        val third = offset + 2
                        val byte2 = buffer.get(next)
                        offset += 3
                        Utf8Decoding.handleThreeBytes(byte1, byte2, buffer.get(third), chars, resultPos)
                        resultPos++
                        continue
                    }
                    // The remaining range, -16..-1 (0xF0..0xFF), is read as four bytes and needs
                    // three after the lead. Example: limit 10 with a lead at 7 gives next 8 >= 8,
                    // so it throws.
                    if (next >= limit - 2) {
                        throw InvalidProtocolBufferException.c()
                    }
                    val byte2 = buffer.get(next)
                    val fourth = offset + 3
                    val byte3 = buffer.get(offset + 2)
                    offset += 4
                    Utf8Decoding.handleFourBytes(byte1, byte2, byte3, buffer.get(fourth), chars, resultPos)
                    // A four-byte sequence is a supplementary code point, written as a UTF-16
                    // surrogate pair, hence two chars.
                    resultPos += 2
                }
                // Only the filled part of chars becomes the string.
                return String(chars, 0, resultPos)
            }
            // Bad bounds are reported through StrictChecks.failFormat with the limit, index and
            // size; null is returned if that call comes back.
            StrictChecks.failFormat(
                "buffer limit=%d, index=%d, limit=%d",
                arrayOf<Any?>(buffer.limit(), index, size)
            )
            return null
        }

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Array(index: Int, size: Int, bytes: ByteArray): String

    /**
     * The range is valid exactly when partialIsValidUtf8, run from state 0 over index until limit,
     * returns 0.
     */
    open fun isValidUtf8(index: Int, limit: Int, bytes: ByteArray): Boolean {
        return partialIsValidUtf8(0, bytes, index, limit) == 0
    }

    abstract fun process(target: ProcessTarget, options: ProcessOptions)

    abstract fun applyOptions(options: ProcessOptions)

    abstract fun accept(value: Any?)

    abstract fun reset()

    abstract fun partialIsValidUtf8(state: Int, bytes: ByteArray, index: Int, limit: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Direct(buffer: ByteBuffer, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

        /**
         * Key under which getElementIndex stores each descriptor's names map in the schema cache.
         */
        @JvmField
        val namesMapKey = DescriptorCacheKey(29)

        @JvmField
        val indexedAction = IndexedAction(12)

        @JvmField
        val defaultAction = DefaultAction()

        @JvmStatic
        fun verifyPropertyName(json: SerializerOptions, descriptor: ElementDescriptor) {
            // The comparison result is not used
            ObjectUtils.areEqual(descriptor.kind(), SerialKinds.checkedKind)
        }

        /**
         * Converts a CIE L* lightness to a gray ARGB int through XYZ. Below 1 it returns -16777216
         * (0xFF000000) and above 99 it returns -1 (0xFFFFFFFF) without computing; 903.2963 and
         * 0.008856452 are the CIE Lab constants κ and ε.
         */
        @JvmStatic
        fun lStarToArgb(l: Float): Int {
            if (l < 1.0f) return -16777216
            if (l > 99.0f) return -1

            // Inverts the L* formula: fy = (L + 16) / 116. Example: L = 50 gives fy = 0.5690 and
            // fy³ = 0.1842, so x, y and z all become 0.1842 before scaling.
            val fy = (l + 16f) / 116f
            // Above L = 8 the cubic branch of the inverse is used, below it the linear L / κ
            // branch.
            val y = if (l > 8.0f) fy * fy * fy else l / 903.2963f

            val fy3 = fy * fy * fy
            val cubeAboveEpsilon = fy3 > 0.008856452f

            // x and z take the same value as y but choose the branch by the ε test instead of L >
            // 8; each is then scaled by the matching d65WhitePoint component.
            val x = if (cubeAboveEpsilon) fy3 else (fy * 116f - 16f) / 903.2963f
            val z = if (cubeAboveEpsilon) fy3 else (fy * 116f - 16f) / 903.2963f

            val wp = d65WhitePoint
            return ColorUtils.argbFromXyz(x * wp[0], y * wp[1], z * wp[2])
        }

// App members that nothing calls and that need classes the app lacks (ImageCropDialog,
// BackgroundJob, FeatureFlags.isEnabled, a Uri-based SuccessInfoModel.setOutputFiles): not compiled.
        @JvmStatic
        fun showSaveOptionsDialog(activity: Activity, completeName: String?, list: ArrayList<Uri>) {
            // Nothing happens when ImageCropDialog.of returns null for the activity.
            if (ImageCropDialog.of(activity) == null) return

            // With FeatureFlags.isEnabled, the save goes to the dialog's submit with a
            // DialogCallback holding the list, name and activity, and no progress dialog is shown.
            if (FeatureFlags.isEnabled()) {
                ImageCropDialog.of(activity)!!
                    .submit(DialogCallback(list, completeName, activity, 19))
                return
            }
            // Otherwise a progress dialog is shown, BackgroundJob runs on the background executor,
            // and ActionResultCallback receives the result on the UI executor together with the
            // progress dialog value and the list.
            val exists = DocScannerUtils2.showProgressDialog(activity)
            TaskRunner.call(TaskRunner.backgroundExecutor,
                BackgroundJob(list, completeName, activity, 14)
            ).continueWith(ActionResultCallback(exists, list, activity), TaskRunner.uiExecutor)
        }

        @JvmStatic
        fun buildSuccessInfo(context: Context, uris: List<Uri>, names: List<String?>): SuccessInfoModel {
            val successInfoModel = SuccessInfoModel(context.getString(R.string.saved_successfully))
            successInfoModel.setOutputFiles(uris, names, "image/*")
            successInfoModel.setFilesLocationUrl(Environment.DIRECTORY_PICTURES + "/DocScanner")
            successInfoModel.markSavedOutput()
            return successInfoModel
        }
