package unnamed;

import static org.junit.Assert.assertEquals;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A date of year, month and day, as text in the form yyyy-mm-dd that parse reads. */
@RunWith(HostTestRunner.class)
public class DateYmdTest {

    @Test
    public void dateIsWrittenAsYearMonthDayAndReadBack() {
        DateYmd date = new DateYmd(2024, 3, 9);
        assertEquals("2024-03-09", date.toString());
        DateYmd read = DateYmd.parse(date.toString());
        assertEquals(2024, read.year);
        assertEquals(3, read.month);
        assertEquals(9, read.day);
    }
}
