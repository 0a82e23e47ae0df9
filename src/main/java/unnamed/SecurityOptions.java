package unnamed;

public class SecurityOptions {

    /**
     * Accepts both the camelCase and capitalized JSON names; null means absent.
     */
    @Annotation2
    @JsonName(alternate={"SecurityEnabledOnly"}, value="securityEnabledOnly")
    public Boolean securityEnabledOnly;
}
