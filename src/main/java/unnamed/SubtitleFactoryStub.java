package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Single stateless implementation behind several small callback and factory interfaces; each
 * method answers for one of them.
 */
public final class SubtitleFactoryStub
implements ItemFilter {

    /**
     * For each registered stub, calls itself again rather than touching the stub, so a non-empty
     * StubRegistry.stubs recurses with no base case; only an empty array returns.
     */
    public static void resetE() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            // getClass() here acts only as a null check, throwing NullPointerException on a null
            // slot.
            arrsubtitleFactoryStub[n2].getClass();
            resetE();
            ++n2;
        } while (true);
    }

    public static void resetH() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetH();
            ++n2;
        } while (true);
    }

    public static void resetI() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetI();
            ++n2;
        } while (true);
    }

    public static void resetK() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetK();
            ++n2;
        } while (true);
    }

    public static void resetL() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetL();
            ++n2;
        } while (true);
    }

    @Override
    public boolean matches(com.mikepenz.fastadapter.IItem adapterItem, CharSequence charSequence) {
        LabeledAdapterItem labeledItem = (LabeledAdapterItem)adapterItem;
        // An item matches when either its label title or its subtitle matches the query text.
        return DocScannerUtils2.matchesText(labeledItem.label.title, String.valueOf(charSequence)) || DocScannerUtils2.matchesText(labeledItem.label.subtitle, String.valueOf(charSequence));
    }

}
