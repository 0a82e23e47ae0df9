/*
 * Checks the text ErrorLogger returns for different errors, and how wrap and wrapException treat
 * unchecked, checked and DSException inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cv.bellafen.common.exceptions.DSException;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cv.docscanner.HostTestRunner;

import java.io.IOException;

@RunWith(HostTestRunner.class)
public class ErrorLoggerTest {

    @Test
    public void loggingAnErrorWithoutFirebaseGivesTheUsersText() {
        DSException withText = new DSException("raw", false);
        withText.userMessage = "Try again later";
        assertEquals("Try again later", ErrorLogger.log(withText));
        // With no user text set, the logged exception's own message comes back.
        assertEquals("disk full", ErrorLogger.log("saving", new IOException("disk full")));
        // An exception with no message falls back to its simple class name.
        assertEquals("IllegalStateException", ErrorLogger.getErrorMessage(new IllegalStateException()));
    }

    @Test
    public void wrappingKeepsUncheckedAndDSExceptionsAsTheyAre() {
        IllegalArgumentException unchecked = new IllegalArgumentException("x");
        assertSame(unchecked, ErrorLogger.wrap(unchecked));
        IOException checked = new IOException("y");
        // A checked exception comes back wrapped, with the original exception as its cause.
        assertSame(checked, ErrorLogger.wrap(checked).getCause());
        DSException ds = new DSException("z", true);
        assertSame(ds, ErrorLogger.wrapException(ds));
        DSException wrapped = ErrorLogger.wrapException(checked);
        assertSame(checked, wrapped.getCause());
        // A DSException built around another exception is expected to be not retryable.
        assertEquals(false, wrapped.retryable);
    }
}
