// Library cases of GalleryImageViewHolder that no app code reaches (not compiled).
// (the legacy picker's cell: GalleryActivity left the build; its GalleryAdapter exists in no file)
    public final GalleryAdapter adapter;

    /**
     * A plain click on the image goes to onClick, and a long press goes to
     * GalleryLongClickListener built with 2. The image view itself serves as clickView, and
     * previewView stays null.
     */
    public GalleryImageViewHolder(GalleryAdapter galleryAdapter, View v) {
        super(v);
        adapter = galleryAdapter;
        imageView = (ImageView) v.findViewById(R.id.image);
        cardView = v.findViewById(R.id.card_view);
        selectImage = (ImageView) v.findViewById(R.id.select_img);
        bottomView = v.findViewById(R.id.bottom_view);
        TextView imageNumberText = v.findViewById(R.id.total_number_text);
        previewView = null;
        clickView = imageView;

        imageView.setOnClickListener(this);

        imageView.setOnLongClickListener(new GalleryLongClickListener(this,2));

    }

    /**
     * Toggles the clicked image in the activity's selection and redraws only that cell. A position
     * of -1 means the holder is no longer bound, so the click is dropped, and a null Uri is
     * ignored. When selectedUris is null, the image is added.
     */
    @Override
    public final void onClick(View v) {

        GalleryActivity galleryActivity = adapter.activity;
        int mirt = getAdapterPosition();
        if (mirt != -1) {
            Uri imagePathUri = adapter.getUri(getAdapterPosition());
            if (imagePathUri != null) {
                if (galleryActivity.selectedUris != null && galleryActivity.selectedUris.contains(imagePathUri)) {
                    galleryActivity.removeSelectedImage(imagePathUri);
                } else {
                    galleryActivity.addSelectedImage(imagePathUri);
                }
                adapter.notifyItemChanged(mirt);
            }
        }
    }
