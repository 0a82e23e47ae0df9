// library cases of MultiTextWatcher that no app code reaches; kept out of the build
            case 4:
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.target;
                int length = charSequence.toString().length();
                MaterialDialog.Builder builder = dialog.getBuilder();
                builder.getClass();
                // Unlike the form in tag 3, whitespace counts here: " " has length 1 and enables
                // the positive button.
                boolean emptyInput = length == 0;
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!emptyInput);
                dialog.d(length, emptyInput);
                builder.getClass();
                return;
            case 5:
                ((SearchView) this.target).onTextChanged(charSequence);
                return;
