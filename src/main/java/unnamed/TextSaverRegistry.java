/*
 * Builds a fixed set of static save-and-restore pairs for text and geometry values once, during
 * class initialization, and offers restoreValue to run one conversion with null handling. Each
 * saver joins a save object and a restore object. Twenty are wrapped as CacheOwner with the
 * arguments false and 29, and ten as DualFunctionAdapter from the pair alone. Every field is
 * static final and assigned once in the static block, so the set cannot change after the class
 * loads.
 */
package unnamed;

public abstract class TextSaverRegistry {
    /**
     * A saver's declared type has to match the wrapper its entry in the static block constructs,
     * CacheOwner or DualFunctionAdapter.
     */
    public static final CacheOwner textStyleSaver;
    public static final CacheOwner paragraphStyleSaver;
    public static final CacheOwner spanStyleSaver;
    public static final CacheOwner shadowSaver;
    public static final CacheOwner lineHeightSaver;
    public static final CacheOwner fontFamilySaver;
    public static final CacheOwner textDecorationSaver;
    public static final CacheOwner textAlignSaver;
    public static final CacheOwner textDirectionSaver;
    public static final CacheOwner letterSpacingSaver;
    public static final CacheOwner baselineShiftSaver;
    public static final CacheOwner textGeometricTransformSaver;
    public static final CacheOwner localeListSaver;
    public static final CacheOwner textIndentSaver;
    public static final CacheOwner fontSaver;
    /**
     * DualFunctionAdapter fields begin here but are interleaved: pathSaver, rectSaver and the
     * corner, edge and radius savers below stay CacheOwner.
     */
    public static final DualFunctionAdapter colorSaver;
    public static final DualFunctionAdapter offsetSaver;
    public static final DualFunctionAdapter sizeSaver;
    public static final DualFunctionAdapter vectorSaver;
    public static final CacheOwner pathSaver;
    public static final CacheOwner rectSaver;
    public static final DualFunctionAdapter tileModeSaver;
    public static final DualFunctionAdapter matrixSaver;
    public static final DualFunctionAdapter paintSaver;
    public static final CacheOwner cornerSaver;
    public static final CacheOwner edgeSaver;
    public static final CacheOwner radiusSaver;
    public static final DualFunctionAdapter boxSaver;
    public static final DualFunctionAdapter marginSaver;
    public static final DualFunctionAdapter intOffsetSaver;

    static {
        // If any constructor in this block throws, class initialization fails with
        // ExceptionInInitializerError, and each later use of the class throws
        // NoClassDefFoundError.
        SaveFunction discardedSaverSave = new SaveFunction(13);
        RestoreFunction discardedSaverRestore = new RestoreFunction(20);
        new CacheOwner(discardedSaverSave, discardedSaverRestore, false, 29);

        // Save and restore halves need not come from matching classes: this pair joins a
        // SaveFunction with an ExtraRestoreFunction. Within each of the four numbered classes, no
        // number is used twice in this block.
        SaveFunction textStyleSaverSave = new SaveFunction(20);
        ExtraRestoreFunction textStyleSaverRestore = new ExtraRestoreFunction(2);
        textStyleSaver = new CacheOwner(textStyleSaverSave, textStyleSaverRestore, false, 29);

        // The only saver built from no-argument instances, of text.a and text.b, rather than from
        // the numbered function classes.
        androidx.compose.ui.text.a paragraphStyleSaverSave = new androidx.compose.ui.text.a();
        androidx.compose.ui.text.b paragraphStyleSaverRestore = new androidx.compose.ui.text.b();
        paragraphStyleSaver = new CacheOwner(paragraphStyleSaverSave, paragraphStyleSaverRestore, false, 29);

        ExtraSaveFunction spanStyleSaverSave = new ExtraSaveFunction(8);
        ExtraRestoreFunction spanStyleSaverRestore = new ExtraRestoreFunction(15);
        spanStyleSaver = new CacheOwner(spanStyleSaverSave, spanStyleSaverRestore, false, 29);

        ExtraSaveFunction shadowSaverSave = new ExtraSaveFunction(10);
        ExtraRestoreFunction shadowSaverRestore = new ExtraRestoreFunction(16);
        shadowSaver = new CacheOwner(shadowSaverSave, shadowSaverRestore, false, 29);

        SaveFunction lineHeightSaverSave = new SaveFunction(18);
        RestoreFunction lineHeightSaverRestore = new RestoreFunction(29);
        lineHeightSaver = new CacheOwner(lineHeightSaverSave, lineHeightSaverRestore, false, 29);

        SaveFunction fontFamilySaverSave = new SaveFunction(29);
        ExtraRestoreFunction fontFamilySaverRestore = new ExtraRestoreFunction(10);
        fontFamilySaver = new CacheOwner(fontFamilySaverSave, fontFamilySaverRestore, false, 29);

        ExtraSaveFunction textDecorationSaverSave = new ExtraSaveFunction(9);
        ExtraRestoreFunction textDecorationSaverRestore = new ExtraRestoreFunction(17);
        textDecorationSaver = new CacheOwner(textDecorationSaverSave, textDecorationSaverRestore, false, 29);

        ExtraSaveFunction textAlignSaverSave = new ExtraSaveFunction(11);
        ExtraRestoreFunction textAlignSaverRestore = new ExtraRestoreFunction(18);
        textAlignSaver = new CacheOwner(textAlignSaverSave, textAlignSaverRestore, false, 29);

        ExtraSaveFunction textDirectionSaverSave = new ExtraSaveFunction(12);
        RestoreFunction textDirectionSaverRestore = new RestoreFunction(19);
        textDirectionSaver = new CacheOwner(textDirectionSaverSave, textDirectionSaverRestore, false, 29);

        SaveFunction letterSpacingSaverSave = new SaveFunction(14);
        RestoreFunction letterSpacingSaverRestore = new RestoreFunction(21);
        letterSpacingSaver = new CacheOwner(letterSpacingSaverSave, letterSpacingSaverRestore, false, 29);

        SaveFunction baselineShiftSaverSave = new SaveFunction(15);
        RestoreFunction baselineShiftSaverRestore = new RestoreFunction(22);
        baselineShiftSaver = new CacheOwner(baselineShiftSaverSave, baselineShiftSaverRestore, false, 29);

        SaveFunction textGeometricTransformSaverSave = new SaveFunction(16);
        RestoreFunction textGeometricTransformSaverRestore = new RestoreFunction(23);
        textGeometricTransformSaver = new CacheOwner(textGeometricTransformSaverSave, textGeometricTransformSaverRestore, false, 29);

        SaveFunction localeListSaverSave = new SaveFunction(17);
        RestoreFunction localeListSaverRestore = new RestoreFunction(24);
        localeListSaver = new CacheOwner(localeListSaverSave, localeListSaverRestore, false, 29);

        SaveFunction textIndentSaverSave = new SaveFunction(19);
        RestoreFunction textIndentSaverRestore = new RestoreFunction(25);
        textIndentSaver = new CacheOwner(textIndentSaverSave, textIndentSaverRestore, false, 29);

        SaveFunction secondDiscardedSaverSave = new SaveFunction(21);
        RestoreFunction secondDiscardedSaverRestore = new RestoreFunction(26);
        new CacheOwner(secondDiscardedSaverSave, secondDiscardedSaverRestore, false, 29);

        SaveFunction fontSaverSave = new SaveFunction(22);
        RestoreFunction fontSaverRestore = new RestoreFunction(27);
        fontSaver = new CacheOwner(fontSaverSave, fontSaverRestore, false, 29);

        // colorSaver alone takes shared singletons, ColorSaveFunction.INSTANCE and
        // ResultMapper2.BOOL_TO_RESULT, instead of new numbered instances.
        ResultMapper2 colorSaverRestore = ResultMapper2.BOOL_TO_RESULT;
        colorSaver = new DualFunctionAdapter(ColorSaveFunction.INSTANCE, colorSaverRestore);

        SaveFunction offsetSaverSave = new SaveFunction(23);
        RestoreFunction offsetSaverRestore = new RestoreFunction(28);
        offsetSaver = new DualFunctionAdapter(offsetSaverSave, offsetSaverRestore);

        SaveFunction sizeSaverSave = new SaveFunction(24);
        ExtraRestoreFunction sizeSaverRestore = new ExtraRestoreFunction(0);
        sizeSaver = new DualFunctionAdapter(sizeSaverSave, sizeSaverRestore);

        SaveFunction vectorSaverSave = new SaveFunction(25);
        ExtraRestoreFunction vectorSaverRestore = new ExtraRestoreFunction(1);
        vectorSaver = new DualFunctionAdapter(vectorSaverSave, vectorSaverRestore);

        SaveFunction pathSaverSave = new SaveFunction(26);
        ExtraRestoreFunction pathSaverRestore = new ExtraRestoreFunction(3);
        pathSaver = new CacheOwner(pathSaverSave, pathSaverRestore, false, 29);

        SaveFunction rectSaverSave = new SaveFunction(27);
        ExtraRestoreFunction rectSaverRestore = new ExtraRestoreFunction(4);
        rectSaver = new CacheOwner(rectSaverSave, rectSaverRestore, false, 29);

        SaveFunction tileModeSaverSave = new SaveFunction(28);
        ExtraRestoreFunction tileModeSaverRestore = new ExtraRestoreFunction(5);
        tileModeSaver = new DualFunctionAdapter(tileModeSaverSave, tileModeSaverRestore);

        // From matrixSaver on, save halves are ExtraSaveFunction 0 to 7 in order, paired with
        // ExtraRestoreFunction 6 to 14 except 10, which fontFamilySaver uses.
        ExtraSaveFunction matrixSaverSave = new ExtraSaveFunction(0);
        ExtraRestoreFunction matrixSaverRestore = new ExtraRestoreFunction(6);
        matrixSaver = new DualFunctionAdapter(matrixSaverSave, matrixSaverRestore);

        ExtraSaveFunction paintSaverSave = new ExtraSaveFunction(1);
        ExtraRestoreFunction paintSaverRestore = new ExtraRestoreFunction(7);
        paintSaver = new DualFunctionAdapter(paintSaverSave, paintSaverRestore);

        ExtraSaveFunction cornerSaverSave = new ExtraSaveFunction(2);
        ExtraRestoreFunction cornerSaverRestore = new ExtraRestoreFunction(8);
        cornerSaver = new CacheOwner(cornerSaverSave, cornerSaverRestore, false, 29);

        ExtraSaveFunction edgeSaverSave = new ExtraSaveFunction(3);
        ExtraRestoreFunction edgeSaverRestore = new ExtraRestoreFunction(9);
        edgeSaver = new CacheOwner(edgeSaverSave, edgeSaverRestore, false, 29);

        ExtraSaveFunction radiusSaverSave = new ExtraSaveFunction(4);
        ExtraRestoreFunction radiusSaverRestore = new ExtraRestoreFunction(11);
        radiusSaver = new CacheOwner(radiusSaverSave, radiusSaverRestore, false, 29);

        ExtraSaveFunction boxSaverSave = new ExtraSaveFunction(5);
        ExtraRestoreFunction boxSaverRestore = new ExtraRestoreFunction(12);
        boxSaver = new DualFunctionAdapter(boxSaverSave, boxSaverRestore);

        ExtraSaveFunction marginSaverSave = new ExtraSaveFunction(6);
        ExtraRestoreFunction marginSaverRestore = new ExtraRestoreFunction(13);
        marginSaver = new DualFunctionAdapter(marginSaverSave, marginSaverRestore);

        ExtraSaveFunction intOffsetSaverSave = new ExtraSaveFunction(7);
        ExtraRestoreFunction intOffsetSaverRestore = new ExtraRestoreFunction(14);
        intOffsetSaver = new DualFunctionAdapter(intOffsetSaverSave, intOffsetSaverRestore);
    }

    // Returns the converted value, or Boolean.FALSE when the value or its conversion is null.
    public static final Object restoreValue(Object original, SaverContract saver, SaveScope scope) {
        Object restored;
        // original is tested before the assignment, so apply never receives null. A null input
        // returns Boolean.FALSE without calling the saver, a null result from apply also becomes
        // Boolean.FALSE, and any other result is returned unchanged, so callers cannot tell the
        // two null cases apart.
        return original != null && (restored = saver.apply(scope, original)) != null ? restored : Boolean.FALSE;
    }
}
