// library cases of GalleryListener that no app code reaches; kept out of the build
// (clearSelection, ComponentEventListener's role: the picker hands GalleryListener over as no ComponentEventListener;
// onSelectionChanged exists nowhere)
    @Override // unnamed.ComponentEventListener
    public void clearSelection() {
        activity.onSelectionChanged(null);
    }
