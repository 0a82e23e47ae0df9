// kind 1 of ClickActionListener (an e-mail input dialog's OK): no file builds kind 1 (SendToMeHelper asks for the address itself); not compiled.
         case 1:
            TextInputEditText textInputEditText = (TextInputEditText) this.target;
            ChipGroup errorGroup = (ChipGroup) this.view;
            StringArrayConsumer emailListener = (StringArrayConsumer) this.argument;
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.extra;

            // Validate the entered e-mail address
            if (EmailInputHelper.validate(this.context, EmailInputHelper.getValidator(), textInputEditText, errorGroup, false)) {
               // With no listener the dialog stays open and nothing is reported.
               if (emailListener != null) {
                  String result = String.valueOf(textInputEditText.getText());
                  String[] email = new String[]{result};
                  // An empty text shows a toast and keeps the dialog open; only a non-empty
                  // address is passed on and closes the dialog.
                  if (!TextUtils.equals(email[0], "")) {
                     emailListener.accept(email);
                     alertDialog.dismiss();
                  } else {
                     Toast.makeText(this.context, R.string.please_enter_email, 1).show();
                  }
               }
            }
            break;
