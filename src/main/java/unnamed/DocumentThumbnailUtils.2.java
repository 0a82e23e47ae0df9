// Library cases of DocumentThumbnailUtils that no app code reaches (not compiled).
// (postDelayedLoad: no caller; IndexedRunnable exists in no file)
    /**
     * Posts delayed thumbnail loading for specific item
     * @param recyclerView RecyclerView instance
     * @param adapter Adapter instance
     * @param position Item position to update
     */
    public static void postDelayedLoad(RecyclerView recyclerView,
                                       ResourceHelper   adapter,
                                       int position) {
        try {
            // The 200 ms delay leaves time for the list to finish its current layout before item
            // position is reloaded.
            recyclerView.postDelayed(new IndexedRunnable(recyclerView, position, adapter, 9), 200);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

