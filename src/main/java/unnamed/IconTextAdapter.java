/*
 * Supplies list rows that each show an icon and a title, taken from two parallel lists built from
 * the constructor's arrays. getView inflates a row layout only when no recycled view is given. It
 * keeps the row's icon and title views in a holder stored as the row's tag, so a reused row skips
 * the view lookups.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;

import java.util.Arrays;
import java.util.List;

public final class IconTextAdapter extends ArrayAdapter {
   public IconTextHolder holder;
   public final List icons;
   public final List titles;

   public IconTextAdapter(Context context, String[] strings, IconDrawable[] drawables) {
      // The row count comes from strings, so drawables needs at least as many entries or
      // get(position) throws.
      super(context, android.R.layout.select_dialog_item, strings);
      this.icons = Arrays.asList(drawables);
      this.titles = Arrays.asList(strings);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Object service = this.getContext().getSystemService("layout_inflater");
      LayoutInflater inflater = (LayoutInflater)service;
      if (convertView == null) {
         // With a null parent, the inflated row does not get layout parameters from a parent.
         convertView = inflater.inflate(R.layout.dialog_list_item, (ViewGroup)null);
         IconTextHolder newHolder = new IconTextHolder();
         this.holder = newHolder;
         ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
         newHolder.icon = iconView;
         TextView titleView = (TextView) convertView.findViewById(R.id.title);
         this.holder.title = titleView;
         convertView.setTag(this.holder);
      } else {
         // holder is a field, so after each call it points at the holder of the row bound last.
         this.holder = (IconTextHolder) convertView.getTag();
      }

      TextView titleView = this.holder.title;
      String title = (String) this.titles.get(position);
      titleView.setText(title);
      ImageView iconView = this.holder.icon;
      Drawable icon = (Drawable) this.icons.get(position);
      iconView.setImageDrawable(icon);
      return convertView;
   }
}
