/*
 * Holds an ad source with a label, token and payload. The first constructor leaves those three
 * null so they can be assigned later, while the second fills all four at once.
 */
package unnamed;

import java.io.Serializable;

public final class AdLoadState {
    public final Object source;
    public Serializable label;
    public Serializable token;
    public Object payload;

    public AdLoadState(AdSource source) {
        label = null;
        token = null;
        payload = null;
        this.source = source;
    }

    public AdLoadState(AdSourceInfo source, String label, String token, ads_mobile_sdk.m81 payload) {
        this.source = source;
        this.label = label;
        this.token = token;
        this.payload = payload;
    }
}
