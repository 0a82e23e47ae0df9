/*
 * Builds a cancelable bottom-sheet menu of three text options and gives them the labels at list
 * positions 0, 1 and 2, in camera, media, document order. Each option's click listener carries the
 * selection handler, this dialog and the option's position, so the handler learns which one was
 * tapped. An option whose view is absent from the layout or whose label is null is skipped for
 * that step without error.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import zendesk.commonui.R;

/**
 * A bottom sheet menu offering camera, media and document options.
 */
public final class AttachmentMenuDialog extends BottomSheetDialogBase {

    /**
     * @param context {@link AppCompatActivity} context
     * @param labels A list of labels for each of the options in the menu
     * @param targets Receives the option that was clicked
     */
    public AttachmentMenuDialog(AppCompatActivity context, List<String> labels, MenuSelectionHandler targets) {
        super(context);
        // getClass() on each argument throws a NullPointerException at once when labels or targets
        // is null, before the layout is inflated.
        labels.getClass();
        targets.getClass();
        setContentView(R.layout.zui_view_attachment_menu);
        TextView optionCamera = (TextView) findViewById(R.id.menu_item_camera);
        TextView optionMedia = (TextView) findViewById(R.id.menu_item_media);
        TextView optionDocument = (TextView) findViewById(R.id.menu_item_document);
        String tmp = CollectionUtils.getOrNull(0, labels);
        // A null label leaves the text defined in the layout in place.
        if (tmp != null) {
            TextView textView = optionCamera;
            if (textView != null) {
                textView.setText(tmp);
            }
        }
        String tmp1 = CollectionUtils.getOrNull(1, labels);
        if (tmp1 != null) {
            TextView textView2 = optionMedia;
            if (textView2 != null) {
                textView2.setText(tmp1);
            }
        }
        String tmp2 = CollectionUtils.getOrNull(2, labels);
        if (tmp2 != null) {
            TextView textView3 = optionDocument;
            if (textView3 != null) {
                textView3.setText(tmp2);
            }
        }
        TextView textView4 = optionCamera;
        if (textView4 != null) {
            textView4.setOnClickListener(new MenuItemClickListener(targets, this, 0));
        }
        TextView textView5 = optionMedia;
        if (textView5 != null) {
            textView5.setOnClickListener(new MenuItemClickListener(targets, this, 1));
        }
        TextView textView6 = optionDocument;
        if (textView6 != null) {
            textView6.setOnClickListener(new MenuItemClickListener(targets, this, 2));
        }
        setCancelable(true);
    }
}
