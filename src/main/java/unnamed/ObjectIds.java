/*
 * Builds a fixed set of dotted identifier strings as SphincsParameters instances when the
 * interface is first initialized. createRoot sets ROOT first, then registerOids sets registered.
 * registerOids calls r on ROOT and constructs further identifiers, some with branches added
 * through r or ObjectIdHelper.addBranches. Neither method takes input, and all the work happens as
 * a side effect of static initialization.
 */
package unnamed;

public interface ObjectIds {
    public static final SphincsParameters ROOT = ObjectIds.createRoot();
    /**
     * Must stay below ROOT because interface fields initialize in textual order, and registerOids
     * calls ROOT.r, which would fail on a null ROOT.
     */
    boolean registered = ObjectIds.registerOids();

    static SphincsParameters createRoot() {
        final SphincsParameters root = new SphincsParameters("2.16.840.1.113730.1");
        root.r("1");
        root.r("2");
        root.r("3");
        root.r("4");
        root.r("7");
        root.r("8");
        root.r("12");
        root.r("13");

        SphincsParameters id = new SphincsParameters("2.16.840.1.113733.1");
        id.r("6.3");
        id.r("6.9");
        id.r("6.11");
        id.r("6.13");
        id.r("6.15");
        id.r("8.1");

        id = new SphincsParameters("2.16.840.1.113719");
        id.r("1.9.4.1");

        id = new SphincsParameters("1.2.840.113533.7");
        // Only this last instance is returned and stored in ROOT; this method keeps no reference
        // to the instances built above.
        return id;
    }

    // Registers further identifiers and their branches, partly below ROOT.
    static boolean registerOids() {
        ROOT.r("65.0");
        ROOT.r("66.10");

        // Constructed and discarded; nothing here keeps the result.
        new SphincsParameters("1.3.6.1.5.5.8.1.2");

        new SphincsParameters("1.3.6.1.4.1.188.7.1.1.2");
        SphincsParameters gemplus = new SphincsParameters("1.3.6.1.4.1.3029").r("1");
        gemplus.r("1.1");
        gemplus.r("1.2");
        gemplus.r("1.3");
        gemplus.r("1.4");
        SphincsParameters telekom = new SphincsParameters("1.3.6.1.4.1.1722.12.2");
        telekom.r("1.5");
        telekom.r("1.8");
        ObjectIdHelper.addBranches(telekom, "1.12", "1.16", "2.4", "2.5");
        telekom.r("2.7");
        telekom.r("2.8");
        // Chains r on the value that r("3") returns rather than on telekom.
        telekom.r("3").r("8");
        new SphincsParameters("1.3.6.1.4.1.11591.4.11");
        new SphincsParameters("1.3.6.1.4.1.18227.2.1");

        new SphincsParameters("2.16.840.1.114027.80.4.1");
        new SphincsParameters("2.16.840.1.113894.746875.1.1");

        final SphincsParameters ocspViaLdacsUri = new SphincsParameters("2.16.840.1.114027.80.8.1");
        ObjectIdHelper.addBranches(ocspViaLdacsUri, "26", "27", "34", "35");
        ObjectIdHelper.addBranches(ocspViaLdacsUri, "28", "29", "31", "32");
        ObjectIdHelper.addBranches(ocspViaLdacsUri, "33", "40", "41", "42");
        ObjectIdHelper.addBranches(ocspViaLdacsUri, "43", "44", "45", "46");
        ObjectIdHelper.addBranches(ocspViaLdacsUri, "47", "48", "49", "50");
        ocspViaLdacsUri.r("51");
        ocspViaLdacsUri.r("52");
        ocspViaLdacsUri.r("53");

        new SphincsParameters("2.16.840.1.114027.80.9.1");
        new SphincsParameters("2.16.840.1.114027.80.9.1.0");
        new SphincsParameters("2.16.840.1.114027.80.9.1.1");
        new SphincsParameters("2.16.840.1.114027.80.9.1.2");
        new SphincsParameters("2.16.840.1.114027.80.9.1.3");
        new SphincsParameters("2.16.840.1.114027.80.9.1.4");
        new SphincsParameters("2.16.840.1.114027.80.9.1.5");
        new SphincsParameters("2.16.840.1.114027.80.9.1.6");
        new SphincsParameters("2.16.840.1.114027.80.9.1.7");
        new SphincsParameters("2.16.840.1.114027.80.9.1.8");
        new SphincsParameters("2.16.840.1.114027.80.9.1.9");
        new SphincsParameters("2.16.840.1.114027.80.9.1.10");
        new SphincsParameters("2.16.840.1.114027.80.9.1.11");
        new SphincsParameters("2.16.840.1.114027.80.9.1.12");
        new SphincsParameters("2.16.840.1.114027.80.9.1.13");
        new SphincsParameters("2.16.840.1.114027.80.9.1.14");
        new SphincsParameters("2.16.840.1.114027.80.9.1.15");
        new SphincsParameters("2.16.840.1.114027.80.9.1.16");
        new SphincsParameters("2.16.840.1.114027.80.9.1.17");
        // Always returns true; the value only gives the registered field something to hold.
        return true;
    }
}
