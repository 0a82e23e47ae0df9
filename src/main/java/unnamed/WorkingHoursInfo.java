/*
 * Gson data holder for schedule availability. Each field reads from its camelCase JSON name or the
 * capitalized alternate, and stays null when both are absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.DateTimeTimeZone;

import java.util.List;

public class WorkingHoursInfo {

    @SerializedName(alternate = {"Schedules"}, value = "schedules")
    @Expose
    public List<String> schedules;

    /**
     * Boxed Integer, so a missing value stays null instead of becoming 0.
     */
    @SerializedName(alternate = {"AvailabilityViewInterval"}, value = "availabilityViewInterval")
    @Expose
    public Integer availabilityViewInterval;

    @SerializedName(alternate = {"EndTime"}, value = "endTime")
    @Expose
    public DateTimeTimeZone endTime;

    @SerializedName(alternate = {"StartTime"}, value = "startTime")
    @Expose
    public DateTimeTimeZone startTime;
}
