// library cases of ViewTouchListener (kind 1: futuremind FastScroller's handle drag; kind 5: qtalk
// RecyclerViewFastScroller's handle drag and popup; kind 2: appcompat ListPopupWindow's popup touch interceptor); no app code builds these kinds; not compiled.

            1 -> {
                // The source must be a FastScroller, or this cast throws. Touches on ACTION_DOWN
                // and ACTION_MOVE move the scroller, ACTION_UP ends the drag, and any other action
                // returns false.
                val fs = source as FastScroller
                fs.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    // The show animation runs only on ACTION_DOWN, only when fs.n is set and only
                    // while the bubble is INVISIBLE. A bubble that is already visible just has its
                    // pending hide cancelled.
                    if (fs.n != null && event.action == MotionEvent.ACTION_DOWN) {
                        val holder = fs.m.getBubbleHolder()
                        if (holder != null) {
                            val bubbleAnimator = holder.animator as VisibilityAnimator
                            (bubbleAnimator.hideAnimator as AnimatorSet).cancel()
                            val bubble = bubbleAnimator.primary as View
                            val autoHide = bubble.visibility == View.INVISIBLE
                            if (autoHide) {
                                bubble.visibility = View.VISIBLE
                                bubbleAnimator.setPivotToCenter()
                                (bubbleAnimator.showAnimator as AnimatorSet).start()
                            }
                        }
                    }
                    fs.l = true
                    val relativePos: Float
                    // getLocationInWindow writes both slots, so the preset value is overwritten.
                    // The result is the touch offset from the parent divided by the travel left
                    // after the handle's own size. For example, rawY 500, parent at 100, height
                    // 1100 and handle 100 give 400/1000 = 0.4.
                    relativePos = if (fs.c()) {
                        val touchPosition = event.rawY
                        val viewPosition = intArrayOf(0, 0)
                        viewPosition[1] = fs.d.y.toInt()
                        (fs.d.parent as View).getLocationInWindow(viewPosition)
                        (touchPosition - viewPosition[1]) /
                                (fs.height - fs.d.height)
                    } else {
                        val touchPosition = event.rawX
                        val viewPosition = intArrayOf(0, 0)
                        viewPosition[0] = fs.d.x.toInt()
                        (fs.d.parent as View).getLocationInWindow(viewPosition)
                        (touchPosition - viewPosition[0]) /
                                (fs.width - fs.d.width)
                    }
                    // The same fraction goes to setScrollerPosition and to FastScroller.a.
                    // Returning true keeps the rest of the gesture here.
                    fs.setScrollerPosition(relativePos)
                    FastScroller.a(fs, relativePos)
                    return true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    fs.l = false
                    // The hide animation starts on release only when fs.n is set. The bubble is
                    // not made invisible here.
                    if (fs.n != null) {
                        val holder = fs.m.getBubbleHolder()
                        if (holder != null) {
                            val bubbleAnimator = holder.animator as VisibilityAnimator
                            bubbleAnimator.setPivotToCenter()
                            (bubbleAnimator.hideAnimator as AnimatorSet).start()
                        }
                    }
                    return true
                } else {
                    return false
                }
            }
            5 -> {
                // The source must be a ScrollerHolder. Positions below are measured from the
                // window location of RecyclerViewFastScroller.f(listener).
                val listener = (source as ScrollerHolder).scroller
                val rect = IntArray(2)
                RecyclerViewFastScroller.f(listener).getLocationInWindow(rect)
                val startX = rect[0]
                val startY = rect[1]
                // ANDing the action with its masked form leaves only the masked action. For
                // example, 0x105 becomes 5, so a pointer index in the high bits cannot hide DOWN
                // or MOVE.
                val action = event.action and event.actionMasked
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    listener.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // On press, listener.v.value is registered on listener.n's adapter only
                        // when listener.v.a() is false. This keeps a second press from registering
                        // it again.
                        if (!listener.v.a()) {
                            val adapter = listener.n.adapter
                            if (adapter != null) {
                                adapter.registerAdapterDataObserver(
                                    listener.v.value
                                )
                            }
                        }
                        listener.p = true
                        if (listener.b) {
                            val stateListener =
                                listener.q
                            if (stateListener != null) {
                                stateListener.onEngaged()
                            }
                            RecyclerViewFastScroller.i(listener.popupTextView, true)
                        }
                    }
                    // Subtracting half the handle size centres the handle on the finger. For
                    // example, rawY 700, startY 200 and size 100 give 450.
                    val halfHandleSize =
                        RecyclerViewFastScroller.c(listener) / 2.0f
                    val handlePositionInRecyclerView: Float
                    handlePositionInRecyclerView =
                        when (listener.fastScrollDirection) {
                            RecyclerViewFastScroller.FastScrollDirection.HORIZONTAL -> event.rawX - startX - halfHandleSize
                            RecyclerViewFastScroller.FastScrollDirection.VERTICAL -> event.rawY - startY - halfHandleSize
                        }
                    // When listener.b is set, the handle and popup follow the finger. Otherwise
                    // the list is scrolled directly by the computed offset.
                    if (listener.b) {
                        RecyclerViewFastScroller.g(
                            listener,
                            handlePositionInRecyclerView
                        )
                        val setPosition = RecyclerViewFastScroller.a(
                            listener,
                            RecyclerViewFastScroller.d(listener),
                            handlePositionInRecyclerView
                        )
                        // onDragged fires only on ACTION_MOVE, not on the first press. It gets the
                        // b(listener) coordinate on the scroll axis and the index from
                        // RecyclerViewFastScroller.a.
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            val handle = listener.q
                            if (handle != null) {
                                val coordinate =
                                    when (listener.fastScrollDirection) {
                                        RecyclerViewFastScroller.FastScrollDirection.HORIZONTAL -> RecyclerViewFastScroller.b(
                                            listener
                                        ).x
                                        RecyclerViewFastScroller.FastScrollDirection.VERTICAL -> RecyclerViewFastScroller.b(
                                            listener
                                        ).y
                                    }
                                handle.onDragged(coordinate, setPosition)
                            }
                        }
                        val itemCount = RecyclerViewFastScroller.d(listener).adapter?.itemCount ?: 0
                        // safeIndex is clamped to the last item. With zero items it becomes -1,
                        // and the check below then skips the popup update.
                        val safeIndex = kotlin.math.min(itemCount - 1, setPosition)
                        // A missing adapter on listener.n counts as one item.
                        val recyclerViewCount =
                            listener.n.adapter?.itemCount
                                ?: 1
                        // With no adapter on listener.n and safeIndex 0, the check passes (1 > 0)
                        // and the lookup below throws. With safeIndex 2, the check fails (1 > 2 is
                        // false) and nothing is thrown.
                        if (safeIndex >= 0 && recyclerViewCount > safeIndex) {
                            val adapter =
                                listener.n.adapter
                                    ?: throw IllegalAccessException("No adapter found, if you have an adapter then try placing if before calling the attachFastScrollerToRecyclerView() method")
                            // The adapter chooses how the popup listener.c is filled: as text, as
                            // a view update, or by hiding it.
                            when (adapter) {
                                is RecyclerViewFastScroller.OnPopupTextUpdate -> listener.c.text =
                                    adapter.onChange(safeIndex).toString()
                                is RecyclerViewFastScroller.OnPopupViewUpdate -> adapter.onUpdate(
                                    safeIndex,
                                    listener.c
                                )
                                else -> listener.c.visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        val layoutManager =
                            RecyclerViewFastScroller.d(listener).layoutManager
                        // The layout manager must be a LinearLayoutManager, or the cast throws.
                        // Only its orientation picks the axis for scrollBy.
                        when ((layoutManager as LinearLayoutManager).orientation) {
                            RecyclerView.HORIZONTAL -> RecyclerViewFastScroller.d(
                                listener
                            ).scrollBy(
                                handlePositionInRecyclerView.toInt(),
                                0
                            )
                            RecyclerView.VERTICAL -> RecyclerViewFastScroller.d(
                                listener
                            )
                                .scrollBy(
                                    0,
                                    handlePositionInRecyclerView.toInt()
                                )
                        }
                    }
                    return true
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Both ACTION_UP and ACTION_CANCEL end the drag.
                    listener.p = false
                    if (listener.b) {
                        val q =
                            listener.q
                        q?.onReleased()
                        // listener.o runs 200 ms after release, and only when listener.b is set.
                        listener.handler.postDelayed(
                            listener.o,
                            200
                        )
                    }
                    // The release is also handed to the scroller's own onTouchEvent, and its
                    // result is returned.
                    return listener.onTouchEvent(event)
                }
                // Any other action returns false and is not consumed.
                return false
            }
            2 -> {
                // The source must be a PopupHolder.
                val ph = source as PopupHolder
                val dismissRunnable = ph.dismissRunnable
                val dismissHandle = ph.handler
                val window = ph.popup
                val action = event.action
                val x = event.x.toInt()
                val y = event.y.toInt()
                // x and y are local touch coordinates cut to int. Only a press inside the shown
                // popup's bounds (0 ≤ x < width, 0 ≤ y < height) schedules the runnable, 250 ms
                // later. With a null window nothing is posted.
                if (action == MotionEvent.ACTION_DOWN && window != null && window.isShowing && x >= 0 && x < window.width && y >= 0 && y < window.height) {
                    dismissHandle.postDelayed(dismissRunnable, 250)
                } else if (action == MotionEvent.ACTION_UP) {
                    // An ACTION_UP cancels a pending run, so only a press held for 250 ms lets it
                    // run.
                    dismissHandle.removeCallbacks(dismissRunnable)
                }
                // Returning false always lets the touch carry on to the popup.
                return false
            }
