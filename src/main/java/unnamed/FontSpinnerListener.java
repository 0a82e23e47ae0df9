/*
 * Keeps the owner's font family in step with the spinner by turning the selected item's text into
 * an IPDFFontFamily constant.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;

public final class FontSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final Spinner spinner;
  public final FontSettingsOwner owner;

  public FontSpinnerListener(FontSettingsOwner fontSettingsOwner, Spinner spinner) {
    this.spinner = spinner;
    this.owner = fontSettingsOwner;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    FontSettings fontSettings = this.owner.fontSettings;
    // If the text matches no constant, or the selected item is null, the call throws and the catch
    // falls back to TIMES_ROMAN.
    try {
      fontSettings.fontFamily = IPDFFontFamily.valueOf(this.spinner.getSelectedItem().toString());
    } catch (Exception e) {
      fontSettings.fontFamily = IPDFFontFamily.TIMES_ROMAN;
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
