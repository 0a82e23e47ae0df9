/*
 * Builds one data-access object over the given WorkDatabase_Impl, chosen by the index fixed at
 * construction; each invoke call creates a new instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDaoFactory implements ValueSupplier {
    public final WorkDatabase_Impl database;
    public final int daoIndex;

	  public WorkDaoFactory(WorkDatabase_Impl database, int daoIndex) {
	    this.daoIndex = daoIndex;
	    this.database = database;
	  }

    @Override
	  public final Object invoke() {
	    switch (this.daoIndex) {
	      case 0:
	        return new WorkDao(this.database);
	      case 1:
	        return new DependencyStore(this.database);
	      case 2:
	        return new TagStore(this.database);
	      case 3:
	        return new SystemIdStore(this.database);
	      case 4:
	        return new NameStore(this.database);
	      case 5:
	        return new ProgressStore(this.database);
	      default:
	        // Any index outside 0 to 5, including negative values, falls through to
	        // LongValueStore.
	        return new LongValueStore(this.database);
	    }
	  }
}
