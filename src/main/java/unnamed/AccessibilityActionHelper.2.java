// Library cases of AccessibilityActionHelper that no app code reaches (not compiled).

import com.google.firebase.abt.component.AbtRegistrar;

    /**
     * Hands the lookup straight to DecoderLookup.getDecoderInfos, passing the MIME string and both
     * flags through unchanged. Its exception type is the only checked failure declared.
     */
    public List queryDecoders(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return DecoderLookup.getDecoderInfos(str, z, z2);
    }

    @Override
    public Object create(ComponentProvider container) {
        // The container must be a RestrictedComponentProvider, or the cast throws
        // ClassCastException before AbtRegistrar.a runs.
        return AbtRegistrar.a((RestrictedComponentProvider) container);
    }

    @Override
    public StreamExtractor[] getComponents() {
        // Types 13 and 14 each get their own extractor. Any other type value, including 0, gets
        // DefaultExtractor. Each call builds a new one-element array.
        switch (this.type) {
            case 13:
                return new StreamExtractor[]{new Type13Extractor()};
            case 14:
                return new StreamExtractor[]{new Type14Extractor()};
            default:
                return new StreamExtractor[]{new DefaultExtractor()};
        }
    }
