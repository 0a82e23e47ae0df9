package unnamed;

import java.util.Date;

/**
 * A description of an operation that may not be supported by all YubiKeys.
 */
public abstract class UnsupportedYubiKeyOperation {
    /**
     * Names the operation; the message adds " is not supported by this YubiKey".
     */
    public final String description;

    /**
     * Description must not be null, or getUnsupportedMessage throws.
     */
    public UnsupportedYubiKeyOperation(final String description) {
        this.description = description;
    }

    /**
     * The date is not used.
     */
    public UnsupportedYubiKeyOperation(final String description, final Date date) {
        this.description = description;
    }

    /**
     * Gets a message indicating what operation is not supported.
     *
     * @return  a message indicating what operation is not supported.
     */
    public String getUnsupportedMessage() {
        // Example: "Reset" gives "Reset is not supported by this YubiKey".
        return description.concat(" is not supported by this YubiKey");
    }

    /**
     * Gets a value indicating whether the provided YubiKey supports the operation.
     *
     * @param  device   the value to check.
     *
     * @return  a value indicating whether the provided YubiKey supports the operation.
     */
    public abstract boolean isSupportedBy(r8b device);
}
