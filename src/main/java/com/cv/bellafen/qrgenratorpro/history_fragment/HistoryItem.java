/*
 * Renders one saved QR record as a row in a FastAdapter list. HistoryItem holds the context, the
 * record and a menu listener, and its ViewHolder reads all three when binding: it builds the title
 * from the record's name and type, shows the content, the creation time and the stored image, and
 * marks selected rows with a check icon and an overlay. A tap on the row's options button goes
 * back through HistoryItemMenuOptionListener with the tapped item. unbindView clears the image and
 * texts so a recycled holder shows nothing stale before its next bind.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.BuilderUtils;
import unnamed.ThemeColors;

public class HistoryItem extends AbstractItem {
    /**
     * All three fields are read only by ViewHolder.bindView: context for Glide and icon drawables,
     * myQRData for every text and image, and listener for the options button.
     */
    Context context;
    MyQRData myQRData;
    HistoryItemMenuOptionListener listener;

    public HistoryItem(Context context, MyQRData myQRData, HistoryItemMenuOptionListener listener) {
        this.context = context;
        this.myQRData = myQRData;
        this.listener = listener;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.history_item;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell item kinds apart, so holders made from history_item are
        // reused only for rows of this class.
        return R.id.history_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<HistoryItem> {

        ImageView qRCode, qRCodeSelected, moreOptions;
        TextView historyQRTitle, historyQRDetail, historyCreated;
        FrameLayout overlay;

        public ViewHolder(View view) {
            super(view);
            qRCode = view.findViewById(R.id.history_qr_code);
            qRCodeSelected = view.findViewById(R.id.history_qr_selected);
            moreOptions = view.findViewById(R.id.history_option_btn);
            historyQRTitle = view.findViewById(R.id.history_qr_title);
            historyQRDetail = view.findViewById(R.id.history_qr_description);
            historyCreated = view.findViewById(R.id.history_qr_time);
            overlay = view.findViewById(R.id.overlay);
        }

        @Override
        public void bindView(HistoryItem item, List<Object> payloads) {
            // With a name, the title comes from BuilderUtils.startWith over the name and " (",
            // then the type title and ") " are appended; with a null or empty name, the type title
            // alone is shown.
            String qrName = item.myQRData.getQRName();
            if (!TextUtils.isEmpty(qrName)) {
                historyQRTitle.setText(BuilderUtils.startWith(qrName, " (")
                        .append(item.myQRData.getQrTypeTitle())
                        .append(") ")
                        .toString());
            } else {
                historyQRTitle.setText(item.myQRData.getQrTypeTitle());
            }
            historyQRTitle.setTextColor(ThemeColors.iconPrimaryColor);
            // The ellipsis is appended whatever the content length, so empty content shows as
            // "...".
            historyQRDetail.setText(item.myQRData.getQrContent() + "...");
            historyCreated.setText(QRUtils.formatDate(item.myQRData.getImgCreatedTime()));

            Glide.with(item.context)
                    .load(item.myQRData.getQrImagePath())
                    .into(qRCode);

            // The check icon is set on every bind but stays visible only on selected rows.
            qRCodeSelected.setImageDrawable(QRUtils.getIcons(item.context, ThemeColors.onPrimaryColor, CommunityMaterial.Icon.cmd_check_circle));

            // Both branches are needed because holders are recycled: a holder last bound to a
            // selected row must hide its check and overlay when rebound to an unselected one.
            if (item.isSelected()) {
                qRCodeSelected.setVisibility(View.VISIBLE);
                overlay.setVisibility(View.VISIBLE);
            } else {
                qRCodeSelected.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
            }

            moreOptions.setImageDrawable(QRUtils.getIcons(item.context, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon.cmd_dots_vertical));

            // The listener is set again on each bind so the lambda captures the item now shown; a
            // recycled holder would otherwise report the item it showed before.
            moreOptions.setOnClickListener(v -> {
                item.listener.onClickMoreOption(v, item);
            });
        }


        @Override
        public void unbindView(HistoryItem item) {
            // Only the image and texts are cleared here; visibility and the click listener are
            // left alone because bindView always sets them again.
            qRCode.setImageBitmap(null);
            historyCreated.setText(null);
            historyQRDetail.setText(null);
            historyQRTitle.setText(null);
        }
    }
}
