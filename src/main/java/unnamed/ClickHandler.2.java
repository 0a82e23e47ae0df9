// cases of ClickHandler that no app code reaches; kept out of the build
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

