/*
 * Shows the current tool's title in a TextSwitcher that cross-fades between titles. The state
 * holder is taken from the component context on attach and dropped on detach. The three event
 * handlers read the current tool's title from it and pass it to setTitle, and they do nothing
 * while no holder is attached.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bellafen.globalappsmodule.theme.ThemeColors;

import bellafen.editor.R;
import bellafen.editor.core.events.MenuStateEnterEvent;
import bellafen.editor.core.events.MenuStateLeaveEvent;
import bellafen.editor.core.events.ToolMenuLeaveEvent;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.widget.BaseComponentView;
import bellafen.editor.docscannereditor.ext.internal.cmp.state.EditorStateHolder;
import bellafen.editor.docscannereditor.ext.internal.cmp.context.ComponentContext;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.l;

public class ComponentNamePlate extends BaseComponentView {
    TextSwitcher titleSwitcher;
    private EditorStateHolder stateHolder;

    public ComponentNamePlate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentNamePlate(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context, R.layout.pes_component_name_plate, this);
        try {
            titleSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher);
            // Every text view the switcher creates is a 14sp label in the theme's text color.
            titleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView tv =  new TextView(context);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setTextColor(ThemeColors.textColor);
                    return tv;
                }
            });

            Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

            // Both fades last 600 ms, so the old title fades out while the new one fades in.
            in.setDuration(600);
            out.setDuration(600);

            titleSwitcher.setInAnimation(in);
            titleSwitcher.setOutAnimation(out);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onAttachContext(ComponentContext componentContext) {
        super.onAttachContext(componentContext);
        // The holder exists only while a component context is attached. Before attach and after
        // detach it is null, and title updates are skipped.
        stateHolder = componentContext.getStateModel(EditorStateHolder.class);
    }

    @Override
    protected void onDetachContext(ComponentContext componentContext) {
        super.onDetachContext(componentContext);
        stateHolder = null;
    }

    public void updateTitleFromState() {
        if(stateHolder == null) {
            return;
        }
        // Only the holder is checked here; updateTitleIfAvailable also checks that a current tool
        // exists.
        setTitle(stateHolder.getCurrentTool().getTitle());
    }

    protected void updateTitleIfAvailable() {
        if(stateHolder == null) {
            return;
        }

        if(stateHolder.getCurrentTool() == null) {
            return;
        }

        setTitle(stateHolder.getCurrentTool().getTitle());
    }

    @l(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateEnter(MenuStateEnterEvent event) {
        updateTitleFromState();
    }

    /**
     * Both leave handlers, one for menu states and one for tool menus, refresh the title only when
     * a holder and a current tool exist.
     */
    @l(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(MenuStateLeaveEvent event) {
        updateTitleIfAvailable();
    }

    @l(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(ToolMenuLeaveEvent event) {
        updateTitleIfAvailable();
    }

    /**
     * Any exception from the switcher is caught and the title is dropped. This includes a switcher
     * left null when setup in the constructor failed.
     */
    public void setTitle(String title) {
        try {
            titleSwitcher.setText(title);
        } catch (Exception e) {

        }
    }
}
