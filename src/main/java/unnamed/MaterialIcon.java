package unnamed;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * One glyph of an icon font (the constants of CommunityMaterial.Icon/Icon2/Icon3 and
 * CustomCDSFont.Icon): Iconics' IIcon whose font is an IconFont.
 */
public interface MaterialIcon extends IIcon {

    @Override
    IconFont getTypeface();
}
