/*
 * Checks that PreferenceStore keeps a string list across two instances on the same application,
 * with order and special characters intact. It also checks that missing keys, or a non-list value
 * under a list key, read back as empty, null, false or 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cv.docscanner.HostTestRunner;

import java.util.Arrays;

@RunWith(HostTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void brandColourListSurvivesARoundTripInOrder() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The values contain a comma and quotes, so a plain comma-joined encoding would not
        // survive the round trip.
        store.putList("BRAND_COLOR_LIST_KEY", Arrays.asList("#FF0000", "a,b", "\"q\""));
        // A second store reads the same settings file.
        PreferenceStore again = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("#FF0000", "a,b", "\"q\""), again.getList("BRAND_COLOR_LIST_KEY"));
    }

    @Test
    public void missingOrMalformedSettingsReadAsDefaults() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertTrue(store.getList("BRAND_COLOR_LIST_KEY").isEmpty());
        assertNull(store.getString("none"));
        assertFalse(store.getBoolean("none"));
        assertEquals(0, store.getInt("none"));
        // A plain string stored under the list key must read back as an empty list rather than
        // throw.
        store.putString("BRAND_COLOR_LIST_KEY", "not a list");
        assertTrue(store.getList("BRAND_COLOR_LIST_KEY").isEmpty());
        // putInt takes the value first and the key second.
        store.putInt(7, "PDF_MARGIN");
        assertEquals(7, store.getInt("PDF_MARGIN"));
    }
}
