/*
 * Mutable builder for OffloadAttributes; offloadMode starts at 0 and build checks the flags.
 */
package unnamed;

public final class OffloadAttributesBuilder {
	public boolean formatSupportedForOffload;
	public boolean secondaryAttributeOne;
	public boolean secondaryAttributeTwo;
	public int offloadMode = 0;

	public final OffloadAttributes build() {
		// Builds when the format supports offload or neither secondary flag is set; a false
		// primary with any true secondary reaches Checks.illegalState.
		if (this.formatSupportedForOffload || (!this.secondaryAttributeOne && !this.secondaryAttributeTwo)) {
			return new OffloadAttributes(this);
		}
		Checks.illegalState("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
		return null;
	}
}
