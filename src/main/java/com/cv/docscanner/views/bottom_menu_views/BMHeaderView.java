/*
 * Header row for a bottom menu: a main icon, a title, an optional action icon and a close icon,
 * filled in by setHeaderData from a BottomMenuItem. Touches are split by position. Those on the
 * close or action icon go to the icons themselves, and the rest go to a GestureDetector that lets
 * this row take over the gesture.
 */
package com.cv.docscanner.views.bottom_menu_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.docscanner.R;

import unnamed.IconFactory;
import unnamed.BottomMenuItem;
import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ViewGestureListener;

public class BMHeaderView extends LinearLayout {

	public TextView headerText;
	public ImageView mainIcon;
	public ImageView additionIcon;
	public ImageView closeIcon;

	public GestureDetector gestureHolder;

	public BMHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		initViews(context);
	}

	public BMHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	public BMHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	public BMHeaderView(Context context) {
		super(context);
	}

	public final void initViews(Context context) {

		View view = View.inflate(context, R.layout.header_with_close, this);

		mainIcon = (ImageView) view.findViewById(R.id.image);
		headerText = (TextView) view.findViewById(R.id.header_text);
		additionIcon = (ImageView) view.findViewById(R.id.additionIcon);
		closeIcon = (ImageView) view.findViewById(R.id.close_icon);

		gestureHolder = new GestureDetector(context, new ViewGestureListener(this, 1));
	}

	public static boolean isTouchOnView(View view, MotionEvent event) {

		int[] location = new int[2];

		view.getLocationOnScreen(location);

		float rawX = event.getRawX();
		float rawY = event.getRawY();

		// Compares raw screen coordinates with the view's on-screen rectangle, edges included;
		// e.g. a view at (100, 200) sized 48 by 48 contains a touch at (148, 248).
		return (
				rawX >= location[0]
				&& rawX <= location[0] + view.getWidth()
				&& rawY >= location[1]
				&& rawY <= location[1] + view.getHeight()
		);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false for touches on either icon lets their click listeners fire instead of
		// the detector claiming the gesture.
		boolean intercept = isTouchOnView(closeIcon, ev) || isTouchOnView(additionIcon, ev);
		if (intercept) {
			return false;
		}

		return gestureHolder.onTouchEvent(ev);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Events the detector does not consume fall back to the normal LinearLayout handling.
		return gestureHolder.onTouchEvent(event) || super.onTouchEvent(event);
	}

	public void setHeaderData(BottomMenuItem headerData) {

		String text = headerData.title;
		MaterialIcon rightMenuIcon = headerData.actionIcon;

		// An empty or null title leaves the previously shown text in place.
		if (!TextUtils.isEmpty(text)) {
			headerText.setText(headerData.title);
		}

		if (rightMenuIcon == null) {
			additionIcon.setVisibility(View.GONE);
		}
		else {
			additionIcon.setVisibility(View.VISIBLE);
			IconDrawable actionDrawable = IconFactory.create(rightMenuIcon);
			actionDrawable.paddingDp(5);
			actionDrawable.color(-7829368);
			actionDrawable.invalidateSelf();
			additionIcon.setImageDrawable(actionDrawable);
		}

		// A null action listener keeps any listener set before, while the close listener below is
		// always replaced, even with null.
		if (headerData.actionListener != null) {
			additionIcon.setOnClickListener(headerData.actionListener);
		}

		IconDrawable mainDrawable = IconFactory.create(headerData.icon);
		mainDrawable.paddingDp(5);
		mainDrawable.color(-7829368);
		mainDrawable.invalidateSelf();
		mainIcon.setImageDrawable(mainDrawable);
		closeIcon.setOnClickListener(headerData.closeListener);
	}
}
