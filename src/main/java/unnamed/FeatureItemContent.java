/*
 * Renders one entry of a list of feature items as a QuadFunction taking a list scope, an index, a
 * render state and change flags. It first merges caller-supplied change bits with its own checks
 * of scope and index, then either skips the entry or draws it. When drawing, it looks up the item
 * by index, turns a null or blank title or subtitle into an empty string, and shows the full entry
 * only when both link URL and link text are non-blank, otherwise a warning line. Every startGroup
 * is paired with an endGroup so the render state's nesting stays balanced.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureItemContent implements QuadFunction {
    
    public final ArrayList<FeatureItem> items;
    
    
    public FeatureItemContent(ArrayList<FeatureItem> items) {
        super();
        this.items = items;
        
    }
    
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object stateArg, Object flagsArg) {
        ListItemScope scope = (ListItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        RenderState state = (RenderState) stateArg;
        int flags = ((Number) flagsArg).intValue();
        // Collect which of the inputs changed since the previous pass.
        int dirty;
        // Neither bit 2 nor 4 set means the caller did not report whether the scope changed, so it
        // is checked here: 4 for changed, 2 for unchanged.
        if ((flags & 6) == 0) {
            dirty = (((RenderStateImpl) state).changed(scope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        
        // Same scheme for the index using bits 16 and 32.
        if ((flags & 48) == 0) {
            dirty |= ((RenderStateImpl) state).changedInt(index) ? 32 : 16;
        }
        
        // False only when bits 2, 16 and 128 are set and bit 1 is clear; with flags 0 bit 128
        // stays clear, so rendering is always requested.
        boolean mustRender = (dirty & 147) != 146;
        RenderStateImpl renderState = (RenderStateImpl) state;
        if (renderState.shouldExecute(dirty & 1, mustRender)) {
            // Throws IndexOutOfBoundsException if index is outside the list.
            FeatureItem item = items.get(index);
            // Distinct group keys per branch let the render state track the two layouts
            // separately.
            renderState.startGroup(903301111);
            String title = item.getTitle();
            String subtitle = null;
            if (title == null || TextChecks.isBlank(title)) {
                title = null;
            }
            String titleText = title != null ? title : "";
            String rawSubtitle = item.getSubtitle();
            if (rawSubtitle != null && !TextChecks.isBlank(rawSubtitle)) {
                subtitle = rawSubtitle;
            }
            String subtitleText = subtitle != null ? subtitle : "";
            String linkUrl = item.getLinkUrl();
            String linkText;
            // linkText is assigned inside the condition and only read after the null check passes,
            // thanks to short-circuit evaluation.
            if (linkUrl != null && !TextChecks.isBlank(linkUrl)
                    && (linkText = item.getLinkText()) != null && !TextChecks.isBlank(linkText)) {
                renderState.startGroup(903760468);
                CommonUtils.WhatsNewItem(null, titleText, subtitleText, item.getLinkUrl(), item.getIcon(), item.getLinkText(), renderState, 0);
                renderState.endGroup(false);
            } else {
                renderState.startGroup(903525860);
                long color = ColorHelper.WARNING_COLOR;
                TextRenderer.drawText("⚠️ Feature data missing", BaseModifier.INSTANCE, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, renderState, 438, 0, 
                      262136);
                renderState.endGroup(false);
            }
            renderState.endGroup(false);
        } else {
            renderState.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
