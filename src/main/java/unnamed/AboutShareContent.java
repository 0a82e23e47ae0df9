/*
 * Runs one of several UI-building bodies chosen by type, receiving a scope, a RenderState and an
 * int of change flags as its three arguments. Case 0 draws a "Rate & Share" header, a spacer, a
 * card of three entries and a closing spacer. Case 1 draws a string resource in the current
 * labelMedium style. Case 2 draws a warning line. Any other type reads the three arguments as an
 * ad format, an Integer and a String and hands them to an ironsource helper. Each drawing case
 * calls skipToGroupEnd instead when shouldRender returns false.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.model.AboutCardModel;
import com.cv.docscanner.model.InnerField;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.unity3d.mediation.LevelPlay;

import java.util.List;

public final class AboutShareContent implements TriFunction {
    /**
     * Fixed at construction: 0, 1 and 2 select the drawing cases, and every other value selects
     * the ironsource forwarding branch.
     */
    public final int type;

    public AboutShareContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int changed;
        boolean shouldRender;
        switch (this.type) {
            case 0:
                ColumnContentScope scope = (ColumnContentScope) obj;
                RenderState renderState = (RenderState) obj2;
                changed = ((Integer) obj3).intValue();
                scope.getClass();
                // Skips rendering when the inputs did not change
                shouldRender = (changed & 0x51) != 16;
                // Only bits 0x51 of the flags are tested. For example, changed = 16 gives 16 &
                // 0x51 = 16, so shouldRender is false. With changed = 17, the masked value is 17,
                // which is not 16, so it is true.
                if (renderState.shouldRender(changed & 1, shouldRender)) {
                    ModalCardKt.sectionHeader(IconFactory.create(CommunityMaterial.Icon3.cmd_web), "Rate & Share", DelayUtils.paddingValues(24.0f, 8.0f, 0.0f, 8.0f, 4), renderState, 3128);
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    Spacers.spacer(renderState, SizeModifiers.height(modifier, 16.0f));
                    // Each startGroup, rememberedValue, endGroup block makes one FieldAction. On
                    // the first pass the slot holds RenderDefaults.EMPTY, so a new ActionRouter is
                    // stored. Later passes get the same instance back. The three blocks must stay
                    // in this order and keep their startGroup and endGroup calls paired.
                    renderState.startGroup(1849434622);
                    Object remembered = renderState.rememberedValue();
                    DownloadResult empty = RenderDefaults.EMPTY;
                    if (remembered == empty) {
                        remembered = new ActionRouter(18);
                        renderState.updateRememberedValue(remembered);
                    }
                    FieldAction rateAction = (FieldAction) remembered;
                    renderState.endGroup(false);
                    InnerField rateField = new InnerField("Give us 5-Star", CommunityMaterial.Icon3.cmd_star, rateAction);
                    renderState.startGroup(1849434622);
                    Object remembered2 = renderState.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new ActionRouter(19);
                        renderState.updateRememberedValue(remembered2);
                    }
                    FieldAction recommendAction = (FieldAction) remembered2;
                    renderState.endGroup(false);
                    InnerField recommendField = new InnerField("Recommend to Friends", CommunityMaterial.Icon.cmd_account_group, recommendAction);
                    renderState.startGroup(1849434622);
                    Object remembered3 = renderState.rememberedValue();
                    if (remembered3 == empty) {
                        remembered3 = new ActionRouter(20);
                        renderState.updateRememberedValue(remembered3);
                    }
                    // The array order sets the card's row order: rate first, recommend second,
                    // contact third.
                    InnerField[] fields = new InnerField[3];
                    fields[0] = rateField;
                    fields[1] = recommendField;
                    FieldAction contactAction = (FieldAction) remembered3;
                    renderState.endGroup(false);
                    fields[2] = new InnerField("Contact Us", CommunityMaterial.Icon.cmd_email, contactAction);
                    List list = CameraKeyMapper.asList(fields);
                    ModalCardKt.aboutCard(new AboutCardModel(list), renderState, 8);
                    Spacers.spacer(renderState, SizeModifiers.height(modifier, 16.0f));
                } else {
                    renderState.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                RowContentScope rowScope = (RowContentScope) obj;
                RenderState renderState2 = (RenderState) obj2;
                changed = ((Integer) obj3).intValue();
                rowScope.getClass();
                shouldRender = (changed & 0x51) != 16;
                if (renderState2.shouldRender(changed & 1, shouldRender)) {
                    // The text style comes from TypographyLocals.CURRENT, read through the same
                    // RenderState at render time.
                    TextViews.text(RequestFactory.getString(renderState2, R.string.share_success_backup_cta), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) renderState2.consume(TypographyLocals.CURRENT)).labelMedium, renderState2, 0, 0, 131070);
                } else {
                    renderState2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                ColumnContentScope scope2 = (ColumnContentScope) obj;
                RenderState renderState3 = (RenderState) obj2;
                changed = ((Integer) obj3).intValue();
                scope2.getClass();
                shouldRender = (changed & 0x51) != 16;
                if (renderState3.shouldRender(changed & 1, shouldRender)) {
                    TextViews.text("\u26a0\ufe0f Version ID missing", null, ColorHelper.WARNING_COLOR, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, renderState3, 390, 0, 262138);
                } else {
                    renderState3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                // These are unchecked casts. Arguments of other types throw ClassCastException
                // here, before the call is made.
                return com.ironsource.mediationsdk.s.b((LevelPlay.AdFormat) obj, (Integer) obj2, (String) obj3);
        }
    }
}
