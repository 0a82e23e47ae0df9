package zendesk.support;

/**
 * Stand-in for Zendesk Support's CustomField (the Zendesk SDK is served by no registry here; a
 * support service is not rebuilt). Used by DeviceInfoUtils: a ticket field id and the value
 * to send in it.
 */
public class CustomField {

    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }
}
