/*
 * Static lookup tables that turn LayoutState and UsageByParent ordinals into small case numbers
 * for switch statements. Each array is sized to the enum's constant count at runtime, and any
 * constant not listed maps to 0.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode$LayoutState;
import androidx.compose.ui.node.LayoutNode$UsageByParent;

public abstract class LayoutStateSwitchMap
{
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent;

    static {
        int[] stateMap = new int[LayoutNode$LayoutState.values().length];
        // Each assignment has its own NoSuchFieldError catch. A constant absent from the enum at
        // runtime leaves just that slot at 0 instead of aborting class initialization.
        try {
            stateMap[LayoutNode$LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LayoutNode$LayoutState.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LayoutNode$LayoutState.LayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LayoutNode$LayoutState.LookaheadLayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = stateMap;
        int[] usageMap = new int[LayoutNode$UsageByParent.values().length];
        try {
            usageMap[LayoutNode$UsageByParent.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usageMap[LayoutNode$UsageByParent.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent = usageMap;
    }
}
