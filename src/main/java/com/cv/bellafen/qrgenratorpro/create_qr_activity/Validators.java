/*
 * Static, input-only checks used by the QR type forms: phone numbers, loose URIs, e-mail addresses
 * and UPI ids, each returning a yes/no answer.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validators
{
  private Validators()
  {
  }

  public static String filterNumber(String number)
  {
    return number.replaceAll("[ .,\\-()]","");
  }
  /**
   * The first regex match must equal the whole filtered text, so "+1 (555) 123-4567" passes as
   * "+15551234567" but "12+3" fails, because the first match is only "12".
   */
  public static boolean isPhoneNumberValid(String number)
  {
    String filteredNumber = filterNumber(number);
    Pattern phone = Pattern.compile("\\+?[0-9]+");
    Matcher matcher = phone.matcher(filteredNumber);
    if (matcher.find() && matcher.group().equals((filteredNumber)))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  public static boolean isBasicallyValidURI(String uri)
  {
    if ((uri == null) ||
            (uri.indexOf(' ') >= 0) ||
            (uri.indexOf('\n') >= 0)) {
      return false;
    }
    int dotIndex = uri.indexOf('.');
    int colonIndex = uri.indexOf(':');
    // A dot or a colon is required, and any first dot must sit before the last two characters:
    // "a.com" passes, "ab.c" fails.
    return (dotIndex < uri.length() - 2) && ((dotIndex >= 0) || (colonIndex >= 0));
  }

  public static Boolean validateEmail(String emailText) {
    return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", emailText);
  }

  public static boolean validateUpiId(String upi){
    // matches() applies the pattern to the whole string, so text after the handle part of the id
    // makes it fail.
    Pattern upiValidator = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
    Matcher matcher = upiValidator.matcher(upi);
    return matcher.matches();
  }


}
