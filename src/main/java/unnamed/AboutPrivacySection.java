package unnamed;

import com.cv.docscanner.model.AboutCardModel;
import com.cv.docscanner.model.InnerField;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.List;

public final class AboutPrivacySection implements TriArgFunction {
    public final int year;

    public AboutPrivacySection(int year) {
        this.year = year;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object flagsArg) {
        int flags = (Integer) flagsArg;
        // changed is false only when the masked bits equal exactly 16; for example flags 16 masks
        // to 16 and gives false, while flags 17 masks to 17 and gives true.
        boolean changed = (flags & 0x51) != 16;
        int forceMask = flags & 1;
        RenderStateImpl renderer = (RenderStateImpl) (RenderState) state;
        if (renderer.shouldRender(forceMask, changed)) {
            CaptureSessionStore.iconHeader(IconFactory.forIcon(CommunityMaterial.Icon3.cmd_web), "More Info", DelayUtils.padding(24.0f, 8.0f, 0.0f, 8.0f, 4), renderer, 3128);
            ModifierBase modifier = ModifierBase.INSTANCE;
            Spacers.spacer(renderer, SizeModifiers.height(modifier, 16.0f));
            CommunityMaterial.Icon3 shieldIcon = CommunityMaterial.Icon3.cmd_shield_search;
            // startGroup and endGroup must stay paired around each remembered-value lookup, or the
            // slots read on the next pass shift out of line.
            renderer.startGroup(1849434622);
            Object privacyAction = renderer.rememberedValue();
            SlotMarker empty = RenderStateDefaults.EMPTY;
            // The EMPTY sentinel marks a slot never filled, so the router is built and stored only
            // on the first pass.
            if (privacyAction == empty) {
                privacyAction = new ActionRouter(2);
                renderer.updateRememberedValue(privacyAction);
            }
            ActionFunction privacyClick = (ActionFunction) privacyAction;
            renderer.endGroup(false);
            InnerField privacyField = new InnerField("Privacy Policy", shieldIcon, privacyClick);
            CommunityMaterial.Icon3 termsIcon = CommunityMaterial.Icon3.cmd_text_box_multiple;
            renderer.startGroup(1849434622);
            Object termsAction = renderer.rememberedValue();
            if (termsAction == empty) {
                termsAction = new ActionRouter(0);
                renderer.updateRememberedValue(termsAction);
            }
            InnerField[] fields = new InnerField[2];
            fields[0] = privacyField;
            ActionFunction termsClick = (ActionFunction) termsAction;
            renderer.endGroup(false);
            fields[1] = new InnerField("Terms Of Services", termsIcon, termsClick);
            List list = GraphQLBinaryExpression.listOf(fields);
            CaptureSessionStore.aboutCard(new AboutCardModel(list), renderer, 8);
            Spacers.spacer(renderer, SizeModifiers.height(modifier, 16.0f));
            // The year is appended with Java's plain int-to-string conversion, so no digit
            // grouping or locale formatting is applied.
            String copyright = "Copyright \u00a9 " + this.year + " \u00b7 Examplesoft. All Rights Reserved.";
            long fontSize = CoroutineContextCheck.spOf(12);
            long textColor = ((ColorPalette) renderer.consume(PaletteLocals.LOCAL_PALETTE)).mutedTextColor;
            TextComponent.text(copyright, DelayUtils.paddingAll(SizeModifiers.fullWidth, 16.0f), textColor, fontSize, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, renderer, 24624, 0, 261096);
        } else {
            // When rendering is skipped, the renderer is moved past this group so its stored slots
            // stay in step.
            renderer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
