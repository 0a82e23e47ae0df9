/*
 * Builds, once at class initialization, a frozen table mapping class references to singleton
 * codecs. It covers strings, primitives, primitive arrays, unsigned number types, the unit value
 * and Void. The optional entries at the end are registered only if their classes can be loaded,
 * and build turns the filled TagArray into the published typeHandlers.
 */
package unnamed;

public abstract class TypeHandlerRegistry
{
    public static final TagArray typeHandlers;

    static {
        final TagArray tagArray = new TagArray();
        tagArray.put(ClassRefs.classOf(String.class), StringCodec.INSTANCE);
        // Keys for scalar types use primitive class objects; Character.TYPE is char.class rather
        // than java.lang.Character. The boxed wrapper classes are therefore separate keys, and
        // none of them is registered here.
        tagArray.put(ClassRefs.classOf(Character.TYPE), CharCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(char[].class), CharArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Double.TYPE), DoubleCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(double[].class), DoubleArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Float.TYPE), FloatCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(float[].class), FloatArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Long.TYPE), LongCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(long[].class), LongArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(UnsignedLong.class), UnsignedLongCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Integer.TYPE), IntCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(int[].class), IntArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(UnsignedInt.class), UnsignedIntCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Short.TYPE), ShortCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(short[].class), ShortArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(UnsignedShort.class), UnsignedShortCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Byte.TYPE), ByteCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(byte[].class), ByteArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(UnsignedByte.class), UnsignedByteCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Boolean.TYPE), BooleanCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(boolean[].class), BooleanArrayCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(UnitValue.class), UnitCodec.INSTANCE);
        tagArray.put(ClassRefs.classOf(Void.class), NothingCodec.INSTANCE);
        // Each optional entry sits in its own try, so a NoClassDefFoundError skips just that codec
        // and the remaining entries still get registered.
        try {
            final ClassRef durationClass = ClassRefs.classOf(DurationConverter.class);
            // forces initialization of the duration class before registering it
            final int initTrigger = DurationConverter.initTrigger;
            // The put runs only after the field read succeeds, so the duration codec is registered
            // only when DurationConverter initializes.
            tagArray.put(durationClass, DurationCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        try {
            tagArray.put(ClassRefs.classOf(UnsignedLongArray.class), UnsignedLongArrayCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        try {
            tagArray.put(ClassRefs.classOf(UnsignedIntArray.class), UnsignedIntArrayCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        try {
            tagArray.put(ClassRefs.classOf(UnsignedShortArray.class), UnsignedShortArrayCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        try {
            tagArray.put(ClassRefs.classOf(UnsignedByteArray.class), UnsignedByteArrayCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        try {
            tagArray.put(ClassRefs.classOf(UuidValue.class), UuidCodec.INSTANCE);
        }
        catch (NoClassDefFoundError e) {}
        // typeHandlers is assigned once from the built table, after every put including the
        // optional ones.
        typeHandlers = tagArray.build();
    }
}
