/*
 * Gson model of a print job's printer id and start and end times; each field also reads a
 * capitalized alternate JSON name and is marked @Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.time.OffsetDateTime;

public class PrintJobInfo {
    @SerializedName(value = "printerId", alternate = {"PrinterId"})
    @Expose
    public String printerId;

    @SerializedName(value = "startDateTime", alternate = {"StartDateTime"})
    @Expose
    public OffsetDateTime startDateTime;

    @SerializedName(value = "endDateTime", alternate = {"EndDateTime"})
    @Expose
    public OffsetDateTime endDateTime;

}
