package bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout{
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is derived from the width spec, so the height follows the width rather
        // than the parent's height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);


    }
}
