// Library cases of ValueConverters that no app code reaches (not compiled).
// (media3 CueGroup bundle marshalling: nothing calls marshallBundles)
    /**
     * Each item is turned into a Bundle and stored under "c", with the timestamp under "d". The
     * Parcel is recycled once its bytes are copied out.
     */
    public static byte[] marshallBundles(ImmutableCollection collection, long timestamp) {
        CueBundleConverter converter = new CueBundleConverter(2);
        ArrayList list = new ArrayList<>(collection.size());
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            list.add((Bundle) converter.apply(iterator.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", timestamp);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
