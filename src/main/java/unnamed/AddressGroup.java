/*
 * Holds a list of addresses, a ChannelAttributes value and a two-dimensional array of custom
 * options. kind records which constructor built the object, and toString prints the fields only
 * for kind 1.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

public final class AddressGroup {
    public List addresses;
    public ChannelAttributes attributes;
    public Object[][] customOptions;
    public final int kind;

    public AddressGroup() {
        this.kind = 0;
    }

    public static AddressGroup empty() {
        AddressGroup addressGroup = new AddressGroup();
        addressGroup.attributes = ChannelAttributes.EMPTY;
        // Builds an Object[0][2]: there are no option rows yet, and any row added later would hold
        // two slots.
        addressGroup.customOptions = (Object[][]) Array.newInstance(Object.class, new int[]{0, 2});
        return addressGroup;
    }

    @Override
    public String toString() {
        // Objects from empty() keep kind 0, so they print as a plain Object even though their
        // attributes and options are set.
        switch (this.kind) {
            case 1:
                SyncHolder helper = DebugFlags.toStringHelper(this);
                helper.add(this.addresses, "addrs");
                helper.add(this.attributes, "attrs");
                helper.add(Arrays.deepToString(this.customOptions), "customOptions");
                return helper.toString();
            default:
                return super.toString();
        }
    }

    public AddressGroup(List list, ChannelAttributes attributes, Object[][] customOptions) {
        this.kind = 1;
        ig5.r(list, "addresses are not set");
        this.addresses = list;
        ig5.r(attributes, "attrs");
        this.attributes = attributes;
        ig5.r(customOptions, "customOptions");
        this.customOptions = customOptions;
    }
}
