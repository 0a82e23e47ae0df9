/*
 * Builds a fixed config once in its constructor, putting three options into a bz6 from bz6.l(),
 * among them the name "MeteringRepeating" and the METERING_REPEATING capture type, and returns it
 * from j(). z() reports that same capture type.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

public final class MeteringRepeatingConfig implements m0b, CaptureTypeProvider {
    public final bz6 config;

    public MeteringRepeatingConfig() {
        bz6 model = bz6.l();
        model.u(m0b.aq, xf1.a);
        model.u(baa.Vp, "MeteringRepeating");
        model.u(m0b.lq, UseCaseConfigFactory$CaptureType.METERING_REPEATING);
        this.config = model;
    }

    @Override 
    public final l52 j() {
        return this.config;
    }

    /**
     * Always returns 34, whatever the config holds.
     */
    @Override 
    public final int k() {
        return 34;
    }

    @Override 
    public final UseCaseConfigFactory$CaptureType z() {
        return UseCaseConfigFactory$CaptureType.METERING_REPEATING;
    }
}
