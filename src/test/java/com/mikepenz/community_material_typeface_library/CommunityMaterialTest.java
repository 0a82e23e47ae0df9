package com.mikepenz.community_material_typeface_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Icons named by text (server-configured cards) are looked up by constant name in all three enums. */
public class CommunityMaterialTest {

    @Test
    public void iconIsFoundByNameInAnyOfTheThreeEnums() {
        CommunityMaterial font = new CommunityMaterial();
        assertSame(CommunityMaterial.Icon.cmd_check_decagram, font.getIcon("cmd_check_decagram"));
        assertSame(CommunityMaterial.Icon2.cmd_file_multiple, font.getIcon("cmd_file_multiple"));
        assertSame(CommunityMaterial.Icon3.cmd_share_variant, font.getIcon("cmd_share_variant"));
        assertEquals((Character) CommunityMaterial.Icon3.cmd_share_variant.getCharacter(),
                font.getCharacters().get("cmd_share_variant"));
        try {
            font.getIcon("cmd_no_such_icon");
            fail("an unknown name must not resolve");
        } catch (IllegalArgumentException expected) {
            // the caller falls back to a default icon
        }
    }
}
