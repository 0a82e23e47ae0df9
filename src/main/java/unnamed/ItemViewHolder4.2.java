// Cases of ItemViewHolder4 that no app code builds (not compiled).
// ItemViewHolder4 modes 2 (BlendTextureItem), 4 (TextIconItem), 11 (ColorIconItem), bind then unbind: no app code builds these modes and the row classes exist nowhere
      case 2: {
         // Mode 2 shows a blend texture's name as the label and builds its icon from the same
         // texture, so both always describe one enum value.
         BlendTextureItem item = (BlendTextureItem) adapterItem;
         TextView label = this.label;
         BlendTextureEnum texture = item.texture;
         label.setText(texture.getName());
         boolean selected = item.isSelected();
         ImageView icon = this.icon;
         // Selection only changes the icon tint (secondary colour when selected, primary icon
         // colour otherwise); the label keeps its colour, unlike mode 4.
         if (selected) {
            IconDrawable drawable = IconFactory.createSelectableIcon(texture.getIcon());
            drawable.color(ThemeColors.secondaryColor);
            icon.setImageDrawable(drawable);
         } else {
            IconDrawable drawable = IconFactory.createSelectableIcon(texture.getIcon());
            drawable.color(ThemeColors.iconPrimaryColor);
            icon.setImageDrawable(drawable);
         }
         return;
      }

      case 4: {
         TextIconItem item = (TextIconItem) adapterItem;
         TextView label = this.label;
         String text = item.text;
         MaterialIcon itemIcon = item.icon;
         label.setText(text);
         boolean selected = item.isSelected();
         ImageView icon = this.icon;
         // Here selection recolours both parts: secondary colour for icon and label when selected,
         // otherwise primary icon colour and on-surface text colour.
         if (selected) {
            IconDrawable drawable = IconFactory.createSelectableIcon(itemIcon);
            drawable.color(ThemeColors.secondaryColor);
            icon.setImageDrawable(drawable);
            label.setTextColor(ThemeColors.secondaryColor);
         } else {
            IconDrawable drawable = IconFactory.createSelectableIcon(itemIcon);
            drawable.color(ThemeColors.iconPrimaryColor);
            icon.setImageDrawable(drawable);
            label.setTextColor(ThemeColors.onSurfaceColor);
         }
         return;
      }

      case 11: {
         ColorIconItem item = (ColorIconItem) adapterItem;
         TextView label = this.label;
         IconMenuItem menuItem = item.item;
         label.setText(menuItem.getDisplayName());
         ImageView icon = this.icon;
         IconDrawable drawable = IconFactory.createSelectableIcon(menuItem.getIcon());
         // Mode 11 takes its tint from the row's own colour value, not from a selection state, so
         // the icon looks the same whether or not the row is selected.
         drawable.setColorForSelectable(item.color);
         icon.setImageDrawable(drawable);
         return;
      }

      /**
       * On unbind, modes 2 and 11 clear the label text; mode 4 only casts the item and leaves
       * label and icon as they were bound.
       */
      case 2: {
         BlendTextureItem item = (BlendTextureItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }

      case 4: {
         TextIconItem item = (TextIconItem) adapterItem;
         return;
      }

      case 11: {
         ColorIconItem item = (ColorIconItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }

