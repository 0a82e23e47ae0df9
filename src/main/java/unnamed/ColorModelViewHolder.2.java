// cases of ColorModelViewHolder that no app code builds; not compiled.
// ColorModelViewHolder view types 2 (LabelItem), 3 (ColorBottomMenuItem), default/4+ (BrushOptionItem), bind then unbind: no app code builds these types (only BottomOption: 0, ColorModelItem: 1) and the row classes exist nowhere
            case 2: {
                // Sets the label text on the calling thread, then passes the holder and row to a
                // TaskRunnable of kind 3 through AsyncTask.execute, which runs it on a background
                // thread.
                LabelItem item = (LabelItem) adapterItem;
                label.setText(item.title);
                AsyncTask.execute(new TaskRunnable(3, this, item));
                return;
            }
            case 3: {
                ColorBottomMenuItem item = (ColorBottomMenuItem) adapterItem;
                ImageView icon = this.icon;
                View proCard = this.proCard;
                TextView label = this.label;

                BottomItemsEnum bottomItemsEnum = item.menuItem;
                label.setText(bottomItemsEnum.toString());
                // The accent colour is used only when the row is selected and its menu item is
                // COLOR. A selected row with any other item gets the same plain icon colour as an
                // unselected row.
                if (item.isSelected() && bottomItemsEnum == BottomItemsEnum.COLOR) {
                    label.setTextColor(ThemeColors.secondaryColor);
                    IconDrawable iconDrawable = IconFactory.createSelectableIcon(bottomItemsEnum.getIcon());
                    iconDrawable.color(ThemeColors.secondaryColor);
                    iconDrawable.paddingDp(6);
                    icon.setImageDrawable(iconDrawable);
                } else {
                    label.setTextColor(ThemeColors.iconPrimaryColor);
                    IconDrawable iconDrawable = IconFactory.createSelectableIcon(bottomItemsEnum.getIcon());
                    iconDrawable.color(ThemeColors.iconPrimaryColor);
                    iconDrawable.paddingDp(6);
                    icon.setImageDrawable(iconDrawable);
                }

                // This reads the host's disabled state, not the row's. While it is set, the card
                // is dimmed to 60% and stops taking clicks.
                boolean isDisabled = item.host.state.disabled;
                if (!isDisabled) {
                    proCard.setAlpha(1.0F);
                    proCard.setEnabled(true);
                } else {
                    proCard.setAlpha(0.6F);
                    proCard.setEnabled(false);
                }
                return;
            }
            default: {
                BrushOptionItem item = (BrushOptionItem) adapterItem;
                ImageView icon = this.icon;
                TextView label = this.label;
                IconMenuItem iconMenuItem = item.option;
                label.setText(iconMenuItem.getDisplayName());

                // The colour tint applies only when the option's icon matches the COLOR brush
                // option's icon. Other options get an untinted icon.
                if (iconMenuItem.getIcon().equals(BrushOptions.COLOR.getIcon())) {
                    // Any colour value of -1 or above becomes -1, which is opaque white. For
                    // example, 0 (fully transparent) becomes -1. Opaque ARGB colours are negative
                    // ints, so black (0xFF000000) stays as it is.
                    if (item.color >= -1) {
                        item.color = -1;
                    }
                    IconDrawable iconDrawable = IconFactory.createSelectableIcon(iconMenuItem.getIcon());
                    iconDrawable.setColor(item.color);
                    icon.setImageDrawable(iconDrawable);
                } else {
                    icon.setImageDrawable(IconFactory.createSelectableIcon(iconMenuItem.getIcon()));
                }

                boolean showProCard = item.showProCard;
                if (showProCard) {
                    // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden card takes no
                    // space.
                    proCard.setVisibility(0);
                } else {
                    proCard.setVisibility(8);
                }
                return;
            }

            /**
             * This switch resets the rows. Label and bottom-menu rows only cast their row. Brush
             * rows clear the label text.
             */
            case 2: {
                LabelItem labelItem = (LabelItem) item;
                return;
            }
            case 3: {
                ColorBottomMenuItem colorBottomMenuItem = (ColorBottomMenuItem) item;
                return;
            }
            default: {
                BrushOptionItem brushOptionItem = (BrushOptionItem) item;
                label.setText("");
                return;
            }

