/*
 * Gates a feature on a minimum YubiKey version. The constructor builds minVersion from two parts
 * plus a patch of 0, isSupportedBy compares a device against it, and getUnsupportedMessage joins
 * the description with that version.
 */
package unnamed;

public final class YubiKeyVersionCheck extends UnsupportedYubiKeyOperation {
    public final YubiKeyDevice minVersion;

    public YubiKeyVersionCheck(String str, int i, int i2) {
        super(str);
        this.minVersion = new YubiKeyDevice(YubiKeyDevice.versionPart(i), YubiKeyDevice.versionPart(i2), YubiKeyDevice.versionPart(0));
    }

    @Override
    public final String getUnsupportedMessage() {
        return this.description + " requires YubiKey " + this.minVersion + " or later";
    }

    @Override
    public final boolean isSupportedBy(YubiKeyDevice yubiKeyDevice) {
        // A device whose major is 0 counts as supported without any comparison.
        if (yubiKeyDevice.major == 0) {
            return true;
        }
        YubiKeyDevice yubiKeyDevice2 = this.minVersion;
        // The device is supported when compareVersion against minVersion's three parts returns
        // zero or more.
        return yubiKeyDevice.compareVersion(yubiKeyDevice2.major, yubiKeyDevice2.minor, yubiKeyDevice2.patch) >= 0;
    }
}
