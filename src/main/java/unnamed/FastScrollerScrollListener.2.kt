// library case of FastScrollerScrollListener (qtalk RecyclerViewFastScroller's own scroll listener, onScrolled);
// no app code builds it with a kind other than 0; not compiled.

            else -> {
                super.onScrolled(recyclerView, dx, dy)
                val act = callBack as RecyclerViewFastScroller
                // calculate the scrollbar position
                if (act.p && act.b) return

                // A null layout manager skips all updates and takes the final else branch; a
                // manager that is not a LinearLayoutManager makes the cast below throw
                // ClassCastException.
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // Orientation picks the horizontal or the vertical range, extent and offset;
                    // any other value calls CommonCacheDatabase.s with the message and returns
                    // without touching the views.
                    val (scrollRange, scrollExtent, scrollOffset) = when ((layoutManager as LinearLayoutManager).orientation) {
                        LinearLayoutManager.HORIZONTAL -> ScrollMetrics(
                            recyclerView.computeHorizontalScrollRange(),
                            recyclerView.computeHorizontalScrollExtent(),
                            recyclerView.computeHorizontalScrollOffset(),
                        )
                        LinearLayoutManager.VERTICAL -> ScrollMetrics(
                            recyclerView.computeVerticalScrollRange(),
                            recyclerView.computeVerticalScrollExtent(),
                            recyclerView.computeVerticalScrollOffset(),
                        )
                        else -> {
                            CommonCacheDatabase.s("The orientation of the LinearLayoutManager should be horizontal or vertical")
                            return
                        }
                    }

                    // Content longer than the visible extent makes i get true and enables both
                    // views from b and f; when it all fits, the same views are disabled and i gets
                    // false.
                    if (scrollExtent < scrollRange) {
                        RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(act), true)
                        RecyclerViewFastScroller.b(act).isEnabled = true
                        RecyclerViewFastScroller.f(act).isEnabled = true

                        // Example: extent 500, offset 250, range 2000 gives (500 × 250 / 2000 +
                        // 250) / 2000 = 312.5 / 2000 = 0.15625, which g receives scaled by e(act)
                        // − c(act); offset 0 gives 0.
                        val scrollOffsetFraction =
                            (scrollExtent * scrollOffset.toFloat() / scrollRange.toFloat() + scrollOffset) / scrollRange
                        RecyclerViewFastScroller.g(
                            act,
                            scrollOffsetFraction * (RecyclerViewFastScroller.e(act) - RecyclerViewFastScroller.c(act))
                        )

                    } else {
                        RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(act), false)
                        RecyclerViewFastScroller.f(act).isEnabled = false
                        RecyclerViewFastScroller.b(act).isEnabled = false
                    }
                } else ErrorLogger2.k("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
            }
