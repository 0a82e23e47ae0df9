/*
 * Binds a HistoryListItem's folder type to a list row. The label fills the name view and its first
 * character the initial view, the type id picks the action icon and whether the date row shows,
 * and the tag is parsed as a timestamp and reformatted for display. unbindView does nothing, so
 * each bind has to set every view itself, or a recycled row keeps the previous item's content.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.DateTimeFormatEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HistoryItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem>{

    public TextView initialView;
    public TextView nameView;
    public TextView dateView;
    public IconicsImageView iconView;
    public IconicsImageView actionIcon;


    public HistoryItemViewHolder(View root) {
        super(root);
    }

    @Override
    public void bindView(IItem item, List payloads){
        // The cast expects every item bound here to be a HistoryListItem; any other type throws
        // ClassCastException.
        HistoryListItem holder = (HistoryListItem) item;

        String formattedDate;
        IconDrawable iconDrawable;

        DocumentFolderType historyType = holder.folderType;

        // isEmpty rejects null and empty labels, and charAt(0) below needs a non-empty label.
        // Without a label, the name, initial and icon views are cleared.
        if (!TextUtils.isEmpty(historyType.label) && historyType.label.length() > 0) {

            // Ids 1 and 2 hide the date and show a disabled history or star icon. Any other id
            // shows the date and an enabled swap icon.
            if(historyType.id == 1){
                dateView.setVisibility(View.GONE);
                iconDrawable = IconFactory.create(CommunityMaterial.Icon2.cmd_history);
                iconDrawable.color(ThemeColors.iconPrimaryColor);
                actionIcon.setIcon(iconDrawable);
                actionIcon.setEnabled(false);

            }else if(historyType.id == 2){
                dateView.setVisibility(View.GONE);
                iconDrawable = IconFactory.create(CommunityMaterial.Icon3.cmd_star);
                iconDrawable.color(ThemeColors.iconPrimaryColor);
                actionIcon.setIcon(iconDrawable);
                actionIcon.setEnabled(false);

            }else{
                dateView.setVisibility(View.VISIBLE);
                iconDrawable = IconFactory.create(CommunityMaterial.Icon3.cmd_swap_vertical);
                iconDrawable.color(ThemeColors.iconPrimaryColor);
                actionIcon.setIcon(iconDrawable);
                actionIcon.setEnabled(true);
            }



            nameView.setText(historyType.label);
            // The first character of the label becomes the initial, so a label "Scans" shows "S".
            initialView.setText(String.valueOf(historyType.label.charAt(0)));
        } else {
            // This branch leaves dateView's visibility as an earlier bind set it; only the text,
            // the initial and the icon are cleared.
            nameView.setText(null);
            initialView.setText(null);
            actionIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(historyType.tag)){
            formattedDate = historyType.tag;
            // The format is fixed to MEDIUM, so only that switch branch runs, giving a medium
            // date, a space and the time.
            DateTimeFormatEnum dateFormat = DateTimeFormatEnum.MEDIUM;
            AppEnvironment appContext = DocScannerUtils2.appContext;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",Locale.getDefault());
            Date dateTime =null;
            // The patterns are tried in order, and the first that parses ends the loop, while a
            // failed attempt is logged before the next is tried. parse only needs a matching
            // prefix, so a tag with a trailing millisecond part already parses with the first
            // pattern and its milliseconds are dropped.
            for(SimpleDateFormat dateFormatter1 : new SimpleDateFormat[]{df,df1}) {
                try {
                    dateTime = dateFormatter1.parse(formattedDate);

                    break;
                } catch (ParseException e) {
                    ErrorLogger.log(e);
                }
            }

            if(dateTime!=null) {
                // The output follows the device's date and time settings through the platform
                // DateFormat helpers, with ModuleAppConfig.instance as the context.
                ModuleAppConfig context = ModuleAppConfig.instance;
                switch (dateFormat) {
                    case COMPACT:
                        formattedDate = android.text.format.DateFormat.getDateFormat(context).format(dateTime);
                        break;
                    case MEDIUM:
                        formattedDate = android.text.format.DateFormat.getMediumDateFormat(context).format(dateTime) + " "
                                + android.text.format.DateFormat.getTimeFormat(context).format(dateTime);
                        break;
                    case LONG:
                        formattedDate = android.text.format.DateFormat.getLongDateFormat(context).format(dateTime) + " "
                                + android.text.format.DateFormat.getTimeFormat(context).format(dateTime);
                        break;
                    default:
                        formattedDate = android.text.format.DateFormat.getMediumDateFormat(context).format(dateTime);
                        break;
                }
            }

            // If neither pattern parses, the raw tag is shown as is. An empty tag clears the date
            // text.
            dateView.setText(formattedDate);

        } else {
            dateView.setText(null);
        }
    }

    @Override
    public void unbindView(IItem item){
    }
}
