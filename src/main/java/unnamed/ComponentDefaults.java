/*
 * Builds a fixed set of shape, corner, container and text-style specs once, when the class is
 * initialized, and publishes them as static constants. Each spec comes from its own builder, in a
 * set order, inside a labeled block. Small and large variants of a spec differ mainly in key size,
 * 16 against 32. Any exception is logged through Logger2 and ends the block, so code that reads
 * these constants must be ready for null.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final ShapeSpec smallShapeSpec;
    public static final ShapeSpec largeShapeSpec;
    public static final CornerSpec smallCornerSpec;
    public static final CornerSpec largeCornerSpec;
    public static final ContainerSpec smallContainerSpec;
    public static final ContainerSpec largeContainerSpec;
    public static final TextStyle3 captionTextStyle;
    public static final TextStyle3 bodyTextStyle;
    public static final TextStyle3 labelTextStyle;
    public static final TextStyle3 defaultTextStyle;

    static {
        CipherSpec bodyCipher = CipherSpec.BODY;
        CipherSpec containerCipher = CipherSpec.CONTAINER;
        HashSpec containerHash = HashSpec.CONTAINER;
        HashSpec cornerHash = HashSpec.CORNER;
        CipherSpec shapeCipher = CipherSpec.SHAPE;

        // Values stay null from the first failure on
        ShapeSpec smallShape = null;
        ShapeSpec largeShape = null;
        CornerSpec smallCorner = null;
        CornerSpec largeCorner = null;
        ContainerSpec smallContainer = null;
        ContainerSpec largeContainer = null;
        TextStyle3 captionStyle = null;
        TextStyle3 bodyStyle = null;
        TextStyle3 labelStyle = null;
        TextStyle3 defaultStyle = null;

        // Example: if the large corner builder throws, both shape specs and the small corner spec
        // are kept and Logger2 receives the exception. The large corner, both containers and all
        // four text styles stay null.
        init: {
            try {
                // Keep this call order: resetDefaults runs after the key size is set and before
                // spec is assigned.
                KeyTemplateBuilder builder = ShapeSpec.builder();
                builder.initDefaults();
                builder.setKeySize(16);
                builder.resetDefaults();
                builder.spec = shapeCipher;
                smallShape = builder.build();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            try {
                KeyTemplateBuilder builder = ShapeSpec.builder();
                builder.initDefaults();
                builder.setKeySize(32);
                builder.resetDefaults();
                builder.spec = shapeCipher;
                largeShape = builder.build();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            // Both corner specs use an IV size of 16 and the cornerHash lock; only the key size
            // differs, 16 here and 32 below.
            try {
                PendingRequest request = CornerSpec.builder();
                request.setIvSize(16);
                request.setKeySize(16);
                request.resetDefaults();
                request.lock = cornerHash;
                smallCorner = request.buildConfig();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            try {
                PendingRequest request = CornerSpec.builder();
                request.setIvSize(16);
                request.setKeySize(32);
                request.resetDefaults();
                request.lock = cornerHash;
                largeCorner = request.buildConfig();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            // The small container uses key size 16 and tag size 16, and the large one uses 32 and
            // 32. Both use MAC key size 32, IV size 16, containerHash and containerCipher.
            try {
                InputSource source = ContainerSpec.builder();
                source.setKeySize(16);
                source.setMacKeySize(32);
                source.setTagSize(16);
                source.setIvSize(16);
                source.hash = containerHash;
                source.cipher = containerCipher;
                smallContainer = source.build();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            try {
                InputSource source = ContainerSpec.builder();
                source.setKeySize(32);
                source.setMacKeySize(32);
                source.setTagSize(32);
                source.setIvSize(16);
                source.hash = containerHash;
                source.cipher = containerCipher;
                largeContainer = source.build();
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            // Caption uses CipherSpec.CAPTION at 12, body uses the body spec at 12, and label uses
            // the same body spec at 8.
            try {
                captionStyle = TextStyle3.create(CipherSpec.CAPTION, 12);
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            try {
                bodyStyle = TextStyle3.create(bodyCipher, 12);
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            try {
                labelStyle = TextStyle3.create(bodyCipher, 8);
            } catch(Exception e) {
                Logger2.log(e);
                break init;
            }

            // defaultStyle is the same object as labelStyle, not a copy, and it is set only when
            // all nine earlier steps succeeded.
            defaultStyle = labelStyle;
        }

        // Each final static is assigned exactly once here, after the block, whether the block
        // ended normally or by break.
        smallShapeSpec = smallShape;
        largeShapeSpec = largeShape;
        smallCornerSpec = smallCorner;
        largeCornerSpec = largeCorner;
        smallContainerSpec = smallContainer;
        largeContainerSpec = largeContainer;
        captionTextStyle = captionStyle;
        bodyTextStyle = bodyStyle;
        labelTextStyle = labelStyle;
        defaultTextStyle = defaultStyle;
    }
}
