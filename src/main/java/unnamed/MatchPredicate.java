package unnamed;

/**
 * Tests an ads_mobile_sdk.zx2 request with separate checks for accepting it and rejecting it.
 */
public interface MatchPredicate {

    boolean accepts(ads_mobile_sdk.zx2 request);

    boolean rejects(ads_mobile_sdk.zx2 request);
}
