/*
 * Wraps a ConfigSnapshot so it can serve as a map key. equals compares the identity, paragraph
 * style, locale, font family, extra values and five flags. hashCode folds these snapshot fields
 * together with individual span and paragraph style fields into one int. Style equality goes
 * through isEquivalent, while the hash reads the style's fields one by one.
 */
package unnamed;

public final class ConfigKey {
    public final ConfigSnapshot settings;

    public ConfigKey(ConfigSnapshot settings) {
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true; otherwise only another ConfigKey can be equal.
        if (this == other) return true;

        if (other instanceof ConfigKey) {
            ConfigSnapshot a1 = this.settings;
            ConfigIdentity b1 = a1.identity;
            ConfigSnapshot a2 = ((ConfigKey) other).settings;

            // The identity, locale and font family are compared through ObjectUtils.areEqual, the
            // flags with ==, the style with isEquivalent and extra with FloatArrays.isEqual.
            return ObjectUtils.areEqual(b1, a2.identity)
                    && a1.style.isEquivalent(a2.style)
                    && ObjectUtils.areEqual(a1.locale, a2.locale)
                    && a1.flagOne == a2.flagOne
                    && a1.flagTwo == a2.flagTwo
                    && a1.flagThree == a2.flagThree
                    && ObjectUtils.areEqual(a1.fontFamily, a2.fontFamily)
                    && a1.flagFour == a2.flagFour
                    && a1.flagFive == a2.flagFive
                    && FloatArrays.isEqual(a1.extra, a2.extra);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        ConfigSnapshot a = this.settings;
        // The identity hash is computed first but only added to the result after the text
        // direction.
        int identityHash = a.identity.hashCode() * 31;
        ParagraphStyle b = a.style;
        SpanStyle spanStyleA = b.spanStyle;
        long fontSize = spanStyleA.fontSize;
        UnitType[] unitTypes = UnitTable.types;

        // Hash of the span style
        int result = Long.hashCode(fontSize) * 31;

        FontWeight fontWeight = spanStyleA.fontWeight;
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;

        FontStyle fontStyle = spanStyleA.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;

        FontSynthesis fontSynthesis = spanStyleA.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;

        TextDecoration textDecoration = spanStyleA.textDecoration;
        result = (result + (textDecoration != null ? textDecoration.hashCode() : 0)) * 31;

        String fontFamily = spanStyleA.fontFamily;
        // The font feature settings are mixed in by Utils2.hashMixLong right after the family is
        // added.
        result = Utils2.hashMixLong((result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31, 31, spanStyleA.fontFeatureSettings);

        LetterSpacing letterSpacing = spanStyleA.letterSpacing;
        result = (result + (letterSpacing != null ? Float.hashCode(letterSpacing.value) : 0)) * 31;

        TextGeometric geometric = spanStyleA.geometric;
        result = (result + (geometric != null ? geometric.hashCode() : 0)) * 31;

        ShadowHolder shadowHolder = spanStyleA.shadow;
        // Only the shadow inside the holder contributes to the hash, not the holder itself.
        result = (result + (shadowHolder != null ? shadowHolder.shadow.hashCode() : 0)) * 31;

        long background = spanStyleA.background;
        int colorDefault = ColorDefaults.unspecified;
        result = Utils2.hashMixLong(result, 31, background);

        LocaleList localeList = spanStyleA.localeList;
        result = (result + (localeList != null ? localeList.hashCode() : 0)) * 31;

        // Handle ParagraphStyle hash calculation
        result = (b.paragraph.hashCode() + result) * 31;

        TextDirectionHolder textDirectionHolder = b.textDirection;
        // The identity hash from the start joins the result here, alongside the text direction.
        result = (result + (textDirectionHolder != null ? textDirectionHolder.hashCode() : 0) + identityHash) * 31;

        // Continue with locale and other values
        result = ToastHelper.hashMix((StringFormatter.hashList(result, 31, a.locale) + a.flagOne) * 31, 31, a.flagTwo);
        result = Utils2.hashMixInt(a.flagThree, result, 31);

        // The rest of the values
        result = (a.fontFamily.hashCode() + result) * 31;
        result = (a.flagFour.hashCode() + result) * 31;
        result = (a.flagFive.hashCode() + result) * 31;

        // The extra value closes the hash; as in every earlier step, int overflow simply wraps
        // around.
        return Long.hashCode(a.extra) + result;
    }

}
