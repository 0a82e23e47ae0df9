/*
 * Supplies views to a ViewSwitcher. Each makeView call returns a new TextView built from the
 * stored context, with 14sp text in the theme's onSurface colour.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
   
	public final Context context;
    
	public TextViewFactory(Context context) {
       
    	this.context = context;
        
       
    }

    @Override
    public final View makeView() {
        
    	TextView textView = new TextView(context);
        
    	// Scaled pixels, so the size follows the user's font scale.
    	textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        
        // The colour is read from ThemeColors every time a view is made.
        textView.setTextColor(ThemeColors.onSurfaceColor);
        
        return textView;
        
    }
    
}
