// kind (viewType) != 0 of ItemViewHolder3 (the SpacerItem row) that no app code builds (only `new ItemViewHolder3(view, 0)`); not compiled.
// bindView:
            default:
                SpacerItem spacerItem = (SpacerItem) adapterItem;
                ColorHsv hsv = ColorHsv.from(spacerItem.size);
                View view = this.iconView;
                int height = hsv.resolve(view.getContext());
                // -1 is MATCH_PARENT, so the spacer spans the full width and only its height
                // varies.
                int i = -1;
                view.setLayoutParams(new ViewGroup.LayoutParams(i, height));
                return;
// unbindView:
            default:
                SpacerItem spacerItem = (SpacerItem) adapterItem;
                return;
