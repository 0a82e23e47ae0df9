// Library cases of DialogActionHandler that no app code reaches (not compiled).

    @Override
    public ReadOnlyList chooseSize(int index, SizeParams sizeParams, int[] supports) {
        // The four generic slots hold the chooser config, a label, per-index support flags and an
        // optional viewport size, and the casts only succeed if the builder filled them in that
        // order.
        ChooserConfig config = (ChooserConfig) first;
        String label = (String) second;
        int[] supportFlags = (int[]) third;
        Point viewportSize = (Point) fourth;
        int maxPixels;

        // The index must be within supportFlags, and the flag at that index is handed unchanged to
        // every BoundedItem built below.
        int selectedSupport = supportFlags[index];
        // A null viewport falls back to the config's maximum width and height, so the limit search
        // still has a target box.
        int x = viewportSize != null ? viewportSize.x : config.maxWidth;
        int y = viewportSize != null ? viewportSize.y : config.maxHeight;
        boolean orientationMayChange = config.flag;
        if (x == Integer.MAX_VALUE || y == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            // Smallest pixel count among records that still cover about 98% of the viewport
            maxPixels = Integer.MAX_VALUE;
            // The search looks for the smallest record that still fills at least 98% of the target
            // box in both directions; that record's pixel count becomes the cap for the second
            // loop.
            for (int i3 = 0; i3 < sizeParams.count; i3++) {
                TextRecord record = sizeParams.items[i3];
                int width = record.width;
                int height = record.height;
                // Records with a zero or negative dimension are left out of the search, which also
                // keeps the divisions below away from zero.
                if (width > 0 && height > 0) {
                    int targetWidth;
                    int targetHeight;
                    // When orientation may change and the record's landscape or portrait shape
                    // differs from the viewport's, the target box is turned. For example, a
                    // 1080x1920 record against a 1920x1080 viewport is compared with a box 1080
                    // wide and 1920 high.
                    if (orientationMayChange && (width > height) != (x > y)) {
                        targetWidth = y;
                        targetHeight = x;
                    } else {
                        targetHeight = y;
                        targetWidth = x;
                    }
                    // Comparing the cross products avoids floating point: widthProduct >=
                    // heightProduct means the record is at least as wide, relative to its height,
                    // as the target.
                    int widthProduct = width * targetHeight;
                    int heightProduct = height * targetWidth;
                    // The point is the largest box with the record's aspect ratio that fits inside
                    // the target. A wider record keeps the full target width, and a taller one
                    // keeps the full target height. For a 1080x1920 target and a 1080x1920 record,
                    // both products are 2,073,600 and the point is (1080, 1920).
                    Point point = widthProduct >= heightProduct
                            ? new Point(targetWidth, MathUtil.divide(heightProduct, width))
                            : new Point(MathUtil.divide(widthProduct, height), targetHeight);
                    int recordWidth = record.width;
                    int pixels = recordWidth * height;
                    // The float product is truncated to int. For a 1080x1920 point the thresholds
                    // are 1058 and 1881, so a 1080x1920 record qualifies with 2,073,600 pixels,
                    // while a 720x1280 record fails at 720 < 1058.
                    if (recordWidth >= ((int) (((float) point.x) * 0.98f)) && height >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        // One BoundedItem is built per record, in record order, so supports must have at least
        // sizeParams.count entries.
        ListBuilder builder = ListUtil.builder();
        for (int i7 = 0; i7 < sizeParams.count; i7++) {
            TextRecord record = sizeParams.items[i7];
            int width2 = record.width;
            int pixels = -1;
            int height2 = record.height;
            // Here only -1 marks an unknown dimension, unlike the > 0 test above. An unknown size
            // gets pixels -1 and is marked out of bounds, unless no cap was found.
            if (width2 != -1 && height2 != -1) {
                pixels = width2 * height2;
            }
            // The last argument is true when no cap exists, which includes the case where no
            // record reached 98%, or when the record's known pixel count is at or below the cap.
            BoundedItem boundedItem = new BoundedItem(index, sizeParams, i7, config, supports[i7], label, selectedSupport, maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels));
            builder.add(boundedItem);
        }
        return builder.build();
    }

    public void fulfillOnce() {
        // The slots hold the request, a shared once-flag, the completion source and a dispatcher.
        PendingRequest request = (PendingRequest) first;
        AtomicBoolean fulfilled = (AtomicBoolean) second;
        TaskCompletionSource completionSource = (TaskCompletionSource) third;
        TaskDispatcher dispatcher = (TaskDispatcher) fourth;

        // compareAndSet lets exactly one call fulfil the task. Every later call dispatches a
        // DispatchRunnable for the same request.
        if (fulfilled.compareAndSet(false, true)) {
            // The winning call requires the task to be still incomplete. If something else already
            // completed it, the precondition check rejects the call.
            Preconditions3.checkArgument(!completionSource.getTask().isComplete(), "Already fulfilled first user task");
            completionSource.setResult(EmptyResult.VALUE);
        } else {
            dispatcher.dispatch(new DispatchRunnable(request, 19));
        }
    }

    @Override
    public Object then(Task task) {
        // The installation-ID and token tasks arrive as prerequisites, and this continuation
        // inspects their outcomes itself rather than trusting the task it was chained to.
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) first;
        Task installationIdTask = (Task) second;
        Task tokenTask = (Task) third;
        Date date = (Date) fourth;
        // The installation ID is checked before the token, so when both failed the returned error
        // names the installation ID.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        String installationId = (String) installationIdTask.getResult();
        String token = ((TokenResult) tokenTask.getResult()).token;
        try {
            FetchResponse response = fetcher.fetch(installationId, date, token);
            // A nonzero status returns the response as is, without touching the cache. Only status
            // 0 goes on to write the fetched config.
            if (response.status != 0) {
                return Tasks.forResult(response);
            }
            ConfigCache configCache = (ConfigCache) fetcher.configCache;
            FetchedConfig fetchedConfig = response.config;
            ExecutorService executorService = configCache.executorService;
            // The cache write and cache update run in sequence on the cache's executor. The final
            // step, which produces the result from the response, runs on the fetcher's executor
            // and only if both earlier steps succeeded.
            return Tasks.call(executorService, new CacheWriteCallable(3, configCache, fetchedConfig))
                    .onSuccessTask(executorService, new CacheUpdateContinuation(18, configCache, fetchedConfig))
                    .onSuccessTask((Executor) fetcher.executor, new DialogCallback2(response, 22));
        } catch (FirebaseRemoteConfigException e3) {
            // A fetch failure is returned as a failed task rather than thrown, so callers see all
            // errors through the task.
            return Tasks.forException(e3);
        }
    }

// Kinds and methods of DialogActionHandler that no app code constructs or calls (not compiled).
    public DialogActionHandler(OcrActionHandler first, ArrayList third, ArrayList second, AFTER_OCR_ACTION fourth) {
        // caseId 10 routes to the case 10 branch. The second constructor argument is stored in
        // third and the third in second, and case 10 reads them back as files and selectedFiles
        // under that mapping.
        caseId = 10;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }


    @Override
    public void onValue(BottomSheetMenuItem item) {
        BarcodeResultHelper helper = (BarcodeResultHelper) first;
        MenuSheet menuSheet = (MenuSheet) second;
        BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) third;
        Barcode barcode = (Barcode) fourth;
        // The menu is dismissed and the dismissed flag reset before any action, so an action that
        // fails still leaves the menu closed.
        BarcodeResultHelper.dismissMenu(menuSheet);
        helper.dismissed = false;
        BSMenu menu = item.menu;
        String text = helper.text;
        NewCameraXActivity activity = helper.activity;

        // Copy, share and close need no barcode data. Every other item reads a typed part of the
        // barcode, which may be null when the barcode lacks that kind, and that is why each action
        // sits inside a try.
        if (menu == BSMenu.COPY) {
            OcrResultFragment.copyText(activity, text);
        } else if (menu == BSMenu.SHARE) {
            OcrResultFragment.shareText(activity, text);
        } else if (menu == BSMenu.CLOSE) {
            bottomSheetMenu.dismiss();
        } else {
            int messageRes;
            ModuleAppConfig config;
            if (menu == BSMenu.EMAIL) {
                Barcode.Email email = barcode.getEmail();
                try {
                    String[] strArr = new String[1];
                    // SENDTO with a bare mailto: URI limits matches to email apps, and the
                    // address, subject and body travel as extras.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    strArr[0] = email.getAddress();
                    intent.putExtra("android.intent.extra.EMAIL", strArr);
                    intent.putExtra("android.intent.extra.SUBJECT", email.getSubject());
                    intent.putExtra("android.intent.extra.TEXT", email.getBody());
                    config = ModuleAppConfig.instance;
                    int email1 = R.string.email;
                    // A chooser is shown, titled with the email string resource, rather than
                    // opening a default app directly.
                    activity.startActivity(Intent.createChooser(intent, config.getString(email1)));
                    return;
                } catch (ActivityNotFoundException notFound) {
                    messageRes = R.string.activity_not_found;
                    config = ModuleAppConfig.instance;
                } catch (Exception e1) {
                    ErrorLogger.log(e1);
                    // Errors other than a missing activity are logged and reported with the
                    // not_found_email_app message.
                    messageRes = R.string.not_found_email_app;
                    config = ModuleAppConfig.instance;
                }
            } else if (menu == BSMenu.MAP) {
                Barcode.GeoPoint geoPoint = barcode.getGeoPoint();
                try {
                    // The query is built from latitude and longitude joined by a comma.
                    String str1 = "http://maps.google.com/maps?q=loc:" + geoPoint.getLat() + "," + geoPoint.getLng();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str1));
                    // The intent names one specific maps activity. If that app is absent,
                    // ActivityNotFoundException leads to the activity_not_found toast.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    messageRes = R.string.activity_not_found;
                    config = ModuleAppConfig.instance;
                } catch (Exception e1) {
                    // Other map errors show a toast built from the logger's return value and skip
                    // the shared toast.
                    Toast.makeText(activity, ErrorLogger.log(e1), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (menu == BSMenu.CALL) {
                    try {
                        Uri parse = Uri.parse("tel:" + barcode.getPhone().getNumber());
                        // DIAL only opens the dialer with the number filled in and places no call.
                        // Any error, such as a barcode without a phone, is logged silently.
                        activity.startActivity(new Intent("android.intent.action.DIAL", parse));
                        return;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                }
                if (menu == BSMenu.MESSAGE) {
                    try {
                        Uri parse = Uri.parse("smsto:" + barcode.getSms().getPhoneNumber());
                        Intent intent = new Intent("android.intent.action.SENDTO", parse);
                        // The SMS text goes in the sms_body extra alongside the smsto: number.
                        intent.putExtra("sms_body", barcode.getSms().getMessage());
                        activity.startActivity(intent);
                        return;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                }
                if (menu == BSMenu.URL) {
                    // The URL starts empty, so a barcode without a URL part reaches the
                    // url_not_found toast instead of a null URI.
                    String url = "";
                    if (barcode.getUrl() != null) {
                        url = barcode.getUrl().getUrl();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            return;
                        } else {
                            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.url_not_found), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else if (menu == BSMenu.CALENDER) {
                    Barcode.CalendarEvent event = barcode.getCalendarEvent();
                    try {
                        int dayOfMonth = event.getStart().getDay();
                        int month = event.getStart().getMonth();
                        int year = event.getStart().getYear();
                        int hour = event.getStart().getHours();
                        int minute = event.getStart().getMinutes();
                        Calendar startCalendar = Calendar.getInstance();
                        // Calendar months are zero-based, so a barcode month of 3 becomes 2. set()
                        // leaves seconds and milliseconds at the current time's values.
                        startCalendar.set(year, month - 1, dayOfMonth, hour, minute);
                        int day2 = event.getEnd().getDay();
                        int month2 = event.getEnd().getMonth();
                        int year2 = event.getEnd().getYear();
                        int hour2 = event.getEnd().getHours();
                        int minute2 = event.getEnd().getMinutes();
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.set(year2, month2 - 1, day2, hour2, minute2);
                        Intent intent = new Intent("android.intent.action.INSERT");
                        intent.setType("vnd.android.cursor.item/event");
                        intent.putExtra("title", event.getSummary());
                        intent.putExtra("description", event.getDescription());
                        intent.putExtra("eventLocation", event.getLocation());
                        intent.putExtra("beginTime", startCalendar.getTimeInMillis());
                        intent.putExtra("endTime", endCalendar.getTimeInMillis());
                        // The event is always inserted as timed, never all-day, using the start
                        // and end instants computed above.
                        intent.putExtra("allDay", false);
                        activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        messageRes = R.string.activity_not_found;
                        config = ModuleAppConfig.instance;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else if (menu == BSMenu.CONTACT) {
                    Barcode.ContactInfo contactInfo = barcode.getContactInfo();
                    try {
                        Intent intent;
                        StringBuilder sb = new StringBuilder();
                        // Name parts are joined with spaces, and trim() removes the leading space
                        // when the first name is empty.
                        if (!TextUtils.isEmpty(contactInfo.getName().getFirst())) {
                            sb.append(contactInfo.getName().getFirst());
                        }
                        if (!TextUtils.isEmpty(contactInfo.getName().getMiddle())) {
                            sb.append(" ").append(contactInfo.getName().getMiddle());
                        }
                        if (!TextUtils.isEmpty(contactInfo.getName().getLast())) {
                            sb.append(" ").append(contactInfo.getName().getLast());
                        }
                        intent = new Intent("android.intent.action.INSERT");
                        intent.setType("vnd.android.cursor.dir/contact");
                        intent.putExtra("name", sb.toString().trim());
                        if (!contactInfo.getAddresses().isEmpty()) {
                            // This postal value is replaced by the address loop below, which
                            // writes postal again for every address.
                            intent.putExtra("postal", contactInfo.getAddresses().get(0).getAddressLines()[0]);
                        }
                        // Each phone type maps to one of three slots. A later phone of the same
                        // slot overwrites an earlier one, so only the last value per slot reaches
                        // the contact editor.
                        for (Barcode.Phone phone : contactInfo.getPhones()) {
                            if (4 == phone.getType()) {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 4);
                            } else if (2 == phone.getType()) {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 2);
                            } else if (1 == phone.getType()) {
                                intent.putExtra("secondary_phone", phone.getNumber());
                                intent.putExtra("secondary_phone_type", 1);
                            } else if (3 == phone.getType()) {
                                intent.putExtra("tertiary_phone", phone.getNumber());
                                intent.putExtra("tertiary_phone_type", 3);
                            } else {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 0);
                            }
                        }
                        // Emails follow the same slot rule as phones, with later entries
                        // overwriting earlier ones.
                        for (Barcode.Email email2 : contactInfo.getEmails()) {
                            if (2 == email2.getType()) {
                                intent.putExtra("email", email2.getAddress());
                                intent.putExtra("email_type", 2);
                            } else if (1 == email2.getType()) {
                                intent.putExtra("secondary_email", email2.getAddress());
                                intent.putExtra("secondary_email_type", 1);
                            } else {
                                intent.putExtra("tertiary_email", email2.getAddress());
                                intent.putExtra("tertiary_email_type", 0);
                            }
                        }
                        for (Barcode.Address address : contactInfo.getAddresses()) {
                            StringBuilder sb2 = new StringBuilder();
                            for (String str : address.getAddressLines()) {
                                // A space is added before every address line, so the joined text
                                // starts with a space. The last address decides the final postal
                                // and postal_type extras.
                                sb2.append(" ");
                                sb2.append(str);
                            }
                            intent.putExtra("postal", sb2.toString());
                            if (2 == address.getType()) {
                                intent.putExtra("postal_type", 2);
                            } else if (1 == address.getType()) {
                                intent.putExtra("postal_type", 1);
                            } else {
                                intent.putExtra("postal_type", 0);
                            }
                        }
                        intent.putExtra("company", contactInfo.getOrganization());
                        activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        messageRes = R.string.activity_not_found;
                        config = ModuleAppConfig.instance;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else {
                    return;
                }
            }
            // This shows the message chosen by whichever catch block fell through to it.
            ToastHelper.showToast(config, messageRes, activity, 0);
        }
    }

            case 0: {
                FileDeleteHelper deleteHelper = (FileDeleteHelper) first;
                CheckBox rememberBox = (CheckBox) second;
                ArrayList files = (ArrayList) third;
                Activity activity = (Activity) fourth;
                PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                // The checkbox state is saved and then read back, so the branch below follows the
                // box as just set.
                preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY", rememberBox.isChecked());
                if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                    // The loading dialog is opened before the background job and passed to the
                    // UI-thread continuation along with the activity and file list.
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
                    DeleteFilesTask deleteTask = new DeleteFilesTask(deleteHelper, files);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new DeleteFilesCallback(progressDialog, activity, files, 0), TaskResult.UI_THREAD_EXECUTOR);
                } else {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
                    FileListTask listTask = new FileListTask(0, files);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, listTask).continueWith(new FileListCallback(progressDialog, activity, files), TaskResult.UI_THREAD_EXECUTOR);
                }
                return;
            }
            case 1: {
                CropSelection cropSelection = (CropSelection) first;
                EditText editText = (EditText) second;
                InputValidator inputValidator = (InputValidator) third;
                RadioButton radioButton = (RadioButton) fourth;
                ImageActivity imageActivity = (ImageActivity) cropSelection.primary;
                String valueOf = String.valueOf(editText.getText());
                int pageNumber = 0;

                try {
                    // Input that is not a number leaves pageNumber at 0, which gives pageIndex -1.
                    // The text "3" gives index 2.
                    pageNumber = Integer.parseInt(valueOf);
                } catch (Exception ignored) {
                }
                int pageIndex = pageNumber - 1;
                // The keyboard is hidden and the dialog closed before the slow work starts.
                inputValidator.hideKeyboard(editText);
                dialog.dismiss();
                ArrayList all = imageActivity.repository.getAll(FileDataModel.class);
                boolean isChecked = radioButton.isChecked();
                MaterialDialog showProgressDialog = DocScannerUtils2.showLoadingDialog((ImageActivity) cropSelection.primary);
                // The crop task receives every FileDataModel record, the zero-based page index and
                // the radio button state.
                CropTask cropTask = new CropTask(cropSelection, pageIndex, all, isChecked);

                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, cropTask).continueWith(new ResultHandler2(3, cropSelection, showProgressDialog), TaskResult.UI_THREAD_EXECUTOR);
                // refresh() runs right after the task is queued, without waiting for the crop
                // result.
                imageActivity.refresh();
                return;
            }

            case 6: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) first;
                CheckBox rememberBox = (CheckBox) second;
                ArrayList files = (ArrayList) third;
                ArrayList dbFiles = (ArrayList) fourth;
                PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                // As in case 0, the remember choice is saved and read back, and its value picks
                // the 1 or 0 passed to both the delete task and its callback.
                preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY", rememberBox.isChecked());
                dialog.dismiss();
                boolean remember = ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY");
                FileDeleteHelper deleteHelper = favoriteActivity.deleteHelper;
                if (remember) {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(deleteHelper.activity);
                    FavoriteDeleteTask deleteTask = new FavoriteDeleteTask(deleteHelper, files, dbFiles, 1);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new FavoriteDeleteCallback(deleteHelper, progressDialog, 1), TaskResult.UI_THREAD_EXECUTOR);
                } else {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(deleteHelper.activity);
                    FavoriteDeleteTask deleteTask = new FavoriteDeleteTask(deleteHelper, files, dbFiles, 0);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new FavoriteDeleteCallback(deleteHelper, progressDialog, 0), TaskResult.UI_THREAD_EXECUTOR);
                }
                return;
            }

            case 10: {
                OcrActionHandler ocrActionHandler = (OcrActionHandler) first;
                ArrayList files = (ArrayList) third;
                ArrayList selectedFiles = (ArrayList) second;
                AFTER_OCR_ACTION afterOcrAction = (AFTER_OCR_ACTION) fourth;
                // The progress helper is shown before the OCR task is queued. The same helper goes
                // to the task and the callback, together with both file lists and the after-OCR
                // action.
                ProgressDialogHelper progressHelper = new ProgressDialogHelper(ocrActionHandler.context);
                progressHelper.show();
                OcrTextTask ocrTask = new OcrTextTask(progressHelper, selectedFiles);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, ocrTask).continueWith(new OcrResultCallback(ocrActionHandler, progressHelper, files, afterOcrAction, selectedFiles), TaskResult.UI_THREAD_EXECUTOR);
                dialog.dismiss();
                return;
            }
            case 11: {
                ShortcutHandler shortcutHandler = (ShortcutHandler) first;
                EditText tupleNumberEditText = (EditText) second;
                MultiPurposeHolder holder = (MultiPurposeHolder) third;
                ShortcutListener listener = (ShortcutListener) fourth;
                dialog.dismiss();
                // The entered text is stored on the handler before apply() so that apply can read
                // it. The handler's context must be an Activity for the cast to work.
                shortcutHandler.enteredText = tupleNumberEditText.getText().toString();
                shortcutHandler.apply((Activity) shortcutHandler.context, holder, listener);
                return;
            }
