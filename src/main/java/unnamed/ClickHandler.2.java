// cases of ClickHandler that no app code reaches; not compiled.
// (app lambda duplicates: kinds 14-22 and 26 are the QR screens' own click lambdas, e.g. CreateTextQRCodeLayout's v -> focusTextAndShowKeyboard(v), which those screens hold as private methods; no app code builds these kinds)
         case 14:
            CreateFacebookQRCodeLayout.onFacebookCardClicked((CreateFacebookQRCodeLayout)this.target, view);
            break;
         case 15:
            CreateInstagramQRCodeLayout.focusInstagramAndShowKeyboard((CreateInstagramQRCodeLayout)this.target, view);
            break;
         case 16:
            CreateLinkedInQRCodeLayout.focusLinkedInAndShowKeyboard((CreateLinkedInQRCodeLayout)this.target, view);
            break;
         case 17:
            CreatePhoneQRCodeLayout.focusPhoneAndShowKeyboard((CreatePhoneQRCodeLayout)this.target, view);
            break;
         case 18:
            CreateQRActivity.handleBackClick((CreateQRActivity)this.target, view);
            break;
         case 19:
            CreateTextQRCodeLayout.focusTextAndShowKeyboard((CreateTextQRCodeLayout)this.target, view);
            break;
         case 20:
            CreateTwitterQRCodeLayout.focusTwitterAndShowKeyboard((CreateTwitterQRCodeLayout)this.target, view);
            break;
         case 21:
            CreateWhatsappQRCodeLayout.focusWhatsappAndShowKeyboard((CreateWhatsappQRCodeLayout)this.target, view);
            break;
         case 22:
            CreateYoutubeQRCodeLayout.focusYoutubeAndShowKeyboard((CreateYoutubeQRCodeLayout)this.target, view);
            break;

         case 26:
            EditQRActivity.onToolbarNavigationClick((EditQRActivity)this.target, view);
            break;
// --- moved later:
// kinds 7 (BottomMenuHost menu close), 9 (ClickableItem), 11 (RecyclerItemsAdapter refresh), 12 (SearchPanel clear), 24 (CancellableDialog), 25 (ItemActionHandler), 28 (ListController reload), default/29+ (FolderActionHandler create-folder dialog): no app code constructs these kinds and their target classes exist nowhere; kept out until some code builds them
         case 7:
            BMBaseView menuView = (BMBaseView)((BottomMenuHost)this.target).menuView;
            menuView.close();
            break;

         case 9:
            ((ClickableItem)this.target).performAction();
            break;

         case 11:
            ((RecyclerItemsAdapter)this.target).notifyDataSetChanged();
            // Called after the adapter refresh, so the change notice follows the redraw.
            LockedSet.notifyChanged();
            break;
         case 12:
            SearchPanel searchPanel = (SearchPanel)this.target;
            EditText searchInput = searchPanel.searchInput;
            // Without an input field nothing happens, not even the filter; a null text is skipped
            // but the filter still runs.
            if (searchInput != null) {
               Editable searchText = searchInput.getText();
               if (searchText != null) {
                  searchText.clear();
               }

               searchPanel.applyFilter();
            }
            break;

         case 24:
            ((CancellableDialog)this.target).cancel();
            break;
         case 25:
            ((ItemActionHandler)this.target).handleClick();
            break;

         case 28:
            ((ListController)this.target).reload();
            break;
         // Every kind not listed above, 29 and up, lands here and treats target as a folder
         // handler.
         default:
            FolderActionHandler folderHandler = (FolderActionHandler)this.target;
            AppMainActivity mainActivity = folderHandler.activity;
            // No activity means no dialog; the click does nothing.
            if (mainActivity != null) {
               CreateFolderDialog folderDialog = new CreateFolderDialog(mainActivity, mainActivity.currentBucketId, new DispatchingCallback(folderHandler, 2));
               int createFolder = com.cv.docscanner.R.string.create_folder;
               folderDialog.title = ModuleAppConfig.instance.getString(createFolder);
               folderDialog.show();
            }
            break;

