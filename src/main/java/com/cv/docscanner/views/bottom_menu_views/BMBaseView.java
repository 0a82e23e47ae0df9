/*
 * Keeps a stack of bottom-menu tool views inside a FrameLayout, with the last entry in tools as
 * the active, topmost one. Tools slide in from below while fading in, or slide down while fading
 * out, over 550 ms. Removal from the stack waits for the slide-out's end action. hideAll saves the
 * stack in previousTools, and restoreTools later puts that snapshot back and re-adds its views.
 */
package com.cv.docscanner.views.bottom_menu_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.ErrorLogger;
import unnamed.BackgroundRunnable;
import unnamed.ToastHelper;

public class BMBaseView extends FrameLayout {

	public static final int DEFAULT_INDEX = 0;

	public final ArrayList tools = new ArrayList();
	public final ArrayList previousTools = new ArrayList();

	public GestureDetector gestureDetector;

	public boolean isAnimating = false;

	public BMBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public BMBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BMBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BMBaseView(Context context) {
		super(context);
	}

	public static void showTool(View tool) {
		tool.setTranslationY(1000f);
		tool.setAlpha(0f);
		tool.animate()
				.translationY(0f)
				.alpha(1f)
				.setDuration(550L)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.start();
	}

	/**
	 * A null view skips the animation and runs the end action at once, and any exception also
	 * falls back to running it, so the caller's stack cleanup still happens.
	 */
	public static void hideTool(View toolView, Runnable endAction) {

		try {
			if (toolView == null) {
				endAction.run();
				return;
			}

			// Cancelling first stops any running show or hide on this view before the slide-out
			// starts.
			toolView.animate().cancel();
			toolView.animate()
					.translationY(1000f)
					.alpha(0f)
					.setDuration(550L)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withEndAction(new BackgroundRunnable(endAction, 0))
					.start();

		}
		catch (Exception e) {
			ErrorLogger.log(e);

			try {
				endAction.run();
			}
			catch (Exception ex) {
				ErrorLogger.log(ex);
			}
		}
	}

	public final void hideAll() {
		if (!tools.isEmpty()) {

			//keep in memory to re-use
			previousTools.clear();
			previousTools.addAll(tools);

			//slide out all views
			for (Object tool : tools) {
				// once hidden, the tools leave the stack (restoreTools puts the snapshot back)
				hideTool((View) tool, () -> tools.clear());
			}
		}
	}

	//removes every tool above the first one
	public final void removeExtraTools() {

		if (!tools.isEmpty()) {

			// Walks from the top down to index 1, so the first tool always stays; e.g. with four
			// tools, indices 3 and 2 are removed at once, and index 1 slides out before its end
			// action removes it.
			for (int i = tools.size() - 1 ; i > 0 ; i--) {

				View toolView = (View) tools.get(i);

				if (i == 1) {
					//hide with an end action instead of removing right away
					hideTool(toolView, () -> removeTool(toolView));
				}
				else {
					//remove at once
					tools.remove(toolView);
					removeView(toolView);
				}
			}
		}
	}

	public final void hideTopTool() {
		try {
			if (!tools.isEmpty()) {

				View toolView = (View) tools.get(tools.size() - 1);

				//slide out top view
				hideTool(toolView, () -> removeTool(toolView));
			}
		}
		catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	public final void restoreTools() {
		if (!previousTools.isEmpty()) {

			tools.clear();
			tools.addAll(previousTools);
			previousTools.clear();

			//slide up all views
			for (Object tool : tools) {
				showTool((View) tool);
			}

			// All children are removed and the restored tools re-added in stack order, so the
			// layout holds exactly the snapshot's non-null views.
			removeAllViews();

			for (Object tool : tools) {

				if (tool != null) {

					View toolView = (View) tool;

					//populate layout
					toolView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					addView(toolView);
				}
			}
		}
	}

	/** End action of a slid-out tool: it leaves the stack and the layout. */
	public final void removeTool(View toolView) {
		tools.remove(toolView);
		removeView(toolView);
	}

	public View getActiveTool() {
		if (!tools.isEmpty()) {
			// DEFAULT_INDEX is 0, so this reads entry size - 1, the tool on top.
			return (View) tools.get(tools.size() - (DEFAULT_INDEX + 1));
		}

		return null;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// gestureDetector must be assigned before touches arrive; when it consumes an event, the
		// touch stream is taken away from the child tools.
		return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
	}
}
