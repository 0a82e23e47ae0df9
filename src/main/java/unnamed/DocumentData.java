/*
 * Holds three JSON objects as a value whose equality, hash and text form cover all three fields.
 * json and values are dereferenced directly in equals and hashCode, so countryOverrides is the
 * only field handled as possibly null.
 */
package unnamed;

import org.json.JSONObject;

public final class DocumentData {
    public final JSONObject json;
    public final JSONObject values;
    public final JSONObject countryOverrides;

    public DocumentData(final JSONObject json, final JSONObject values, final JSONObject countryOverrides) {
        this.json = json;
        this.values = values;
        this.countryOverrides = countryOverrides;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof DocumentData)) {
            return false;
        }
        else {
            final DocumentData documentData = (DocumentData)o;
            return this.json.equals(documentData.json) && this.values.equals(documentData.values) && ObjectUtils.areEqual(this.countryOverrides, documentData.countryOverrides);
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme: (json.hashCode() * 31 + values.hashCode()) * 31 +
        // countryOverrides.hashCode(), where a null countryOverrides adds 0.
        final int hashCode = this.json.hashCode() * 31;
        final int hashCode2 = (this.values.hashCode() + hashCode) * 31;
        final JSONObject countryOverrides = this.countryOverrides;
        return hashCode2 + (countryOverrides == null ? 0 : countryOverrides.hashCode());
    }

    @Override
    public String toString() {
        return "Document(json=" + this.json + ", values=" + this.values + ", countryOverrides=" + this.countryOverrides + ")";
    }
}
