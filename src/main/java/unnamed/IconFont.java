package unnamed;

import com.mikepenz.iconics.typeface.ITypeface;

/** An icon font (CommunityMaterial, CustomCDSFont): Iconics' ITypeface whose icons are MaterialIcons. */
public interface IconFont extends ITypeface {

    @Override
    MaterialIcon getIcon(String key);
}
