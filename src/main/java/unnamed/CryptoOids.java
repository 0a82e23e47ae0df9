/*
 * Two constant SphincsParameters, each built from a fixed dotted identifier string.
 */
package unnamed;

public interface CryptoOids {
    SphincsParameters keyOid1 = new SphincsParameters("0.4.0.127.0.15.1.1.13.0");

    SphincsParameters keyOid2 = new SphincsParameters("0.4.0.127.0.15.1.1.14.0");
}
