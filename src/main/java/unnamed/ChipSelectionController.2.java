// Library cases of ChipSelectionController that no app code reaches (not compiled).

    public void animateOffset(float from, float to) {
        cancelAnimation();

        this.store = ValueAnimator.ofFloat(from, to);
        gv listener = new gv(this, 0);
        ((ValueAnimator) this.store).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) this.store).addUpdateListener(listener);
        ((ValueAnimator) this.store).addListener(listener);
        ((ValueAnimator) this.store).setDuration(400);
        ((ValueAnimator) this.store).start();
    }

    public void animateZoom(float from, float to) {
        cancelAnimation();

        store = ValueAnimator.ofFloat(from, to);
        gv listener = new gv(this, 1);
        ((ValueAnimator) this.store).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) this.store).addUpdateListener(listener);
        ((ValueAnimator) this.store).addListener(listener);
        ((ValueAnimator) this.store).setDuration(400);
        ((ValueAnimator) this.store).start();
    }

    public void animateBounds(float anchorX, float anchorY, float from, float to) {
        cancelAnimation();

        store = ValueAnimator.ofFloat(from, to);
        ((ValueAnimator) store).setInterpolator(new DecelerateInterpolator());
        hv listener = new hv(this, anchorX, anchorY);
        ((ValueAnimator) store).addUpdateListener(listener);
        ((ValueAnimator) store).addListener(listener);
        ((ValueAnimator) store).setDuration(400);
        ((ValueAnimator) store).start();
    }

    public void cancelAnimation() {
        if (this.store != null) {
            // Three fields change roles by path: store is the animator here, the selected-id set
            // in the chip methods and a message handler in scheduleStateChange. Nothing is
            // cancelled when no animation is running.
            ValueAnimator animator = (ValueAnimator) this.store;
            animator.cancel();
            this.store = null;
        }

        // The flag is cleared and the scroller in helper is stopped even when no animator was set,
        // so any fling ends too.
        this.singleSelection = false;
        OverScroller scroller = (OverScroller) this.helper;
        scroller.forceFinished(true);
    }

    public boolean deselectChip(Chip chip, boolean requireMin) {
        int id = chip.getId();
        HashSet selectedIds = (HashSet) this.store;
        if (!selectedIds.contains(id)) return false;

        // With requireMin, the last selected chip is checked again and kept. For example, with the
        // set {7}, deselecting chip 7 returns false and 7 stays selected.
        if (requireMin && selectedIds.size() == 1 && selectedIds.contains(id)) {
            chip.setChecked(true);
            return false;
        }

        // The id leaves the set before the view is unchecked. The result is true only if the id
        // was actually removed.
        boolean wasSelected = selectedIds.remove(id);

        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return wasSelected;
    }

    public int getFirstSelectedChipId() {
        HashSet selectedIds = (HashSet) this.store;
        // Gives -1 unless single selection is on and the set is non-empty. In that mode selectChip
        // keeps at most one id, so the first one iterated is the only one.
        return (this.singleSelection && !selectedIds.isEmpty()) ? (Integer) selectedIds.iterator().next() : -1;
    }

    public ArrayList getCheckedChipIds(ViewGroup viewGroup) {
        // The result follows the order of the children in viewGroup, not the order of selection.
        // Selected ids with no Chip child in the group are left out.
        HashSet selected = new HashSet((HashSet)this.store);
        ArrayList result = new ArrayList();

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Chip && selected.contains(child.getId())) {
                result.add(child.getId());
            }
        }

        return result;
    }

    public boolean selectChip(Chip chip) {
        int id = chip.getId();
        HashSet selectedIds = (HashSet) this.store;

        // Selecting a chip that is already selected changes neither the set nor the view.
        if (selectedIds.contains(id)) return false;

        HashMap chipMap = (HashMap) this.host;
        // Outside single selection the lookup uses the key -1, so earlier selections normally stay
        // in place.
        Chip currentTopChip = (Chip) chipMap.get(this.getFirstSelectedChipId());

        if (currentTopChip != null) {
            this.deselectChip(currentTopChip, false);
        }

        boolean added = selectedIds.add(id);

        if (!chip.isChecked()) {
            chip.setChecked(true);
        }

        return added;
    }

    public void clearChipGroup() {
        if (helper != null) {
            new HashSet((HashSet) this.store);
            hd1 existingDelegate = (hd1) this.helper;
            ChipGroup chipGroup = (ChipGroup) existingDelegate.b;

            iq1 changeListener = chipGroup.g;

            if (changeListener != null) {
                chipGroup.h.getCheckedChipIds(chipGroup);
                kg1 listenerWrapper = (kg1) changeListener;

                ChipGroup chipGroup2 = (ChipGroup) listenerWrapper.a;
                if (chipGroup2.h.singleSelection) {
                    chipGroup2.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    public void scheduleScrollHandleHide() {
        PDFView host = (PDFView) this.host;
        // With no scroll handle nothing is scheduled. Otherwise the handle's runnable runs 1000 ms
        // later on its own handler.
        if (host.getScrollHandle() != null) {
            fj2 scrollHandle = (fj2) host.getScrollHandle();
            scrollHandle.h.postDelayed(scrollHandle.i, 1000);
        }
    }

    public void scheduleStateChange(boolean active, boolean value) {
        MessagePoolHandler messagePoolHandler = (MessagePoolHandler) this.store;
        // Only when both flags are true is the change posted at once, with no delay.
        if (active && value) {
            messagePoolHandler.post(new StateChangeRunnable(this, active, value));
            return;
        }

        BillingHolder billingHolder = (BillingHolder) this.host;
        // The holder task is queued 1000 ms ahead on helper's handler. It is also given to the
        // runnable posted now, which can then act on it.
        HolderRunnable holderTask = new HolderRunnable(billingHolder, 0);
        ((MessagePoolHandler) this.helper).handler.postDelayed(holderTask, 1000L);
        messagePoolHandler.post(new PendingStateChangeRunnable(this, holderTask, active, value));
    }

    public void setPendingValue(boolean value) {
        // Setting the same value again does nothing. The change is scheduled only in single
        // selection, always with active true, so true takes the immediate path and false takes the
        // delayed one.
        if (this.pendingValue != value) {
            this.pendingValue = value;
            if (this.singleSelection) {
                scheduleStateChange(true, value);
            }
        }
    }
