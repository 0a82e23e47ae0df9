// Cases of unnamed.ResultCallback2.map that no file of the build constructs (kinds 0, 3, 6, 8:
// their builders are gone or kept out), moved verbatim; not compiled.
            case 0:
                ((ProgressDialogHelper) this.progress).dismiss();
                /**
                 * Every kind reads the same three fields and casts them its own way. Here the
                 * callback field holds a MultiCallback and the context field holds an Activity.
                 * The progress dialog is dismissed before either cast.
                 */
                MultiCallback multiCallback = (MultiCallback) this.callback;
                Activity activity = (Activity) this.context;
                // On failure the callback still fires, with null, so the caller always gets a
                // result.
                if (!taskResult.isFaulted()) {
                    // The result is cast to a raw ArrayList without a check, so a result of any
                    // other type fails here with a ClassCastException.
                    multiCallback.onResult((ArrayList) taskResult.getResult());
                } else {
                    // Duration 1 is Toast.LENGTH_LONG. The text is whatever ErrorLogger.log
                    // returns for the task's error.
                    Toast.makeText(activity, ErrorLogger.log(taskResult.getError()), 1).show();
                    multiCallback.onResult(null);
                }
                return null;
            case 3:
                ProgressDialogHelper progressDialogHelper2 = (ProgressDialogHelper) this.progress;
                Activity activity2 = (Activity) this.context;
                /**
                 * In kind 3 the callback field holds a TRANSFER_TYPE rather than a listener, and
                 * it supplies only the success message.
                 */
                TRANSFER_TYPE transfer_type = (TRANSFER_TYPE) this.callback;
                progressDialogHelper2.dismiss();
                if (!taskResult.isFaulted()) {
                    // Only an ImageActivity refreshes its own state, but every activity then has
                    // its views refreshed by TextStyler before the short success toast.
                    if (activity2 instanceof ImageActivity) {
                        ((ImageActivity) activity2).refreshState();
                    }
                    TextStyler.refreshViews(activity2);
                    Toast.makeText(activity2, transfer_type.getSuccessMSG(), 0).show();
                } else {
                    Toast.makeText(activity2, ErrorLogger.log(taskResult.getError()), 0).show();
                }
                return null;
            case 6:
                com.afollestad.materialdialogs.MaterialDialog materialDialog = (com.afollestad.materialdialogs.MaterialDialog) this.progress;
                Activity activity4 = (Activity) this.context;
                NameCallback nameCallback = (NameCallback) this.callback;
                /**
                 * In kind 6 the progress field holds a MaterialDialog, which is closed through
                 * DocScannerUtils2.dismissSafely instead of being dismissed directly.
                 */
                DocScannerUtils2.dismissSafely(materialDialog);
                if (taskResult.isFaulted()) {
                    Toast.makeText(activity4, ErrorLogger.log(taskResult.getError()), 0).show();
                } else if (taskResult.isCompleted()) {
                    nameCallback.onName((String) taskResult.getResult(), null);
                }
                return null;
            case 8:
                /**
                 * Kind 8 uses the fields in a different way: the callback field holds the backup
                 * manager and the context field holds the restore listener.
                 */
                LocalBackupManager localBackupManager = (LocalBackupManager) this.callback;
                ProgressDialogHelper progressDialogHelper5 = (ProgressDialogHelper) this.progress;
                RestoreListener restoreListener = (RestoreListener) this.context;
                progressDialogHelper5.dismiss();
                // Cleared before the activity check so a restore can run again even if the screen
                // is gone.
                localBackupManager.restoreRunning = false;
                Activity activity6 = localBackupManager.activity;
                /**
                 * When the manager's activity is finishing or destroyed, neither the listener nor
                 * any dialog is reached.
                 */
                if (!activity6.isFinishing() && !activity6.isDestroyed()) {
                    if (taskResult.isFaulted()) {
                        restoreListener.onError(taskResult.getError());
                    } else if (taskResult.getResult() == null) {
                        ModuleAppConfig.instance.getPreferenceHelper().remove("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY");
                        localBackupManager.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_select_restore_folder), new MultiCallback(localBackupManager, activity6, restoreListener, 26));
                    } else {
                        // A non-null result is shown as the dialog's text. Choosing restore hands
                        // over to BackupDialogListener kind 0 with the same manager and listener.
                        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity6);
                        dialogBuilder.title(R.string.local_backup_restore_title);
                        dialogBuilder.content((CharSequence) taskResult.getResult());
                        dialogBuilder.positiveText(R.string.restore);
                        dialogBuilder.negativeText(R.string.cancel);
                        dialogBuilder.onPositive(new BackupDialogListener(localBackupManager, restoreListener, 0));
                        dialogBuilder.show();
                    }
                }
                return null;
