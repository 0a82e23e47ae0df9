// cases of DialogBackHandler that no app code reaches (no caller builds kinds 0/1; ClosableDialogFragment/CancelableDialogFragment exist nowhere); not compiled.
            case 1: {
                ((ClosableDialogFragment)this.owner).dismissDialog();
                break;
            }
            case 0: {
                ((CancelableDialogFragment)this.owner).closeDialog();
                break;
            }
