// Library cases of GalleryListener that no app code reaches (not compiled).
// (clearSelection, ComponentEventListener's role: the picker hands GalleryListener over as no ComponentEventListener;
// onSelectionChanged exists nowhere)
    @Override // unnamed.ComponentEventListener
    public void clearSelection() {
        activity.onSelectionChanged(null);
    }
