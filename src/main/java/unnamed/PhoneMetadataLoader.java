/*
 * Each instance creates a MetadataParser and a MetadataSource for the phone-number metadata proto
 * path, and keeps them in fields. The constructor also builds further metadata sources, proto
 * readers and concurrent maps. A static initializer constructs one instance with a
 * DefaultResourceLoader when the class is first initialised.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility class for loading phone number related metadata from protocol buffers.
 */
public final class PhoneMetadataLoader {

    public final MetadataParser metadataParser = new MetadataParser();
    public final MetadataSource phoneMetadataSource = new MetadataSource("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");

    static {
        new PhoneMetadataLoader(new DefaultResourceLoader());
    }

    /**
     * Constructs new instance of phone number metadata loader.
     */
    public PhoneMetadataLoader(ResourceLoader streamLoader) {
        new MetadataSource("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
        new MetadataSource("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");
        new ProtoReader(new PdfHelper(19));
        new ProtoReader(new CompatUtils());
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
