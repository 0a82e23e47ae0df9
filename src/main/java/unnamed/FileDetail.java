/*
 * Immutable value for one labelled detail row: label text, value text, an optional icon and a tint
 * held as a long. Equality compares all four fields, with the tint checked through
 * ColorHelper.colorEquals and printed through ColorHelper.colorToString.
 */
package unnamed;

public final class FileDetail {
    public final String label;
    public final String value;
    public final ImageVector icon;
    public final long tint;

    public FileDetail(String label, String value, ImageVector icon, long tint) {
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileDetail)) {
            return false;
        } else {
            FileDetail that = (FileDetail)other;
            if (!ObjectUtils.areEqual(this.label, that.label)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.value, that.value)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.icon, that.icon)) {
                return false;
            } else {
                return ColorHelper.colorEquals(this.tint, that.tint);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash mixes label, value, icon (0 when null) and tint in that order with factor 31.
        // These are the same four fields equals compares, so equal details hash alike.
        int result = Utils2.hashMixString(this.label.hashCode() * 31, 31, this.value);
        result = (result + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
        return Long.hashCode(this.tint) + result;
    }

    @Override
    public String toString() {
        String label = this.label;
        String value = this.value;
        ImageVector icon = this.icon;
        String tintText = ColorHelper.colorToString(this.tint);
        return "FileDetail(label=" + label + ", value=" + value + ", icon=" + icon + ", tint=" + tintText + ")";
    }
}
