/*
 * Header row with save and share icons, built from an inflated layout. Every constructor runs
 * initViews, which looks up the icon views, sets white icon drawables on both and hides the share
 * section. setSaveShareHeaderData then wires the save icon's click handler.
 */
package com.cv.docscanner.views.bottom_menu_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.BottomMenuItem;
import unnamed.DialogClickListener2;
import unnamed.IconFactory;

public class BMHeaderSaveHistoryView extends LinearLayout {

	public static final int DEFAULT_STATE = 0;

	public ImageView saveIcon;
	public ImageView shareIcon;
	public LinearLayout shareLayout;

	public BMHeaderSaveHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		initViews(context);
	}

	public BMHeaderSaveHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	public BMHeaderSaveHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	public BMHeaderSaveHistoryView(Context context) {
		// Like the other constructors, this one inflates the layout, so the icon fields are set
		// once it returns.
		super(context);

		initViews(context);
	}

	public final void initViews(Context context) {

		// With this view as the root, the layout is attached as its children and the call returns
		// this view, so the lookups below search the inflated children.
		View view = View.inflate(context, R.layout.header_with_save_history_icon, this);

		LinearLayout includedLayout = (LinearLayout) view.findViewById(R.id.included_layout);
		shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
		saveIcon = (ImageView) view.findViewById(R.id.save_pdf_icon);
		shareIcon = (ImageView) view.findViewById(R.id.share_pdf_icon);

		saveIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_content_save));
		shareIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon3.cmd_watermark));

		// The share section starts GONE, so it takes no space in the row.
		shareLayout.setVisibility(View.GONE);
	}

	public void setSaveShareHeaderData(BottomMenuItem headerData) {

		// Each call installs a new listener, replacing the one from any earlier call.
		saveIcon.setOnClickListener(new DialogClickListener2(3));
	}
}
