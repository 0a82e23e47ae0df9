/*
 * Node contract for a cache entry that is linked into two doubly linked queues, one ordered by
 * access and one by write, each with its own timestamp, plus the key hash.
 */
package unnamed;

public interface CacheEntry {
   CacheEntry getNextInAccessQueue();
   CacheEntry getNextInWriteQueue();
   long getAccessTime();
   long getWriteTime();

   CacheEntry getPreviousInAccessQueue();
   CacheEntry getPreviousInWriteQueue();
   void setNextInAccessQueue(CacheEntry next);
   void setNextInWriteQueue(CacheEntry next);
   void setAccessTime(long time);
   void setWriteTime(long time);
   void setPreviousInAccessQueue(CacheEntry previous);
   void setPreviousInWriteQueue(CacheEntry previous);

   int getHash();
}
