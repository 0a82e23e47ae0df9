// Library cases of MultiTextWatcher that no app code reaches (not compiled).
            case 4:
                /**
                 * The positive button is enabled only for non-empty input, so "" disables it and
                 * "a" enables it; the length counts raw characters, so whitespace-only text still
                 * enables it.
                 */
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.target;
                int length = charSequence.toString().length();
                MaterialDialog.Builder builder = dialog.getBuilder();
                builder.getClass();
                boolean emptyInput = length == 0;
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!emptyInput);
                dialog.d(length, emptyInput);
                builder.getClass();
                return;
            case 5:
                ((SearchView) this.target).onTextChanged(charSequence);
                return;
// kinds 1 (colour picker dialog's hex field) and 2 (country code picker's search field): library watchers, never constructed by app code
            case 1:
                Object pickerTarget = this.target;
                ColorPickerDialog colorPicker = (ColorPickerDialog) pickerTarget;
                try {
                    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so the field holds the
                    // hex digits without the leading '#'; text that cannot be parsed, such as "zz"
                    // or an incomplete "12", throws and falls back to black.
                    colorPicker.color = Color.parseColor("#" + charSequence.toString());
                } catch (IllegalArgumentException e) {
                    colorPicker.color = Color.BLACK;
                }
                colorPicker.colorPreview.setBackgroundColor(colorPicker.color);
                /**
                 * The alpha slider and its label are synced only while that slider is visible (0
                 * is View.VISIBLE); the red, green and blue sliders below are always synced.
                 */
                if (colorPicker.alphaSeekBar.getVisibility() == 0) {
                    int alpha = Color.alpha(colorPicker.color);
                    colorPicker.alphaSeekBar.setProgress(alpha);
                    colorPicker.alphaValueText.setText("" + alpha);
                }
                int red = Color.red(colorPicker.color);
                colorPicker.redSeekBar.setProgress(red);
                int green = Color.green(colorPicker.color);
                colorPicker.greenSeekBar.setProgress(green);
                int blue = Color.blue(colorPicker.color);
                colorPicker.blueSeekBar.setProgress(blue);
                /**
                 * A typed hex value is not a palette entry, so the sub-palette flag is cleared and
                 * both selection indices are reset before the palette redraws.
                 */
                colorPicker.getArguments().putBoolean("in_sub", false);
                colorPicker.selectColorIndex(-1);
                colorPicker.selectShadeIndex(-1);
                colorPicker.updatePalette();
                return;
            case 2:
                Object adapterTarget = this.target;
                CountryCodeAdapter adapter = (CountryCodeAdapter) adapterTarget;
                String lowerCase = charSequence.toString().toLowerCase();
                View emptyView = adapter.emptyView;
                /**
                 * The empty view is hidden first (8 is View.GONE) and shown again only if the new
                 * filter result is empty.
                 */
                emptyView.setVisibility(8);
                /**
                 * A leading '+' is dropped so dial codes match with or without it: "+44" filters
                 * on "44", while "" stays "".
                 */
                String query = lowerCase.length() > 0 && lowerCase.charAt(0) == '+' ? lowerCase.substring(1) : lowerCase;
                adapter.appContext = adapter.filter(query);
                if (adapter.appContext.size() == 0) {
                    emptyView.setVisibility(0);
                }
                adapter.notifyDataSetChanged();
                /**
                 * Blank text hides the clear button, so "   " hides it as well as "" does.
                 */
                if (charSequence.toString().trim().equals("")) {
                    adapter.clearButton.setVisibility(8);
                    return;
                } else {
                    adapter.clearButton.setVisibility(0);
                    return;
                }
// Cases of unnamed.MultiTextWatcher.onTextChanged that no compiled file constructs (tag 3 and the
// SignatureEditor default; only AdvancePDFActivity builds tag 0), moved verbatim; not compiled.
            case 3:
                ActionCallbackAdapter actionCallbackAdapter = ((InputFormController) this.target).callbackAdapter;
                ((InputFormBinding) actionCallbackAdapter.delegate).confirmButton.setEnabled(!charSequence.toString().trim().isEmpty());
                return;
            default:
                SignatureEditor signatureEditor = (SignatureEditor) this.target;
                /**
                 * The signature text is read from the input field rather than from the callback
                 * argument; an empty field falls back to the default signature string resource.
                 */
                if (signatureEditor.signatureInput.getText().toString().isEmpty()) {
                    SignatureConfig.signatureText = ModuleAppConfig.instance.getString(R.string.signature);
                } else {
                    SignatureConfig.signatureText = signatureEditor.signatureInput.getText().toString();
                }
                /**
                 * The preview is redrawn after either branch so that it shows the updated
                 * SignatureConfig.signatureText.
                 */
                signatureEditor.preview.refresh();
                return;
