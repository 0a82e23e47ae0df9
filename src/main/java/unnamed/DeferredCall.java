/*
 * Captures the arguments for one of two static calls and runs that call later through invoke. The
 * kind field picks the call: kind 0 holds a banner and its publisher callbacks, and kind 1 holds
 * an XML parser and a result. Both kinds carry a boolean flag that is passed through unchanged.
 */
package unnamed;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredCall implements ValueSupplier {
    /**
     * Set only by the constructors, to 0 or 1, and it decides which casts invoke applies.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DeferredCall(InMobiBanner banner,
                        PublisherCallbacks publisherCallbacks,
                        boolean cacheContinue) {
        this.kind = 0;
        this.first = banner;
        this.second = publisherCallbacks;
        this.flag = cacheContinue;
    }

    public DeferredCall(XmlPullParser parser,
                        boolean cacheContinue,
                        com.inmobi.media.rh0 result) {
        this.kind = 1;
        this.first = parser;
        this.flag = cacheContinue;
        this.second = result;
    }

    @Override
    public Object invoke() {
        int t = this.kind;
        Object owner = this.second;
        boolean flag = this.flag;
        Object owner1 = this.first;
        Object object = null;
        switch (t) {
            case 0:
                object = InMobiBanner.a((InMobiBanner) owner1,
                        (PublisherCallbacks) owner,
                        flag);
                break;
            // Any kind other than 0 takes this branch, and the casts hold because only the second
            // constructor sets another kind.
            default:
                object = com.inmobi.media.rh0.a((XmlPullParser) owner1,
                        flag,
                        (com.inmobi.media.rh0) owner);
        }
        return object;
    }
}
