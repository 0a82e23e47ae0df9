package unnamed;

/**
 * Told the OCR language the picker loaded (OcrLanguageSuccessListener shows it in the preference
 * summary).
 */
public interface LanguageSelectedListener {
    void onSuccess(String language);
}
