// Library cases of FileCollector that no app code reaches (not compiled).
// (Glide-style registry lookup findByType over ClassTypePair entries: nothing calls it)
    /**
     * Every entry must be a ClassTypePair, or the cast throws ClassCastException. The first entry
     * in insertion order whose type equals cls or is a supertype of it wins; returns null if no
     * entry matches.
     */
    public final TypeHandler findByType(Class cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                ClassTypePair classTypePair = (ClassTypePair) this.entries.get(i);
                if (classTypePair.type.isAssignableFrom(cls)) {
                    return classTypePair.adapter;
                }
            }
            return null;
        }
    }
