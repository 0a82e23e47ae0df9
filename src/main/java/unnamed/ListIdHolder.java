package unnamed;

public class ListIdHolder {

    /**
     * The annotation also lists "ListId" as an alternate key for this field.
     */
    @Exposed
    @SerializedField(value = "listId", alternate = {"ListId"})
    public String listId;
}
