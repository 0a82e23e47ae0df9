/*
 * Holds one bottom-sheet menu entry: its BSMenu value, an IconDrawable action, a plain title and
 * subtitle or a styled SpannableString title, an enabled flag and a badge count. Each constructor
 * fills a different subset of these. None of them sets badgeCount, so it stays 0 until it is
 * assigned.
 */
package unnamed;

import android.text.SpannableString;

import com.cv.bellafen.common.app_enums.BSMenu;

public final class BottomSheetMenuItem {
  public BSMenu menu;
  
  public IconDrawable action;
  
  public String title;
  
  public String subtitle;
  
  public boolean isEnabled;
  
  public int badgeCount;
  
  public SpannableString styledTitle;
  
  public BottomSheetMenuItem() {}
  
  public BottomSheetMenuItem(BSMenu menu, String title, String subtitle, IconDrawable action) {
    this.menu = menu;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
    this.isEnabled = true;
  }
  
  /**
   * Unlike the other title-based constructors, this one leaves the item disabled.
   */
  public BottomSheetMenuItem(BSMenu menu, String title, IconDrawable action) {
    this.isEnabled = false;
    this.menu = menu;
    this.title = title;
    this.action = action;
  }
  
  public BottomSheetMenuItem(BSMenu menu, String title, IconDrawable action, int unused) {
    this.menu = menu;
    this.title = title;
    this.action = action;
    this.isEnabled = true;
  }
  
  public BottomSheetMenuItem(BSMenu menu, SpannableString styledTitle, IconDrawable action, boolean isEnabled) {
    this.menu = menu;
    this.styledTitle = styledTitle;
    this.action = action;
    this.isEnabled = isEnabled;
  }
}
