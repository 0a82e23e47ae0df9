/*
 * Factory that builds one of several DAO objects over the given WorkDatabase_Impl, picked by the
 * integer id fixed at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoProvider implements ObjectFactory {
   public final int id;
   public final WorkDatabase_Impl database;

   public DaoProvider(WorkDatabase_Impl database, int id) {
      this.id = id;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      WorkDatabase_Impl database = this.database;
      // Each call builds a new object; ids 0 to 5 pick a specific DAO, and any other id, negatives
      // included, gives a PreferenceDao.
      switch(id) {
      case 0:
         return new WorkSpecDao(database);
      case 1:
         return new DependencyDao(database);
      case 2:
         return new WorkTagDao(database);
      case 3:
         return new SystemIdInfoDao(database);
      case 4:
         return new WorkNameDao(database);
      case 5:
         return new WorkProgressDao(database);
      default:
         return new PreferenceDao(database);
      }
   }
}
