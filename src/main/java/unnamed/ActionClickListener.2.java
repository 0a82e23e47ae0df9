// Library cases of ActionClickListener that no app code reaches (not compiled).
// (kind 20: Material's password-toggle end icon click; no app file builds ActionClickListener(target, 20)).
            case 20:
                PasswordToggleHandler toggleHandler = (PasswordToggleHandler) target;
                TextView textView3 = toggleHandler.editText;
                if (textView3 != null) {
                    // The cursor position is saved before the transformation method changes,
                    // because swapping it can move the cursor. It is put back only when it was
                    // valid, that is not -1.
                    int selectionEnd = textView3.getSelectionEnd();
                    TextView textView4 = toggleHandler.editText;
                    // i becomes 1 only when the text is currently masked. The toggle then unmasks
                    // it, and otherwise masks it.
                    if (textView4 != null && (textView4.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        i = 1;
                    }
                    TextView textView5 = toggleHandler.editText;
                    if (i != 0) {
                        textView5.setTransformationMethod(null);
                    } else {
                        textView5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleHandler.editText.setSelection(selectionEnd);
                    }
                    toggleHandler.refreshToggleIcon();
                    return;
                }
                return;
// app cases of ActionClickListener that no app code reaches (no file builds ActionClickListener(target, 1/5/28)) and
// whose target classes (ClickActionHandler, DelayedActionHandler, SearchHistoryCallback)
// exist in no file; not compiled.
            case 1:
                ((ClickActionHandler) target).performAction();
                return;
            case 5:
                DelayedActionHandler handler = (DelayedActionHandler) target;
                handler.start();
                // start() runs now, and a follow-up task is posted to the main looper 300 ms
                // later. The delay holds even when this click is already on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new ThreadTask(handler, 3), 300L);
                return;
            case 28:
                SearchHistoryCallback searchHistoryCallback = (SearchHistoryCallback) target;
                ((SearchView) searchHistoryCallback.searchView).setQuery("", true);
                searchHistoryCallback.onQueryChanged(null, false);
                return;
