package unnamed;

/**
 * Parameters for a ML-DSA key.
 */
public final class MlDsaParameters {

    /** Instance with parameters for ML-DSA-44 without prehash. */
    public static final MlDsaParameters ML_DSA_44 = new MlDsaParameters("ml-dsa-44", 2);
    /** Instance with parameters for ML-DSA-65 without prehash. */
    public static final MlDsaParameters ML_DSA_65 = new MlDsaParameters("ml-dsa-65", 3);
    /** Instance with parameters for ML-DSA-87 without prehash. */
    public static final MlDsaParameters ML_DSA_87 = new MlDsaParameters("ml-dsa-87", 5);
    /** Instance with parameters for ML-DSA-44 with SHA-512 prehash. */
    public static final MlDsaParameters ML_DSA_44_WITH_SHA512 =
        new MlDsaParameters("ml-dsa-44-with-sha512", 2);
    /** Instance with parameters for ML-DSA-65 with SHA-512 prehash. */
    public static final MlDsaParameters ML_DSA_65_WITH_SHA512 =
        new MlDsaParameters("ml-dsa-65-with-sha512", 3);
    /** Instance with parameters for ML-DSA-87 with SHA-512 prehash. */
    public static final MlDsaParameters ML_DSA_87_WITH_SHA512 =
        new MlDsaParameters("ml-dsa-87-with-sha512", 5);

    /**
     * Only the name tells a prehash variant from its plain counterpart, since both share the same
     * level.
     */
    public final String name;
    /**
     * Second constructor argument: 2, 3 or 5 for the 44, 65 and 87 sets, the same with or without
     * SHA-512 prehash.
     */
    public final int securityLevel;

    public MlDsaParameters(String name, int securityLevel) {
        this.name = name;
        this.securityLevel = securityLevel;
    }
}
