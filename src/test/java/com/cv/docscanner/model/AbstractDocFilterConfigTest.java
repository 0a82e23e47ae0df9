package com.cv.docscanner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A page's filter strength is saved in its database row as JSON and read back when the page is
 * edited again: the saved text must give back the same kind of config with the same values.
 */
public class AbstractDocFilterConfigTest {

    /** A filter config of its own kind, as each filter's config class is. */
    public static class StrengthConfig extends AbstractDocFilterConfig {
        public float strength;
        public int level;
    }

    private static StrengthConfig config(float strength, int level) {
        StrengthConfig config = new StrengthConfig();
        config.strength = strength;
        config.level = level;
        config.setConfigAdjustEnabled(false);
        return config;
    }

    @Test
    public void savedConfigComesBackAsItsOwnClassWithItsValues() {
        String saved = config(0.75f, 3).getDBSaveJsonString();

        AbstractDocFilterConfig restored = AbstractDocFilterConfig.fromDBSaveJsonString(saved);

        assertSame(StrengthConfig.class, restored.getClass());
        assertEquals(0.75f, ((StrengthConfig) restored).strength, 0f);
        assertEquals(3, ((StrengthConfig) restored).level);
        assertFalse(restored.isConfigAdjustEnabled());
    }

    @Test
    public void copyIsANewConfigOfTheSameKind() {
        StrengthConfig original = config(0.25f, 1);

        AbstractDocFilterConfig copy = original.getCopyAuto();
        original.strength = 1f;

        assertNotSame(original, copy);
        assertSame(StrengthConfig.class, copy.getClass());
        assertEquals(0.25f, ((StrengthConfig) copy).strength, 0f);
    }

    @Test
    public void textWithoutASavedConfigGivesNone() {
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString(null));
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString(""));
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString("not json {"));
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString("[1, 2]"));
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString("{\"FILTER_STRENGTH\": {}}"));
        assertNull(AbstractDocFilterConfig.fromDBSaveJsonString(
                "{\"FILTER_STRENGTH_V2\": {\"class_name\": \"no.such.Config\", \"instance\": {}}}"));
    }
}
