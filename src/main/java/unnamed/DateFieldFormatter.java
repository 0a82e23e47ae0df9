/*
 * Writes one calendar field as digits into a StringBuffer. MONTH writes the month as 01 to 12,
 * YEAR writes the last two digits of the year, and MONTH_UNPADDED writes the month without a
 * leading zero. formatTo reads the field chosen by style and hands it to appendDigits, which
 * writes it in that style's form.
 */
package unnamed;

import java.util.Calendar;

public final class DateFieldFormatter implements DateFormatter {
    
    public static final DateFieldFormatter MONTH = new DateFieldFormatter(0);
    
    public static final DateFieldFormatter YEAR = new DateFieldFormatter(1);
    
    public static final DateFieldFormatter MONTH_UNPADDED = new DateFieldFormatter(2);
    
    /**
     * 0 is MONTH, 1 is YEAR, and any other value, such as the 2 of MONTH_UNPADDED, falls to the
     * default branches.
     */
    public final int style;

    public DateFieldFormatter(int i) {
        this.style = i;
        
    }

    @Override
    public final int getDigitCount() {
        // Every style reports 2, including the unpadded month, which writes a single digit for
        // values below 10.
        switch (this.style) {
            case 0:
                return 2;
            case 1:
                return 2;
            default:
                return 2;
        }
        
    }

    @Override
    public final void formatTo(StringBuffer stringBuffer, Calendar calendar) {
        
    	switch (this.style) {
            case 0:
                // Calendar months count from 0, hence the + 1: January is 0 and is written as 01.
                appendDigits(stringBuffer, calendar.get(2) + 1);
                return;
            case 1:
                // only the last two digits of the year are written
                appendDigits(stringBuffer, calendar.get(1) % 100);
                return;
            // Style 2 reaches this default and formats the month just as MONTH does. Only
            // appendDigits treats it differently.
            default:         	
                appendDigits(stringBuffer, calendar.get(2) + 1);
                return;
        }
        
    }

    @Override
    public final void appendDigits(StringBuffer stringBuffer, int i) {
        
        switch (this.style) {
            case 0:
                // 48 is the code of '0', so i / 10 and i % 10 become the tens and units digits.
                // For example, 7 is written as "07". This gives two correct digits only for values
                // 0 to 99.
                stringBuffer.append((char) (48 + (i / 10)));
                stringBuffer.append((char) (48 + (i % 10)));
                return;
            case 1:
                stringBuffer.append((char) (48 + (i / 10)));
                stringBuffer.append((char) (48 + (i % 10)));
                return;
            default:                
                // Values below 10 get one digit, so March is written "3" while November stays
                // "11".
                if (i < 10) {
                    
                	stringBuffer.append((char) (48 + i));
                    
                } else {
                    
                	stringBuffer.append((char) (48 + (i / 10)));
                    
                	stringBuffer.append((char) (48 + (i % 10)));
                }
               
        }
        
    }
    
}
