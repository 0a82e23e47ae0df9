/*
 * Immutable pair of row and column counts with value equality, so two instances holding the same
 * counts are equal and hash alike.
 */
package unnamed;

public final class CollectionInfo {
	public final int rowCount;
	public final int columnCount;

	public CollectionInfo(int rowCount, int columnCount) {
		this.rowCount = rowCount;
		this.columnCount = columnCount;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof CollectionInfo)) {
			return false;
		} else {
			CollectionInfo that = (CollectionInfo)other;
			if(this.rowCount != that.rowCount) return false;
			return this.columnCount == that.columnCount;
		}
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(this.rowCount);
      // Integer.hashCode returns the value itself, so rows 2 and columns 3 hash to 31*2+3 = 65.
      result = 31 * result + Integer.hashCode(this.columnCount);
      return result;
	}

	@Override
	public final String toString() {
		return "CollectionInfo(rowCount=" + this.rowCount + ", columnCount=" + this.columnCount + ")";
	}
}
