/*
 * Array adapter for the owner's dropdown. The row whose text equals the owner's current text gets
 * a highlight background, wrapped in a ripple when ripple colours exist. updateColors derives the
 * ripple and tint state lists from the owner's rippleColors and highlightColor. The constructor
 * calls it once, so it must be called again whenever those owner values change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class TintedArrayAdapter extends ArrayAdapter
{
    public ColorStateList tintList;
    public ColorStateList rippleColor;
    public final DropdownTextView owner;
    
    public TintedArrayAdapter(final DropdownTextView owner, final Context context, final int n, final String[] array) {
        super(context, n, (Object[])array);
        this.owner = owner;
        this.updateColors();
    }
    
    public final void updateColors() {
        final DropdownTextView owner = this.owner;
        final ColorStateList l = owner.rippleColors;
        ColorStateList tintList = null;
        ColorStateList rippleColor;
        if (l != null) {
            final int[] pressedState = { android.R.attr.state_pressed };
            // The ripple uses only the owner's pressed colour; every other state maps to 0, which
            // is fully transparent.
            rippleColor = new ColorStateList(new int[][] { pressedState, new int[0] }, new int[] { l.getColorForState(pressedState, 0), 0 });
        }
        else {
            rippleColor = null;
        }
        this.rippleColor = rippleColor;
        // A tint list needs both a non-zero highlight colour and ripple colours. Selected and
        // hovered rows blend their ripple colour over the highlight, and all other states use the
        // highlight alone.
        if (owner.highlightColor != 0 && owner.rippleColors != null) {
            // A negative attribute matches when that state is absent, so these entries never apply
            // while pressed.
            final int[] hoveredState = { android.R.attr.state_hovered, -android.R.attr.state_pressed };
            final int[] selectedState = { android.R.attr.state_selected, -android.R.attr.state_pressed };
            final int colorForState = owner.rippleColors.getColorForState(selectedState, 0);
            final int colorForState2 = owner.rippleColors.getColorForState(hoveredState, 0);
            final int n2 = ColorBlending.compositeColors(colorForState, owner.highlightColor);
            final int n3 = ColorBlending.compositeColors(colorForState2, owner.highlightColor);
            tintList = new ColorStateList(new int[][] { selectedState, hoveredState, new int[0] }, new int[] { n2, n3, owner.highlightColor });
        }
        this.tintList = tintList;
    }
    
    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        final View view2 = super.getView(n, view, viewGroup);
        // Rows that are not TextViews are returned unchanged.
        if (view2 instanceof TextView) {
            final TextView textView = (TextView)view2;
            final DropdownTextView owner = this.owner;
            Drawable background = null;
            // Views are recycled, so non-matching rows get a null background to clear any
            // highlight left from earlier use.
            if (owner.getText().toString().contentEquals(textView.getText()) && owner.highlightColor != 0) {
                background = new ColorDrawable(owner.highlightColor);
                if (this.rippleColor != null) {
                    background.setTintList(this.tintList);
                    background = new RippleDrawable(this.rippleColor, background, (Drawable)null);
                }
            }
            textView.setBackground(background);
        }
        return view2;
    }
}
