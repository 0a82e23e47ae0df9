package unnamed;

import java.time.OffsetDateTime;

public class PrintJobInfo {
    /**
     * Each JSON name also lists a capitalized alternate spelling of the key.
     */
    @JsonName(value = "printerId", alternate = {"PrinterId"})
    @Annotation2
    public String printerId;

    @JsonName(value = "startDateTime", alternate = {"StartDateTime"})
    @Annotation2
    public OffsetDateTime startDateTime;

    @JsonName(value = "endDateTime", alternate = {"EndDateTime"})
    @Annotation2
    public OffsetDateTime endDateTime;

}
