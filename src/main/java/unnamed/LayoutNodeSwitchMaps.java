/*
 * Builds lookup tables from the ordinals of LayoutNode.LayoutState and LayoutNode.UsageByParent to
 * the case numbers 1 and 2 that switch statements over these enums use; every other constant maps
 * to 0.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutNodeSwitchMaps {
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent;

    static {
        int[] layoutStateMap = new int[LayoutNode.LayoutState.values().length];
        try {
            // If the loaded Compose library lacks a listed constant, the NoSuchFieldError is
            // swallowed and its slot stays 0 instead of failing class initialization.
            layoutStateMap[LayoutNode.LayoutState.Measuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutStateMap[LayoutNode.LayoutState.LayingOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = layoutStateMap;
        int[] usageByParentMap = new int[LayoutNode.UsageByParent.values().length];
        try {
            usageByParentMap[LayoutNode.UsageByParent.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usageByParentMap[LayoutNode.UsageByParent.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent = usageByParentMap;
    }
}
