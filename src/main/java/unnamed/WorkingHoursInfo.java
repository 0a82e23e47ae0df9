package unnamed;

import com.microsoft.graph.models.DateTimeTimeZone;

import java.util.List;

public class WorkingHoursInfo {

    /**
     * Each field names its lowerCamel key and lists the PascalCase spelling as an alternate.
     */
    @tb9(alternate = {"Schedules"}, value = "schedules")
    @Annotation2
    public List<String> schedules;

    @tb9(alternate = {"AvailabilityViewInterval"}, value = "availabilityViewInterval")
    @Annotation2
    public Integer availabilityViewInterval;

    @tb9(alternate = {"EndTime"}, value = "endTime")
    @Annotation2
    public DateTimeTimeZone endTime;

    @tb9(alternate = {"StartTime"}, value = "startTime")
    @Annotation2
    public DateTimeTimeZone startTime;
}
