// Library cases of LayoutChangeDispatcher that no app code reaches (not compiled).
// (the app builds only kind 1, MDLabelSlider's marker overlay; moved: kind 2 = Material's badged navigation item view layout listener, default = CameraX PreviewView's layout listener)
			case 2:
			{
				BadgedItemView itemView = (BadgedItemView) this.target;
				View view1 = itemView.innerContainer;
				View anchor = itemView.badgeAnchorView;
				int i = 0;
				int i1;
				// getVisibility() == 0 is View.VISIBLE, so only a shown anchor gets the badge's
				// bounds set to its drawing rectangle; a null badge is skipped.
				if (anchor.getVisibility() == 0) {
					BadgeOverlayDrawable drawable = itemView.badge;
					if (drawable != null) {
						Rect rect = new Rect();
						anchor.getDrawingRect(rect);
						drawable.setBounds(rect);
						drawable.updateAnchor(anchor, null);
					}
				}

				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.contentView.getLayoutParams();
				// i1 becomes the content's width plus its side margins, and right is reused for
				// its height plus its top and bottom margins: 100 wide with margins of 8 and 8
				// gives 116.
				i1 = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
				right = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
				if (itemView.layoutMode == 1 && itemView.requestedWidth == -2) {
					FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) view1.getLayoutParams();

					i = 1;

					if (itemView.requestedWidth == -2 && view1.getMeasuredWidth() != i1) {
						// Math.max keeps the content's need, so 116 stays even when maxItemWidth
						// or the item width less twice the inset is smaller.
						frameLayout.width = Math.max(i1, Math.min(itemView.maxItemWidth, itemView.getMeasuredWidth() - itemView.horizontalInset * 2));
					} else {
						i = 0;
					}

					if (view1.getMeasuredHeight() < right) {
						i = 1;
						frameLayout.height = right;
					}

					// i records a change of width or height, so the layout params are set again
					// only on a change.
					if(i != 0)
						view1.setLayoutParams(frameLayout);
				}
				return;
			}

			default: {
				PreviewView view2 = (PreviewView) this.target;
				// Only a change of size leads to the refresh; a move at the same size does
				// nothing.
				if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
					view2.a();
					CameraKeyMapper.verify();
					view2.getViewPort();
				}
				return;
			}

