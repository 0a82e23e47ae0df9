/*
 * Value key for one generation of a work spec. Equality needs the same id, compared through
 * ObjectUtils.areEqual, and the same generation, so one id at generations 1 and 2 gives two
 * distinct keys.
 */
package unnamed;

public final class WorkGenerationalId {
	public final String workSpecId;
	public final int generation;

	public WorkGenerationalId(String id, int generation) {
		this.workSpecId = id;
		this.generation = generation;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof WorkGenerationalId)) {
			return false;
		}
		WorkGenerationalId g = (WorkGenerationalId) other;
		if (!ObjectUtils.areEqual(workSpecId, g.workSpecId)) {
			return false;
		}
		if (generation != g.generation) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The id's hash times 31 plus the generation; for example, generation 2 adds 2 to 31 times
		// the id's hash.
		return workSpecId.hashCode() * 31 + Integer.hashCode(generation);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
		sb.append(workSpecId);
		sb.append(", generation=");
		return ToastHelper.appendWithSuffix(sb, generation, ')');
	}
}
