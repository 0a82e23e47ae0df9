/*
 * Reads a Long value by key, running a query function against the database through a shared
 * helper.
 */
package unnamed;

public final class LongValueStore {
   public final Database database;
   public final LruCache cache;

   public LongValueStore(Database database) {
      this.database = database;
      this.cache = new LruCache(1);
   }

   public final Long readLong(String key) {
      // The key is paired with the constant 5 to build the query function.
      ReadLongFunction query = new ReadLongFunction(key, 5);
      return (Long)CameraKeyMapper.runQuery(this.database, true, false, query);
   }
}
