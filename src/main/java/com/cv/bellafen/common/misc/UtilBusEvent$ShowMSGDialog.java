package com.cv.bellafen.common.misc;

public class UtilBusEvent$ShowMSGDialog {

  public String title;
  public String msg;

  /**
   * Title and msg are stored as given; null is not rejected.
   */
  public UtilBusEvent$ShowMSGDialog(String title, String msg) {
    this.title = title;
    this.msg = msg;
  }
}
