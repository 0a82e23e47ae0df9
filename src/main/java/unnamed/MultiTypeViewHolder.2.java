// kind 3 of MultiTypeViewHolder (the LoadingSectionItem row) that no app code builds (items build kinds 0, 1, 2 and 4 only); not compiled.
// unbindView:
            case 3:
                LoadingSectionItem sectionItem = (LoadingSectionItem) item;
                break;
// bindView:
            case 3:
                LoadingSectionItem sectionItem = (LoadingSectionItem) item;

                RelativeLayout progressBar = (RelativeLayout) secondaryView;
                progressBar.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                LinearLayout buttonLayout = (LinearLayout) primaryView;
                buttonLayout.setVisibility(View.VISIBLE);
                itemView.post(new IndexedRunnable(3, sectionItem, this));

                sectionItem.owner.getController().state.callback = new DispatchingCallback(sectionItem, 0);
                break;

