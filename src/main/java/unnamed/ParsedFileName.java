package unnamed;

/**
 * The ids read from a backed-up file name by SecurityUtils.parseDocumentFileName ("1234567.ext":
 * primaryId 1234567, secondaryId -1) and parseBackupFileName ("123456_654321.bak": primaryId
 * 123456, secondaryId 654321). cleanName is the name with its "(n)" copy markers removed.
 */
public final class ParsedFileName {
    public String cleanName;
    public long primaryId;
    public long secondaryId;

    /** kind: the merged class's case number; both callers pass 0, the only case. */
    public ParsedFileName(int kind) {
    }
}
