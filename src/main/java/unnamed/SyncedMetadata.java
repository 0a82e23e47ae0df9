package unnamed;

public class SyncedMetadata {

    /**
     * Read from either the lower-camel or the capitalised JSON key. It is boxed, so a missing
     * value can stay null.
     */
    @JsonName(alternate = {"IsSyncedFromOnPremises"}, value = "isSyncedFromOnPremises")
    @Annotation2
    public Boolean isSyncedFromOnPremises;
}
