/*
 * Click listener that selects one of two options in ViewModeDialog. It passes true for variant 0
 * and false for any other variant to updateViewModeSelection, always with the same eight views.
 * Two listeners built over the same views therefore update both cards, titles, icons and radios
 * together. The dialog passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class OptionCardClickListener implements View.OnClickListener {
  public final int variant;
  public final TextView firstTitle;
  public final TextView secondTitle;
  public final IconicsImageView firstIcon;
  public final IconicsImageView secondIcon;
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final MaterialCardView firstCard;
  public final MaterialCardView secondCard;

  public OptionCardClickListener(ViewModeDialog viewModeDialog, TextView firstTitle, TextView secondTitle, IconicsImageView firstIcon, IconicsImageView secondIcon, RadioButton firstRadio, RadioButton secondRadio, MaterialCardView firstCard, MaterialCardView secondCard, int variant) {
      this.variant = variant;
      this.firstTitle = firstTitle;
      this.secondTitle = secondTitle;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
  }

  @Override
  public final void onClick(View view) {
    // Any variant other than 0, such as 1 or -1, passes false.
    switch (variant) {
    case 0:
    ViewModeDialog.updateViewModeSelection(true, this.firstTitle, this.secondTitle, this.firstIcon, this.secondIcon, this.firstRadio, this.secondRadio, this.firstCard, this.secondCard);
    return;
    default:
    ViewModeDialog.updateViewModeSelection(false, this.firstTitle, this.secondTitle, this.firstIcon, this.secondIcon, this.firstRadio, this.secondRadio, this.firstCard, this.secondCard);
    return;
    }

  }
}
